// Stand-in for Realm's SharedRealm: the tables of one Realm file, shared by every instance of it
// in this process.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public final class SharedRealm {
    private static final Map<String, SharedRealm> INSTANCES = new HashMap<>();
    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    private SharedRealm(String path) {
        this.path = path;
    }

    public static synchronized SharedRealm getInstance(String path) {
        SharedRealm sharedRealm = INSTANCES.get(path);
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(path);
            INSTANCES.put(path, sharedRealm);
        }
        return sharedRealm;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table of that name, created empty when missing.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }
}
