/*
 * Callback contract for binding a View, showing it and releasing it.
 */
package app.webview;

import android.view.View;

public interface ViewCallbacks {

    void bindView(View v);

    void onShow();

    void release();
}
