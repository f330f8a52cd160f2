// Stand-in for Realm's RealmSchema: the classes a Realm file declares, and the column indices of
// each model class once its table is validated.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private static final String TABLE_PREFIX = "class_";
    private final SharedRealm sharedRealm;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfo = new HashMap<>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        // SharedRealm.hasTable always throws in these stubs, so a name not created here throws
        // UnsupportedOperationException instead of giving false as in Realm.
        return classes.containsKey(className) || sharedRealm.hasTable(TABLE_PREFIX + className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className, sharedRealm.getTable(TABLE_PREFIX + className));
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        if (schema == null && sharedRealm.hasTable(TABLE_PREFIX + className)) {
            schema = new RealmObjectSchema(className, sharedRealm.getTable(TABLE_PREFIX + className));
            classes.put(className, schema);
        }
        return schema;
    }

    void putColumnInfo(Class<? extends RealmModel> clazz, ColumnInfo info) {
        columnInfo.put(clazz, info);
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfo.get(clazz);
        if (info == null) {
            throw new IllegalStateException("No validated schema for " + clazz.getName());
        }
        return info;
    }
}
