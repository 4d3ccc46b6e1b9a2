package jvm;

/**
 * kotlin.jvm.internal.Intrinsics under the name LanguagesActivity calls, with that code's argument
 * order (expression or name first).
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullExpressionValue. */
    public static void e(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void j(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
