package utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

/**
 * The app's small UI helper: short toasts, a log line, and click binding through a Kotlin
 * function.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Errors show as the same short toast as any other message.
     */
    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void log(String message) {
        // Always logs at error level under the "ToastHelper" tag, whatever the message is.
        Log.e("ToastHelper", message);
    }

    /** Calls onClick with the clicked view on every click (a Function1 of View). */
    public static void setClickListener(View view, Function1 onClick) {
        // The method reference turns each click into onClick.invoke(view); whatever onClick
        // returns is dropped.
        view.setOnClickListener(onClick::invoke);
    }

    /** The same click binding, under the name SuccessActivity calls. */
    public static void setOnClick(View view, Function1 onClick) {
        setClickListener(view, onClick);
    }

    /** Shows the app's own launcher icon (OldNewActivity's header icon). */
    public static void setupIcon(android.widget.ImageView icon) {
        // Loads the icon from this application's own info, so it follows the icon the manifest
        // declares.
        icon.setImageDrawable(icon.getContext().getApplicationInfo().loadIcon(icon.getContext().getPackageManager()));
    }

    /** Logs a scanned code before the scanner hands it back. */
    public static void sendResult(Context context, String result) {
        log("scanned: " + result);
    }
}
