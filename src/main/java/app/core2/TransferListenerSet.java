/*
 * Base for data sources that fan transfer events out to registered listeners. notifyTransferStart
 * stores the DataSpec that notifyBytesTransferred and notifyTransferEnd later pass on, and
 * notifyTransferEnd clears it, so calls must go start, bytes, end or listeners receive null. Every
 * callback also carries the fixed blocking flag.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class TransferListenerSet implements DataSourceWithListeners {
    public final boolean blocking;
    public final ArrayList listeners;

    /**
     * Incremented only alongside an add, so the notify loops iterate exactly the registered
     * listeners.
     */
    public int listenerCount;
    public DataSpec transferInfo;

    public TransferListenerSet(boolean blocking) {
        this.blocking = blocking;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addListener(TransferEventListener listener) {
        // Throws NullPointerException for a null listener; a listener already present by equals is
        // not added twice.
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            this.listenerCount++;
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    public final void notifyTransferEnd() {
        DataSpec dataSpec = this.transferInfo;
        int i = Util.sdkInt;
        boolean z = this.blocking;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferEventListener listener = (TransferEventListener) this.listeners.get(i2);
            listener.onTransferEnd(dataSpec, z);
        }
        this.transferInfo = null;
    }

    public final void notifyTransferInitializing(DataSpec dataSpec) {
        // Unlike the other notifications, this one passes neither the DataSpec nor the source to
        // listeners.
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferEventListener) this.listeners.get(i)).onTransferInitializing();
        }
    }

    public final void notifyTransferStart(DataSpec dataSpec) {
        this.transferInfo = dataSpec;
        boolean z = this.blocking;
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferEventListener) this.listeners.get(i)).onTransferStart(this, dataSpec, z);
        }
    }

    public final void notifyBytesTransferred(int bytesRead) {
        DataSpec dataSpec = this.transferInfo;
        int i = Util.sdkInt;
        boolean z = this.blocking;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            ((TransferEventListener) this.listeners.get(i2)).onBytesTransferred(dataSpec, z, bytesRead);
        }
    }
}
