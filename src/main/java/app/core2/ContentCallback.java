/*
 * Binder callback interface for receiving string content and for closing.
 */
package app.core2;

import android.os.IInterface;

public interface ContentCallback extends IInterface {
    void onClose();

    void onContent(String content);
}
