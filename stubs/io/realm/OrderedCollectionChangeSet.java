// Stand-in for io.realm.OrderedCollectionChangeSet (realm-java). Made from the collection before and after a
// commit: the items between the unchanged head and tail count as deleted, then inserted, at the same start.
package io.realm;

import java.util.List;

public class OrderedCollectionChangeSet {
    private final Range[] deletions;
    private final Range[] insertions;

    OrderedCollectionChangeSet(List<?> before, List<?> after) {
        int head = 0;
        while (head < before.size() && head < after.size() && before.get(head) == after.get(head)) {
            head++;
        }
        int tail = 0;
        while (tail < before.size() - head && tail < after.size() - head
                && before.get(before.size() - 1 - tail) == after.get(after.size() - 1 - tail)) {
            tail++;
        }
        deletions = ranges(head, before.size() - head - tail);
        insertions = ranges(head, after.size() - head - tail);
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
        return new Range[0];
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
