// Stand-in for Realm (its native engine cannot load on a JVM): keeps the app's context and default
// configuration; the store itself is added with the purchase-list work.
package io.realm;

import android.content.Context;

public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}
