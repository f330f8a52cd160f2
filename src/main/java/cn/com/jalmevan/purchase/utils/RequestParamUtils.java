/*
 * Declares RequestParamUtils, a class with no fields or methods.
 */
package cn.com.jalmevan.purchase.utils;

public class RequestParamUtils {
}
