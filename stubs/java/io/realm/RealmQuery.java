// Stand-in for Realm (io.realm, native and device-only): a query on one class. Conditions match a
// field (by its declared name) and are joined with AND, or with OR after or(), left to right.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds a list of field conditions and applies them to one class's table. findAll keeps each row
 * that passes, in table order, and findFirst takes the head of that list.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private boolean nextOr;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, Case.SENSITIVE, false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, value, casing, true);
    }

    public RealmQuery<E> or() {
        nextOr = true;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        // Reads here wait while another thread holds a write transaction, unlike Realm, where
        // reads are not blocked by writers.
        store.lock.lock();
        try {
            for (RealmObject row : store.table(clazz)) {
                if (matches(row)) {
                    rows.add(clazz.cast(row));
                }
            }
        } finally {
            store.lock.unlock();
        }
        return new RealmResults<>(rows);
    }

    /**
     * The first matching row, or null.
     */
    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> add(String fieldName, String value, Case casing, boolean contains) {
        Condition condition = new Condition();
        condition.field = field(fieldName);
        condition.value = value;
        condition.insensitive = casing == Case.INSENSITIVE;
        condition.contains = contains;
        condition.or = nextOr;
        nextOr = false;
        conditions.add(condition);
        return this;
    }

    private boolean matches(RealmObject row) {
        boolean result = true;
        for (int i = 0; i < conditions.size(); i++) {
            Condition condition = conditions.get(i);
            boolean match = condition.test(row);
            result = i == 0 ? match : condition.or ? result || match : result && match;
        }
        return result;
    }

    private Field field(String fieldName) {
        for (Class<?> cls = clazz; cls != RealmObject.class; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static class Condition {
        Field field;
        String value;
        boolean insensitive;
        boolean contains;
        boolean or;

        boolean test(RealmObject row) {
            Object fieldValue;
            try {
                fieldValue = field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (fieldValue == null || value == null) {
                return !contains && fieldValue == value;
            }
            String text = String.valueOf(fieldValue);
            String wanted = value;
            // Lowercasing here covers every letter, unlike Realm, where case-insensitive matching
            // covers only Latin-1 characters.
            if (insensitive) {
                text = text.toLowerCase(Locale.ROOT);
                wanted = wanted.toLowerCase(Locale.ROOT);
            }
            return contains ? text.contains(wanted) : text.equals(wanted);
        }
    }
}
