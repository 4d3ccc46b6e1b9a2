package functions;

/**
 * kotlin.jvm.functions.Function0 under the name LanguagesActivity's lambdas implement.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
