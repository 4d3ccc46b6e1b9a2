/*
 * IInterface callback receiving a listener, ad events, integer state changes and start, stop,
 * pause and resume signals.
 */
package app.core2;

import android.os.IInterface;

public interface IPlayerCallback extends IInterface {

    void registerListener(PlayerListener listener);
    void onAdEvent(t5.AdEvent event);
    void onStateChanged(int state);
    void onPause();
    void onResume();
    void onStart();
    void onStop();
}
