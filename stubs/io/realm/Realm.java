// Stand-in for io.realm.Realm (realm-java; its native core doesn't load on the JVM): one in-memory store
// shared by every instance. Model objects are plain instances of the model classes, read by reflection.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class Realm extends BaseRealm implements Closeable {
    static final Map<Class<?>, List<RealmModel>> store = new HashMap<>();
    // The write lock: a thread is in a transaction while it holds it, as with Realm's single writer.
    private static final ReentrantLock writeLock = new ReentrantLock();
    // {target (RealmObject, RealmList or RealmResults), listener, last delivered snapshot}
    static final List<Object[]> listeners = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
        // The store outlives its instances, as a Realm file does.
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
        if (!isInTransaction()) {
            notifyListeners();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            ((RealmObject) object).owner = this;
            synchronized (store) {
                store.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey) {
        E object = createObject(clazz);
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                try {
                    f.set(object, primaryKey);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }

    // Called by the generated proxies (createObjectInternal and copyToRealm).
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObject(clazz);
    }

    <E extends RealmModel> E a(E object) {
        throw new UnsupportedOperationException("copyToRealm");
    }

    io.realm.internal.Table c(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("getTable");
    }

    static void delete(RealmModel object) {
        synchronized (store) {
            store.get(object.getClass()).remove(object);
        }
        ((RealmObject) object).owner = null;
    }

    static <E> List<E> find(Class<E> clazz, List<Predicate<Object>> tests) {
        List<E> result = new ArrayList<>();
        synchronized (store) {
            for (RealmModel object : store.getOrDefault(clazz, new ArrayList<>())) {
                if (tests.stream().allMatch(t -> t.test(object))) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    // Follows a field path such as "items.id"; a list on the way matches when any element does.
    static boolean matches(Object object, String[] path, int i, Predicate<Object> test) {
        if (i == path.length) {
            return test.test(object);
        }
        Object value = get(path[i], object);
        if (value instanceof List) {
            return ((List<?>) value).stream().anyMatch(e -> matches(e, path, i + 1, test));
        }
        return value != null && matches(value, path, i + 1, test);
    }

    // The stored fields of a model class: its own and its model superclasses', not RealmObject's.
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, Realm::readFields);
    }

    // Read once a class: listeners compare snapshots after every commit, and the player writes its
    // position every millisecond.
    private static final Map<Class<?>, List<Field>> FIELDS = new java.util.concurrent.ConcurrentHashMap<>();

    private static List<Field> readFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Object get(String name, Object object) {
        try {
            for (Field f : fields(object.getClass())) {
                if (f.getName().equals(name)) {
                    return f.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
    }

    // What a listener compares: an object's field values (null once deleted), or a collection's items,
    // each paired with its field values so that a change inside an item shows.
    static Object snapshot(Object target) {
        if (!(target instanceof RealmObject)) {
            List<List<Object>> items = new ArrayList<>();
            for (Object item : (List<?>) target) {
                items.add(java.util.Arrays.asList(item, item instanceof RealmObject ? snapshot(item) : item));
            }
            return items;
        }
        if (((RealmObject) target).owner == null) {
            return null;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field f : fields(target.getClass())) {
            Object value = get(f.getName(), target);
            values.put(f.getName(), value instanceof List ? new ArrayList<>((List<?>) value) : value);
        }
        return values;
    }

    static void addListener(Object target, Object listener) {
        synchronized (listeners) {
            listeners.add(new Object[]{target, listener, snapshot(target)});
        }
    }

    static void removeListener(Object target, Object listener) {
        synchronized (listeners) {
            listeners.removeIf(l -> l[0] == target && l[1] == listener);
        }
    }

    // Delivered after each commit, to the listeners whose target changed since their last delivery.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void notifyListeners() {
        List<Object[]> registered;
        synchronized (listeners) {
            registered = new ArrayList<>(listeners);
        }
        for (Object[] l : registered) {
            Object before = l[2];
            Object now = snapshot(l[0]);
            if (Objects.equals(before, now)) {
                continue;
            }
            l[2] = now;
            if (l[1] instanceof RealmObjectChangeListener) {
                List<String> changed = new ArrayList<>();
                if (now != null) {
                    ((Map<String, Object>) now).forEach((k, v) -> {
                        if (!Objects.equals(v, ((Map<?, ?>) before).get(k))) {
                            changed.add(k);
                        }
                    });
                }
                ((RealmObjectChangeListener) l[1]).onChange((RealmModel) l[0],
                        new ObjectChangeSet(now == null, changed.toArray(new String[0])));
            } else {
                ((OrderedRealmCollectionChangeListener) l[1]).onChange(l[0],
                        new OrderedCollectionChangeSet((List<List<?>>) before, (List<List<?>>) now));
            }
        }
    }
}
