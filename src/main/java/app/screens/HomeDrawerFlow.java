package app.screens;

import com.bravovan.smartswitch.startups.HomeActivity;

import app.gallery.GalleryLoader;

/**
 * Coroutine started from the drawer that reloads all gallery data.
 */
@kd.e_2(c = "com.bravovan.smartswitch.startups.HomeActivity$drawerOnClick$1$1$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HomeDrawerFlow extends kd.g_2 implements od.p_2 {
    public final HomeActivity this$0;

    public HomeDrawerFlow(HomeActivity homeActivity, id.d_2<? super HomeDrawerFlow> continuation) {
        super(continuation);
        this.this$0 = homeActivity;
    }

    @Override
    public final id.d_2<gd.g_2> a(Object obj, id.d_2<?> continuation) {
        return (id.d_2<gd.g_2>) (id.d_2) new HomeDrawerFlow(this.this$0, (id.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((HomeDrawerFlow) (Object) this.a((wd.y_2) obj, (id.d_2) continuation)).j(gd.g_2.a);
    }

    @Override
    public final Object j(Object obj) {

        // Rethrows a failure result before loading.
        a0.a_2.q(obj);
        GalleryLoader.loadAll(this.this$0);

        return gd.g_2.a;
    }
}
