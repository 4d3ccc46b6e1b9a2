/*
 * Turns the map of value providers held by the base class into an unmodifiable map by calling
 * get() once per provider, keeping the insertion order of the LinkedHashMap.
 */
package app.core2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableMapWrapper extends ProviderMapBase {
    public static final int EMPTY_COUNT;

    static {
        EMPTY_COUNT = 0;
        ConstantProvider.of(Collections.emptyMap());
    }

    public UnmodifiableMapWrapper(LinkedHashMap map) {
        super(map);
    }

    public static WrapperBuilder newBuilder(int expectedSize) {
        return new WrapperBuilder(expectedSize);
    }

    @Override
    public final Map toUnmodifiableMap() {
        // 2 entries give capacity 3, and 10 entries give 10/0.75+1 = 14.33, cast to 14; at 2^30 or
        // more the capacity is Integer.MAX_VALUE.
        int size = this.providers.size();
        // Capacity large enough to hold every entry without rehashing.
        LinkedHashMap linkedHashMap = new LinkedHashMap(size < 3 ? size + 1
                : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE);
        for (Map.Entry entry : (Set<Map.Entry>) this.providers.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((ValueProvider) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
