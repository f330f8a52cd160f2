// Stand-in for Realm's SharedRealm: the Realm file's path. Its tables are named only by the
// generated model proxy's import and validation methods, which the app never calls (see Table).
package io.realm.internal;

public final class SharedRealm {
    private final String path;

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm getInstance(String path) {
        return new SharedRealm(path);
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        throw Table.unsupported();
    }

    public Table getTable(String name) {
        throw Table.unsupported();
    }
}
