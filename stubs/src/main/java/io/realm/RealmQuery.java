/*
 * Stand-in for the Realm database (io.realm, not served): a query over the kept objects of one class, by the values of
 * their fields.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filters the objects that were kept when where() was called. Unlike Realm, whose conditions
 * narrow the same query and whose results are live, each condition here returns a new query, and
 * results stay fixed.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        List<E> kept = new ArrayList<>();
        for (E object : objects) {
            if (Objects.equals(valueOf(object, fieldName), value)) {
                kept.add(object);
            }
        }
        return new RealmQuery<>(kept);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        List<E> kept = new ArrayList<>();
        for (E object : objects) {
            Object fieldValue = valueOf(object, fieldName);
            if (fieldValue instanceof Number && ((Number) fieldValue).longValue() >= value) {
                kept.add(object);
            }
        }
        return new RealmQuery<>(kept);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }

    private static Object valueOf(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass());
    }
}
