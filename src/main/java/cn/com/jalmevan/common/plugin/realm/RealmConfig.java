package cn.com.jalmevan.common.plugin.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the app's local database (the purchase list lives there).
 */
public class RealmConfig {
    public static void init(Context context) {
        Realm.init(context);
        // Renaming this file opens an empty database, and the stored purchase list is no longer
        // read.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("purchase.realm").build());
    }
}
