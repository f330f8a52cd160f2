// Stand-in for Realm's RealmObjectSchema: declares the columns of one class's table.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {
    private final String className;
    private final Table table;

    RealmObjectSchema(String className, Table table) {
        this.className = className;
        this.table = table;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Adds a column; a required column holds no null.
     */
    public RealmObjectSchema add(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
        long index = table.addColumn(type, name, !required);
        if (indexed) {
            table.addSearchIndex(index);
        }
        if (primaryKey) {
            table.setPrimaryKey(name);
        }
        return this;
    }
}
