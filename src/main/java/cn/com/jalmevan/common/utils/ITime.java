/*
 * Shared millisecond durations: ten minutes, one day, ninety days.
 */
package cn.com.jalmevan.common.utils;

public interface ITime {
    long TEN_MINS =10*60*1000;
    long ONE_DAY= 24*60*60*1000L;
    /**
     * 3*30*24*60*60 stays within int as 7,776,000 before the long 1000 turns it into
     * 7,776,000,000.
     */
    long NINETY_DAY =3*30*24*60*60*1000l;
}
