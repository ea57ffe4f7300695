// Stand-in for Realm written for this project (in-memory, JVM): queries over stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions are ANDed; or() splits them into alternatives (AND binds tighter), and
 * beginGroup()/endGroup() bracket. A field name may be a dotted path through links ("movie.id")
 * and lists ("movie.showTimes.bonusAmount"): a condition holds when any value reached holds it.
 * A null to-one link on the way gives a null value.
 */
public class RealmQuery<E> {
    private enum Token { BEGIN, END, OR }

    private final Realm realm;
    private final Class<E> type;
    private final RealmResults<E> base;
    private final List<Object> parts = new ArrayList<>();
    private String[] sortPath;

    RealmQuery(Realm realm, Class<E> type, RealmResults<E> base) {
        this.realm = realm;
        this.type = type;
        this.base = base;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, v -> value == null ? v == null : v != null && compare(v, value) == 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        String part = casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return where(field, v -> v instanceof String
                && (casing == Case.INSENSITIVE ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(part));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return where(field, v -> v instanceof String && ((String) v).startsWith(value));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return where(field, v -> v instanceof String && ((String) v).endsWith(value));
    }

    /** An empty array matches nothing. */
    public RealmQuery<E> in(String field, String[] values) {
        List<String> allowed = Arrays.asList(values);
        return where(field, allowed::contains);
    }

    public RealmQuery<E> isNull(String field) {
        return where(field, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String field) {
        return where(field, Objects::nonNull);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return where(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, float value) {
        return where(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return where(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return where(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return where(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return where(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return where(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return where(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return where(field, v -> v != null && compare(v, value) <= 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return where(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> beginGroup() {
        parts.add(Token.BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        parts.add(Token.END);
        return this;
    }

    public RealmQuery<E> or() {
        parts.add(Token.OR);
        return this;
    }

    /** Conditions are ANDed anyway. */
    public RealmQuery<E> and() {
        return this;
    }

    /** Ascending, nulls first; stable, so equal values keep insertion order. */
    public RealmQuery<E> sort(String field) {
        sortPath = path(field);
        return this;
    }

    // ---- running

    public RealmResults<E> findAll() {
        Predicate<Object> filter = compile();
        String[] sort = sortPath;
        return new RealmResults<>(realm, type, () -> run(filter, sort));
    }

    /** Runs at once: the results are loaded, and the first change listener added to them is called once. */
    public RealmResults<E> findAllAsync() {
        // Realm refuses async queries on a thread without a Looper with IllegalStateException;
        // here this works on any thread.
        RealmResults<E> results = findAll();
        results.pendingAsyncLoad = true;
        return results;
    }

    public E findFirst() {
        List<E> rows = run(compile(), sortPath);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run(compile(), null).size();
    }

    private List<E> run(Predicate<Object> filter, String[] sort) {
        List<E> rows = new ArrayList<>();
        for (E row : base != null ? base.rows() : realm.store.all(type)) {
            if (filter.test(row)) rows.add(row);
        }
        if (sort != null) {
            rows.sort(Comparator.comparing(row -> sortKey(row, sort), RealmQuery::compareForSort));
        }
        return rows;
    }

    private static Object sortKey(Object row, String[] path) {
        List<Object> values = values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return compare(a, b);
    }

    // ---- conditions as predicates

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        String[] path = path(field);
        parts.add((Predicate<Object>) row -> values(row, path).stream().anyMatch(test));
        return this;
    }

    /** Checks the path against the model classes now, as Realm does, and splits it. */
    private String[] path(String field) {
        String[] names = field.split("\\.");
        Class<?> current = type;
        for (int i = 0; i < names.length; i++) {
            Field f = ModelFields.named(current, names[i]);
            if (i < names.length - 1) current = ModelFields.linkTarget(f);
        }
        return names;
    }

    /** The values a path reaches from one row: lists fan out, a null link gives null. */
    private static List<Object> values(Object row, String[] path) {
        List<Object> current = Collections.singletonList(row);
        for (String name : path) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                if (object == null) {
                    next.add(null);
                    continue;
                }
                Object value = ModelFields.get(ModelFields.named(object.getClass(), name), object);
                if (value instanceof RealmList) next.addAll((RealmList<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName()
                + " with " + b.getClass().getSimpleName());
    }

    // ---- grouping

    private Predicate<Object> compile() {
        List<Object> tokens = new ArrayList<>(parts);
        int[] at = {0};
        Predicate<Object> filter = group(tokens, at, false);
        if (at[0] < tokens.size()) throw new IllegalStateException("endGroup() without beginGroup().");
        return filter;
    }

    /** group := alternative (OR alternative)*, alternative := (condition | BEGIN group END)*. */
    @SuppressWarnings("unchecked")
    private static Predicate<Object> group(List<Object> tokens, int[] at, boolean nested) {
        List<Predicate<Object>> alternatives = new ArrayList<>();
        Predicate<Object> all = row -> true;
        boolean empty = true;
        while (true) {
            if (at[0] == tokens.size()) {
                if (nested) throw new IllegalStateException("beginGroup() without endGroup().");
                break;
            }
            Object part = tokens.get(at[0]++);
            if (part == Token.END) {
                if (!nested) at[0]--;
                break;
            }
            if (part == Token.OR) {
                if (empty) throw new IllegalStateException("or() needs a condition before it.");
                alternatives.add(all);
                all = row -> true;
                empty = true;
                continue;
            }
            Predicate<Object> next = part == Token.BEGIN ? group(tokens, at, true) : (Predicate<Object>) part;
            all = all.and(next);
            empty = false;
        }
        if (empty && !alternatives.isEmpty()) throw new IllegalStateException("or() needs a condition after it.");
        alternatives.add(all);
        return alternatives.stream().reduce(Predicate::or).get();
    }
}
