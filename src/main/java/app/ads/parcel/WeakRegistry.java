/*
 * One shared static WeakHashMap, whose entries drop out once their keys are no longer strongly
 * reachable.
 */
package app.ads.parcel;

import java.util.WeakHashMap;

@Deprecated
public final class WeakRegistry {
    public static final WeakHashMap registry = new WeakHashMap<>();
}
