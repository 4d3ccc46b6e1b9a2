/*
 * Coroutine body started from the home drawer that loads all gallery media for the activity.
 * create builds a fresh instance for each start, and invoke runs that instance straight through.
 * invokeSuspend calls GalleryLoader.loadAll directly without suspending and returns Unit.
 */
package app.screens;

import com.bravovan.smartswitch.startups.HomeActivity;

import app.gallery.GalleryLoader;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bravovan.smartswitch.startups.HomeActivity$drawerOnClick$1$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeDrawerFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeDrawerFlow(HomeActivity homeActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance bound to the same activity.
        return (kotlin.coroutines.Continuation) new HomeDrawerFlow(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeDrawerFlow) (Object) this.create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Rethrows if the resumed value carries a failure, before any loading starts.
        kotlin.ResultKt.throwOnFailure(obj);
        GalleryLoader.loadAll(this.activity);

        return kotlin.Unit.INSTANCE;
    }
}
