/*
 * Registers a connectivity broadcast receiver for the whole life of the service. Each connectivity
 * change that leaves no connected active network shows a toast. onBind returns null, so clients
 * cannot bind to it.
 */
package cn.com.jalmevan.net.listener;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import cn.com.jalmevan.widget.toast.AlyToast;

/**
 * Watches the connection while the app runs and tells the user when it is lost.
 */
public class NetworkStateService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A null active network means no network at all. A network that is present but not
            // connected counts as lost too, so every such broadcast toasts again.
            if (info == null || !info.isConnected()) {
                AlyToast.show("网络连接已断开，请检查网络设置");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this service instance.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Must pair with the registration in onCreate, since unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
