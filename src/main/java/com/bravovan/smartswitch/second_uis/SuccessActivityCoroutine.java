/*
 * Runs one call to GalleryLoader.loadAll as the coroutine body that SuccessActivity launches on
 * the IO dispatcher. The body has no suspension points, so loadAll runs to completion in a single
 * invokeSuspend pass, holding the activity until it ends.
 */
package com.bravovan.smartswitch.second_uis;

import app.gallery.GalleryLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bravovan.smartswitch.second_uis.SuccessActivity$onCreate$1$4$1", f = "SuccessActivity.kt", l = {}, m = "invokeSuspend")
public final class SuccessActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SuccessActivity activity;

    public SuccessActivityCoroutine(SuccessActivity successActivity, Continuation<? super SuccessActivityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = successActivity;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch builds a new instance bound to the same activity and to the continuation the
        // coroutine machinery supplies.
        return (Continuation<Unit>) (Continuation) new SuccessActivityCoroutine(activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessActivityCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs on the thread the IO dispatcher chose, so loadAll is called off the main thread.
        GalleryLoader.loadAll(activity);
        return Unit.INSTANCE;
    }
}
