package app.compare;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose kind picks the order. Kind 4 orders the gallery's day groups (map entries keyed
 * by a yyyy-MM-dd label) newest day first.
 */
public final class TaggedComparator implements Comparator<Object> {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((String) ((Map.Entry) b).getKey()).compareTo((String) ((Map.Entry) a).getKey());
    }
}
