/*
 * Pairs a payload with the wall-clock milliseconds at which the wrapper was created.
 */
package app.core2;

public final class Timestamped {
    public final Payload data;
    public final long createdAtMillis;

    public Timestamped(Payload data) {
        this.createdAtMillis = System.currentTimeMillis();
        this.data = data;
    }
}
