/*
 * Holds seven objects in fields named after layout parts. a_6 treats them as z8.r_2 providers: it
 * asks five of them for values and passes topLayout and iconView through z8.q.b. It then builds a
 * k1_2 from the results in constructor order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import w8.k1_2;
import w8.l1_2;
import w8.r0_2;
import w8.z0_2;

// Holds either layout views or providers, depending on the constructor used.
public final class ResultProvider implements z8.r_2 {
    public final Object rootLayout;
    public final Object iconView;
    public final Object topLayout;
    public final Object bottomLayout;
    public final Object actionView;
    public final Object titleView;
    public final Object messageView;

    /**
     * Stores views only. Calling a_6 on an instance built here fails at its z8.r_2 casts.
     */
    public ResultProvider(ConstraintLayout rootLayout, ImageView iconView, ConstraintLayout topLayout,
            ConstraintLayout bottomLayout, ImageView actionView, TextView titleView, TextView messageView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.actionView = actionView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * The parameter order is root, top, bottom, icon, action, title, message, and a_6 hands the
     * results to k1_2 in that same order.
     */
    public ResultProvider(z8.r_2 rootLayout, z8.p_2 topLayout, z8.r_2 bottomLayout, z8.r_2 iconView,
            z8.r_2 actionView, z8.r_2 titleView, z8.r_2 messageView) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public final Object a_6() {
        // Asks every provider again on each call; this class keeps no result between calls.
        Object rootLayoutValue = ((z8.r_2) this.rootLayout).a_6();
        z8.o_2 topLayoutLazy = z8.q.b((z8.r_2) this.topLayout);
        Object bottomLayoutValue = ((z8.r_2) this.bottomLayout).a_6();
        z8.o_2 iconViewLazy = z8.q.b((z8.r_2) this.iconView);
        Object actionViewValue = ((z8.r_2) this.actionView).a_6();
        y8.b_2 titleViewValue = (y8.b_2) ((z8.r_2) this.titleView).a_6();
        Object messageViewValue = ((z8.r_2) this.messageView).a_6();
        return new k1_2((w8.w_2) rootLayoutValue, topLayoutLazy, (z0_2) bottomLayoutValue, iconViewLazy,
                (r0_2) actionViewValue, titleViewValue, (l1_2) messageViewValue);
    }
}
