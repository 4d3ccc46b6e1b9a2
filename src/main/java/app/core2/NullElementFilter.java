/*
 * Copies a list into a new ArrayList, skipping null entries and keeping their order; the input is
 * only iterated, and INSTANCE holds no state.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public final class NullElementFilter implements Transformer {
    public static final NullElementFilter INSTANCE = new NullElementFilter();

    @Override
    public final Object apply(Object input) {
        List<ListEntry> list = (List) input;
        ArrayList result = new ArrayList();
        for (ListEntry entry : list) {
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }
}
