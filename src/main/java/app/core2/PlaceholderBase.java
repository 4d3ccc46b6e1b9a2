/*
 * A final ModelBase subclass that adds no members and inherits all its behavior.
 */
package app.core2;

import model.ModelBase;

public final class PlaceholderBase extends ModelBase {}
