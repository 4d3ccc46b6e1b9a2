/*
 * Binder callback interface that reports completion or a string message.
 */
package app.core2;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onDone();

    void onMessage(String message);
}
