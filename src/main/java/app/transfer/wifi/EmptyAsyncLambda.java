/*
 * Shared single-argument function that ignores its async context and does nothing, for callers
 * that need a Function1 but have no work to do.
 */
package app.transfer.wifi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyAsyncLambda extends Lambda implements Function1 {
   public static final EmptyAsyncLambda INSTANCE = new EmptyAsyncLambda();

   @Override
   public final Object invoke(Object asyncContext) {
      return Unit.INSTANCE;
   }

   public EmptyAsyncLambda() {
      super(1);
   }
}
