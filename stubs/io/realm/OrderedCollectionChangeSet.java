// Stand-in for Realm written for this project (in-memory, JVM): row changes of live results between two commits.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class OrderedCollectionChangeSet {
    /**
     * Realm's State also has ERROR, which it reports when a listener's query fails; this stub only
     * ever builds INITIAL or UPDATE change sets.
     */
    public enum State { INITIAL, UPDATE }

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private OrderedCollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public State getState() {
        return state;
    }

    /** Indices in the previous results. */
    public int[] getDeletions() {
        return deletions.clone();
    }

    /** Indices in the new results. */
    public int[] getInsertions() {
        return insertions.clone();
    }

    /** Indices in the new results of rows that stayed but whose object (or a linked one) changed. */
    public int[] getChanges() {
        return changes.clone();
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    static OrderedCollectionChangeSet initial() {
        return new OrderedCollectionChangeSet(State.INITIAL, new int[0], new int[0], new int[0]);
    }

    /** Rows compare by identity; a row that moved counts as deleted at its old and inserted at its new index. */
    static OrderedCollectionChangeSet between(List<?> before, List<?> after, Predicate<Object> changed) {
        Map<Object, Integer> old = new IdentityHashMap<>();
        for (int i = 0; i < before.size(); i++) old.put(before.get(i), i);
        Set<Object> now = Collections.newSetFromMap(new IdentityHashMap<>());
        now.addAll(after);
        List<Integer> deleted = new ArrayList<>();
        List<Integer> inserted = new ArrayList<>();
        List<Integer> modified = new ArrayList<>();
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (now.contains(before.get(i))) kept.add(before.get(i)); else deleted.add(i);
        }
        int k = 0;
        for (int i = 0; i < after.size(); i++) {
            Object row = after.get(i);
            if (!old.containsKey(row)) {
                inserted.add(i);
            } else if (kept.get(k++) != row) {
                deleted.add(old.get(row));
                inserted.add(i);
            } else if (changed.test(row)) {
                modified.add(i);
            }
        }
        Collections.sort(deleted);
        return new OrderedCollectionChangeSet(State.UPDATE, ints(deleted), ints(inserted), ints(modified));
    }

    private static int[] ints(List<Integer> list) {
        return list.stream().mapToInt(Integer::intValue).toArray();
    }
}
