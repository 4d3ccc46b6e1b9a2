/*
 * Finds the manifest's launcher activity through the package manager and starts it with a launcher
 * intent. It then runs the main looper for ten seconds of its clock. Finally it prints the
 * Application class, the activity class, every visible text and clickable description in the
 * window, and the latest dialog if that dialog is still showing.
 */
package com.bravovan.smartswitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The README's start command: starts the app as a phone does (the manifest's Application and its
 * launcher activity) and prints the screen it shows, its visible texts and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match and throws if the manifest declares none.
        String launcher = launchers.get(0).activityInfo.name;
        main.setClassName(context, launcher);
        // The class name is resolved at run time, so any launcher activity can be started without
        // naming it in code.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // Runs work posted up to ten seconds ahead before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StringBuilder out = new StringBuilder();
        out.append("Application: ").append(context.getClass().getName()).append('\n');
        out.append("Screen: ").append(activity.getClass().getName()).append('\n');
        print(activity.getWindow().getDecorView(), out);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was already dismissed is skipped, so only one still on screen is printed.
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            print(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        // Returning before the recursion hides a whole subtree. A gone layout's children are left
        // out even if each child is visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // A text view is marked "[button]" when it is a Button or is clickable, so a
                // clickable label prints as "  [button] Start".
                out.append(view instanceof Button || view.isClickable() ? "  [button] " : "  ").append(text).append('\n');
            }
        } else if (view.isClickable() && view.getContentDescription() != null) {
            out.append("  [button] ").append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, so lines follow the layout's order on
            // screen.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out);
        }
    }
}
