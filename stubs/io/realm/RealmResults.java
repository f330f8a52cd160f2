// Stand-in for Realm's RealmResults: the rows a query found, as copies.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Deletes the found rows from the store (inside a transaction).
     */
    public boolean deleteAllFromRealm() {
        java.lang.reflect.Field pk = RealmStore.primaryKey(clazz);
        // Unlike Realm, classes without a primary key throw here.
        if (pk == null) {
            throw new IllegalStateException(clazz.getName() + " has no primary key");
        }
        try {
            for (E row : this) {
                realm.remove(clazz, pk.get(row));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
