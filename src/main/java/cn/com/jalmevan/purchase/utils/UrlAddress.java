/*
 * Declares UrlAddress, which adds nothing to what BaseUrlAddress provides.
 */
package cn.com.jalmevan.purchase.utils;

import cn.com.jalmevan.env.BaseUrlAddress;

public class UrlAddress extends BaseUrlAddress {
}
