// Stand-in for Realm (its native engine cannot load on a JVM): a Realm instance reads and writes
// the rows of the configured store (RealmStore, kept in the app's files folder). Writes happen
// inside a transaction; commit writes the store's file, cancel reads it back.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmSchema> SCHEMAS = new HashMap<>();
    private final RealmStore store;
    private boolean inTransaction;
    final SharedRealm sharedRealm;
    final RealmSchema schema;

    private Realm(RealmConfiguration configuration) {
        super(configuration, new File(context.getFilesDir(), configuration.getName()).getPath());
        store = RealmStore.get(context.getFilesDir(), configuration.getName());
        sharedRealm = SharedRealm.getInstance(getPath());
        synchronized (SCHEMAS) {
            RealmSchema realmSchema = SCHEMAS.get(getPath());
            if (realmSchema == null) {
                realmSchema = new RealmSchema(sharedRealm);
                SCHEMAS.put(getPath(), realmSchema);
            }
            schema = realmSchema;
        }
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Builds a new Realm on every call, unlike Realm, which hands back a reference-counted
     * instance cached for the thread.
     */
    public static Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) first.");
        }
        return new Realm(defaultConfiguration == null ? new RealmConfiguration.Builder().build() : defaultConfiguration);
    }

    public void beginTransaction() {
        // Only sets a flag: a second call does not throw as it does in Realm, and nothing is
        // locked.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        store.save();
        inTransaction = false;
    }

    public void cancelTransaction() {
        checkInTransaction();
        // Reloads the whole shared store from its last saved file, which drops the uncommitted
        // writes of every Realm instance on that store, not just this one.
        store.load();
        inTransaction = false;
    }

    /**
     * Runs the writes in one transaction: committed when they end, cancelled when they throw.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Stores a copy of the object, replacing a stored row with the same primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // Returns the caller's own object, not the managed copy Realm returns; a class with no
        // primary key gets a random key instead of the IllegalArgumentException Realm throws.
        store.put(object);
        return object;
    }

    /**
     * Stores a copy of the object; a stored row with the same primary key is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        Field pk = RealmStore.primaryKey(object.getClass());
        try {
            if (pk != null && store.contains(object.getClass(), pk.get(object))) {
                Table.throwDuplicatePrimaryKeyException(pk.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        store.put(object);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        return store.list(clazz);
    }

    <E extends RealmModel> void remove(Class<E> clazz, Object primaryKey) {
        checkInTransaction();
        store.remove(clazz, primaryKey);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }

    /**
     * The table of a model class, declared and validated through its generated proxy on first use.
     */
    public Table getTable(Class<? extends RealmModel> clazz) {
        columnInfo(clazz);
        return sharedRealm.getTable("class_" + clazz.getSimpleName());
    }

    ColumnInfo columnInfo(Class<? extends RealmModel> clazz) {
        synchronized (schema) {
            try {
                return schema.getColumnInfo(clazz);
            } catch (IllegalStateException e) {
                try {
                    Class<?> proxy = proxyClass(clazz);
                    proxy.getMethod("createRealmObjectSchema", RealmSchema.class).invoke(null, schema);
                    Method validate = proxy.getMethod("validateTable", SharedRealm.class, boolean.class);
                    ColumnInfo info = (ColumnInfo) validate.invoke(null, sharedRealm, false);
                    schema.putColumnInfo(clazz, info);
                    return info;
                } catch (ReflectiveOperationException ex) {
                    throw new RealmException(clazz.getName() + " is not part of the schema for this Realm");
                }
            }
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }

    /**
     * Adds a row with the primary key and returns its proxy object, bound to the row.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getTable(clazz);
        long rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, true);
        RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(this, table.getUncheckedRow(rowIndex), columnInfo(clazz), acceptDefaultValue, excludeFields);
            return (E) proxyClass(clazz).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy of " + clazz.getName() + ": " + e);
        } finally {
            objectContext.clear();
        }
    }

    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
