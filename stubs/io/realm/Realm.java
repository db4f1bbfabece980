// Stand-in for Realm's class io.realm.Realm, written for this project (not Realm's code): an in-memory
// store of model objects, kept in the file "default.realm" in the app's files folder. The file is
// written on each commit and read by init, so the data survive a restart.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    /** Guards the store; a write transaction holds it from begin to commit or cancel. */
    static final ReentrantLock LOCK = new ReentrantLock();
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static File file;
    private static long schemaVersion = -1;
    private static RealmConfiguration defaultConfiguration;
    private static Realm transactionRealm;
    private static Map<Class<?>, List<Object>> committedStore;
    private static Map<Object, Object[]> committedValues;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Loads the store from the app's file, dropping whatever was in memory. */
    public static void init(Context context) {
        LOCK.lock();
        try {
            file = new File(context.getFilesDir(), "default.realm");
            defaultConfiguration = new RealmConfiguration.Builder().build();
            STORE.clear();
            schemaVersion = -1;
            if (file.exists()) {
                load();
            }
        } finally {
            LOCK.unlock();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Opens the store; a file of an older schema version goes through the configuration's migration first. */
    public static Realm getDefaultInstance() {
        LOCK.lock();
        try {
            if (file == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
            }
            RealmConfiguration configuration = defaultConfiguration;
            long oldVersion = schemaVersion;
            // A configured version below the file's is accepted here and left as it is, unlike
            // Realm, which throws IllegalArgumentException when the given schema version is less
            // than the last one set.
            if (oldVersion < configuration.schemaVersion) {
                schemaVersion = configuration.schemaVersion;
                if (oldVersion >= 0) {
                    if (configuration.migration != null) {
                        configuration.migration.migrate(new DynamicRealm(), oldVersion, configuration.schemaVersion);
                    }
                    save();
                }
            }
            return new Realm(configuration);
        } finally {
            LOCK.unlock();
        }
    }

    public long getVersion() {
        return configuration.schemaVersion;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Waits for any other thread's transaction, then notes the committed state for a cancel. */
    public void beginTransaction() {
        LOCK.lock();
        if (transactionRealm != null) {
            LOCK.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        transactionRealm = this;
        committedStore = new LinkedHashMap<>();
        committedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
            committedStore.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            List<Field> fields = fields(entry.getKey());
            for (Object object : entry.getValue()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = copy(get(fields.get(i), object));
                }
                committedValues.put(object, values);
            }
        }
    }

    public void commitTransaction() {
        checkOwnTransaction();
        try {
            save();
        } finally {
            endTransaction();
        }
    }

    /** Puts back the objects and field values the store had at beginTransaction. */
    public void cancelTransaction() {
        checkOwnTransaction();
        STORE.clear();
        STORE.putAll(committedStore);
        for (Map.Entry<Object, Object[]> entry : committedValues.entrySet()) {
            List<Field> fields = fields(entry.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), entry.getKey(), entry.getValue()[i]);
            }
        }
        endTransaction();
    }

    /** Results stay readable; a transaction this instance left open is cancelled. */
    public void close() {
        if (LOCK.isHeldByCurrentThread() && transactionRealm == this) {
            cancelTransaction();
        }
    }

    /** Stores a copy of the object and returns that stored copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        LOCK.lock();
        try {
            checkInTransaction();
            E stored = (E) newInstance(object.getClass());
            for (Field field : fields(object.getClass())) {
                set(field, stored, copy(get(field, object)));
            }
            add(stored);
            // The returned copy is the stored object itself, and writing its fields outside a
            // transaction is not checked in this stub, unlike Realm, whose managed objects throw
            // IllegalStateException when changed outside a write transaction.
            return stored;
        } finally {
            LOCK.unlock();
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        LOCK.lock();
        try {
            checkInTransaction();
            if (primaryKey(clazz) != null) {
                throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            E created = newInstance(clazz);
            add(created);
            return created;
        } finally {
            LOCK.unlock();
        }
    }

    private static void add(Object object) {
        Field key = primaryKey(object.getClass());
        List<Object> objects = stored(object.getClass());
        if (key != null) {
            Object value = get(key, object);
            for (Object other : objects) {
                if (same(get(key, other), value)) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value);
                }
            }
        }
        objects.add(object);
    }

    static void delete(Object object) {
        LOCK.lock();
        try {
            checkInTransaction();
            // An object that was never stored is passed over here without error, unlike Realm,
            // which throws IllegalArgumentException when an object not managed by Realm is
            // deleted.
            stored(object.getClass()).removeIf(other -> other == object);
        } finally {
            LOCK.unlock();
        }
    }

    private static void checkInTransaction() {
        if (transactionRealm == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkOwnTransaction() {
        if (transactionRealm == null || !LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is not in a write transaction.");
        }
    }

    private static void endTransaction() {
        transactionRealm = null;
        committedStore = null;
        committedValues = null;
        LOCK.unlock();
    }

    /** The live list of stored objects of exactly this class; callers hold LOCK. */
    static List<Object> stored(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** The stored fields of a model: its own and its superclasses', neither static nor transient. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    private static Object copy(Object value) {
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Orders values naturally, numbers by value and null first. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    // File format: schema version, class count, then per class its name, object count and, per object,
    // the field count and each field's name, type tag and value.
    private static void save() {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeLong(schemaVersion);
            out.writeInt(STORE.size());
            for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
                List<Field> fields = fields(entry.getKey());
                out.writeUTF(entry.getKey().getName());
                out.writeInt(entry.getValue().size());
                for (Object object : entry.getValue()) {
                    out.writeInt(fields.size());
                    for (Field field : fields) {
                        out.writeUTF(field.getName());
                        writeValue(out, get(field, object));
                    }
                }
            }
        } catch (IOException e) {
            throw new RealmException("Cannot write " + file, e);
        }
    }

    private static void load() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            schemaVersion = in.readLong();
            for (int classes = in.readInt(); classes > 0; classes--) {
                Class<?> clazz = Class.forName(in.readUTF(), true, Realm.class.getClassLoader());
                List<Object> objects = stored(clazz);
                for (int count = in.readInt(); count > 0; count--) {
                    Object object = newInstance(clazz);
                    for (int values = in.readInt(); values > 0; values--) {
                        String name = in.readUTF();
                        Object value = readValue(in);
                        for (Field field : fields(clazz)) {
                            if (field.getName().equals(name)) {
                                set(field, object, value);
                            }
                        }
                    }
                    objects.add(object);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RealmException("Cannot read " + file, e);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte('N');
        } else if (value instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte('J');
            out.writeLong((Long) value);
        } else if (value instanceof String || value instanceof byte[]) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            out.writeByte(value instanceof String ? 'S' : 'B');
            out.writeInt(bytes.length);
            out.write(bytes);
        } else {
            // Only null, boolean, int, long, String and byte[] values can be saved in this stub,
            // so a model with a float, double, short or Date field makes the commit throw
            // RealmException, unlike Realm, which stores those types.
            throw new RealmException("Field type not supported: " + value.getClass().getName());
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case 'Z':
                return in.readBoolean();
            case 'I':
                return in.readInt();
            case 'J':
                return in.readLong();
            case 'S':
            case 'B':
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return tag == 'S' ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            default:
                return null;
        }
    }
}
