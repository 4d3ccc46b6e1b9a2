/*
 * Click callback from HomeActivity that starts LanguagesActivity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.bravovan.smartswitch.Languages.LanguagesActivity;
import com.bravovan.smartswitch.startups.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLanguagesClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // Unlike the other HomeActivity click callbacks shown here, this one does not close the
        // drawer before navigating, so the drawer keeps whatever state it had.
        Intent intent = new Intent(activity, LanguagesActivity.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenLanguagesClick(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
