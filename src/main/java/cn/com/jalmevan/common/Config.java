/*
 * Holds one global debug flag, mutable at runtime, false by default.
 */
package cn.com.jalmevan.common;

public class Config {

    public static boolean isDebug = false;
}
