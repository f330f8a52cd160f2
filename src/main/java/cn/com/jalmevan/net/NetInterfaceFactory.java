package cn.com.jalmevan.net;

import cn.com.jalmevan.net.ion.IonNetInterface;

/**
 * The request stack that legacy requests go through.
 */
public class NetInterfaceFactory {
    public static IonNetInterface getNetInterface() {
        // Always the one shared instance; callers never get a client of their own.
        return IonNetInterface.get();
    }
}
