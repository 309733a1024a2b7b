/*
 * Builds insertion-ordered sets from an existing set, with one element removed, one element added
 * or a whole collection appended, and builds a set from varargs. The plus and minus methods return
 * a fresh LinkedHashSet presized through PairMaps.mapCapacity and only read the input set.
 */
package collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SetOperations extends CollectionsBase {
    // Copies the set without the first element equal to the given one
    public static LinkedHashSet minusElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(PairMaps.mapCapacity(set.size()));
        // Once removed is set, later items are kept even if equal. areEqual is null-safe, so a
        // null element drops a null item.
        boolean removed = false;
        for (Object item : set) {
            boolean skip = true;
            if (removed || !Intrinsics.areEqual(item, element)) {
                skip = false;
            } else {
                removed = true;
            }
            if (!skip) {
                linkedHashSet.add(item);
            }
        }
        return linkedHashSet;
    }

    public static LinkedHashSet plusCollection(Set set, Iterable iterable) {
        Integer otherSize = null;
        Collection collection = iterable instanceof Collection ? (Collection) iterable : null;
        if (collection != null) {
            otherSize = Integer.valueOf(collection.size());
        }
        // Without a known size, twice the current size is assumed
        int expectedSize;
        // Example: a 3-element set plus a 5-element list presizes for 8, and plus a non-Collection
        // iterable it presizes for 6.
        if (otherSize != null) {
            expectedSize = set.size() + otherSize.intValue();
        } else {
            expectedSize = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(PairMaps.mapCapacity(expectedSize));
        linkedHashSet.addAll(set);
        CollectionAdders.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(PairMaps.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // An element already present keeps its original position, since LinkedHashSet ignores a
        // repeated add.
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static Set setOf(Object... elements) {
        if (elements.length > 0) {
            return ArrayConversions.toSet(elements);
        }
        return EmptyImmutableSet.INSTANCE;
    }
}
