package helpers

/**
 * Created when the clone transfer screen opens; it has nothing to set up.
 */
class Initializer
