// Stand-in for Realm written for this project (in-memory, JVM): reflective access to the fields of model classes.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The persisted fields of a model are its Java fields (Kotlin properties' private backing fields),
 * up to RealmObject; static and transient ones are skipped, as Realm does. Getters are never used:
 * Kotlin mangles the names of internal properties.
 */
final class ModelFields {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Field>> KEYS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, boolean[]> LINKS = new ConcurrentHashMap<>();

    private ModelFields() {
    }

    static List<Field> of(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Realm also leaves out fields marked with its @Ignore annotation, but this
                    // check does not, so such fields are collected, stored and copied like every
                    // other field.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    /** Per field of of(type): whether it holds a link (a model object) or a RealmList. */
    static boolean[] linkMask(Class<?> type) {
        return LINKS.computeIfAbsent(type, t -> {
            List<Field> fields = of(t);
            boolean[] mask = new boolean[fields.size()];
            for (int i = 0; i < mask.length; i++) {
                Class<?> c = fields.get(i).getType();
                mask[i] = RealmObject.class.isAssignableFrom(c) || RealmList.class.isAssignableFrom(c);
            }
            return mask;
        });
    }

    /** The @PrimaryKey field, or null when the class has none. */
    static Field primaryKey(Class<?> type) {
        return KEYS.computeIfAbsent(type, t -> of(t).stream()
                .filter(f -> f.isAnnotationPresent(PrimaryKey.class)).findFirst()).orElse(null);
    }

    static Field named(Class<?> type, String name) {
        for (Field f : of(type)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    /** The model class a link field points to: the field's own type, or a RealmList's element type. */
    static Class<?> linkTarget(Field f) {
        if (RealmList.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (arg instanceof WildcardType) arg = ((WildcardType) arg).getUpperBounds()[0];
            if (arg instanceof Class && RealmObject.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
        } else if (RealmObject.class.isAssignableFrom(f.getType())) {
            return f.getType();
        }
        throw new IllegalArgumentException("Invalid query: field '" + f.getName() + "' is not a link.");
    }

    static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object keyOf(Object object) {
        Field key = primaryKey(object.getClass());
        return key == null ? null : get(key, object);
    }

    /** Models need a no-argument constructor, as in Realm; it runs the field initialisers. */
    @SuppressWarnings("unchecked")
    static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + ": it needs a no-argument constructor", e);
        }
    }
}
