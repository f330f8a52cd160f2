// Stand-in for Realm's RealmLog: debug lines go to the Android log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void debug(String message, Object... args) {
        // Always logged here, unlike Realm, whose default WARN level drops debug lines.
        Log.d("REALM", args.length == 0 ? message : String.format(message, args));
    }
}
