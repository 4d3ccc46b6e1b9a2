/*
 * Kotlin one-argument function that closes the home drawer and opens the developer page URL with a
 * VIEW intent. It ignores its argument and returns Unit.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravovan.smartswitch.startups.HomeActivity;

public final class DeveloperLinkOpener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeActivity activity;

    public DeveloperLinkOpener(HomeActivity homeActivity) {
        // Declares the function's arity of one.
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeActivity homeActivity = this.activity;

        homeActivity.getBinding().drawerLayout.closeDrawers();
        Context context = this.activity;
        // Any exception from the first launch, such as no app able to handle the URL, leads to a
        // second attempt with an intent for the same URL built step by step.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
            context.startActivity(intent);
        }
        catch(Exception unused_ex) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio");

                Intent fallbackIntent = new Intent();
                fallbackIntent.setAction("android.intent.action.VIEW");
                fallbackIntent.setData(uri);
                context.startActivity(fallbackIntent);
            }
            catch(Exception unused_ex2) {
                // If the second attempt also fails, a short toast is shown on the application
                // context and nothing is thrown.
                Toast.makeText(context.getApplicationContext(), "No Application Found to open link", Toast.LENGTH_SHORT).show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
