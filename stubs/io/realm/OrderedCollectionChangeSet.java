// Stand-in for io.realm.OrderedCollectionChangeSet (realm-java). Made from the collection before and after a
// commit, as (item, its field values) pairs: the items between the unchanged head and tail count as deleted,
// then inserted, at the same start; an item of the head or tail whose values differ counts as changed.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderedCollectionChangeSet {
    private final Range[] deletions;
    private final Range[] insertions;
    private final List<Range> changes = new ArrayList<>();

    OrderedCollectionChangeSet(List<List<?>> before, List<List<?>> after) {
        int head = 0;
        while (head < before.size() && head < after.size() && before.get(head).get(0) == after.get(head).get(0)) {
            head++;
        }
        int tail = 0;
        while (tail < before.size() - head && tail < after.size() - head
                && before.get(before.size() - 1 - tail).get(0) == after.get(after.size() - 1 - tail).get(0)) {
            tail++;
        }
        deletions = ranges(head, before.size() - head - tail);
        insertions = ranges(head, after.size() - head - tail);
        for (int i = 0; i < after.size(); i++) {
            int old = i < head ? i : i - after.size() + before.size();
            if ((i < head || i >= after.size() - tail) && !Objects.equals(before.get(old).get(1), after.get(i).get(1))) {
                changes.add(new Range(i, 1));
            }
        }
    }

    private static Range[] ranges(int start, int length) {
        return length > 0 ? new Range[]{new Range(start, length)} : new Range[0];
    }

    public Range[] getDeletionRanges() {
        return deletions;
    }

    public Range[] getInsertionRanges() {
        return insertions;
    }

    public Range[] getChangeRanges() {
        return changes.toArray(new Range[0]);
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
