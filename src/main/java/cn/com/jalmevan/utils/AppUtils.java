/*
 * Static helpers that read package info, manifest meta-data, the Android id and network
 * interfaces. All of them depend on the context stored by setContxt; if any is called before that,
 * a NullPointerException is thrown. Each lookup that fails returns a fallback ("", 0 or
 * "official") instead of throwing. getDeviceId prefers the id kept in Constant and falls back to
 * the Android id.
 */
package cn.com.jalmevan.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.com.jalmevan.env.Constant;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the installed app, read from the package manager.
 */
public class AppUtils {
    private static Context context;

    public static void setContxt(Context c) {
        // Keeping the application context rather than the caller's lets the static field hold it
        // without keeping a screen alive.
        context = c.getApplicationContext();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    private static PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn null into "" or 0.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The install channel from the manifest's CHANNEL meta-data, "official" when it has none.
     */
    public static String getAppChannel() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries at all.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The device id the app keeps (set at start), else the Android id.
     */
    public static String getDeviceId() {
        String id = Constant.getDeviceId();
        // An empty stored id is treated the same as a missing one.
        return id == null || id.isEmpty() ? getAndroidId() : id;
    }

    /**
     * The Wi-Fi interface's hardware address as AA:BB:.., "" when none is found.
     */
    public static String getNewMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 is used; if it has no hardware address, the loop
                // moves on and may end with "".
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Formatting a byte with %02X prints it as unsigned, so -86 becomes "AA"
                    // rather than a negative number.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The first non-loopback IPv4 address of the device, "" when there is none.
     */
    public static String getNetIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, so 16-byte IPv6 addresses are skipped; interfaces
                    // are taken in the order the system lists them.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
