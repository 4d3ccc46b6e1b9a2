/*
 * Starts with 100 allocation slots and clears trailing ones when the size shrinks. setSize calls
 * trim only on a decrease. Both methods are synchronized, so size, count and the slot array change
 * under one lock.
 */
package app.core2;

import java.util.Arrays;

public final class ArrayTrimmer {

    public Allocation[] buffers;

    public int size;

    public int reserve;

    public int count;

    public ArrayTrimmer() {
        this.count = 0;
        this.buffers = new Allocation[100];
    }

    public final synchronized void setSize(int newSize) {
        int oldSize = this.size;
        this.size = newSize;
        if (newSize < oldSize) {
            trim();
        }
    }

    public final synchronized void trim() {
        int currentSize = this.size;
        int version = RuntimeInfo.version;
        // Keep only as many buffers as the size needs in 64 KiB chunks, less the reserve.
        int max = Math.max(0, ((currentSize + 65535) / 65536) - this.reserve);
        int available = this.count;
        if (max >= available) {
            return;
        }
        // Example: size 70000 and reserve 0 give max 2, since (70000+65535)/65536 is 2; with count
        // 5, slots 2 to 4 are cleared and count becomes 2.
        Arrays.fill(this.buffers, max, available, (Object) null);
        this.count = max;
    }
}
