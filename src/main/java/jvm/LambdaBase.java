package jvm;

/**
 * kotlin.jvm.internal.Lambda under the name LanguagesActivity's lambdas extend.
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
