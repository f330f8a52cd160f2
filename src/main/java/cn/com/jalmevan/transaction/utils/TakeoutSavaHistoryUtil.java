/*
 * Keeps a takeout search history in the TAKEOUT_SEARCH_LIST store through SearchHistoryUtils,
 * keyed by save time in milliseconds with the keyword as the value. Saving first deletes entries
 * holding the same keyword, so each keyword is stored once under its latest time. Reading sorts
 * the keys and returns at most HISTORY_MAX keywords, newest first. Stored entries are trimmed to
 * that limit only when delMoreSearchHistory is called, since saving does not trim.
 */
package cn.com.jalmevan.transaction.utils;

import android.content.Context;

import cn.com.jalmevan.utils.SearchHistoryUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 保存搜索历史的工具类
 */

public class TakeoutSavaHistoryUtil {
    private static final int HISTORY_MAX = 8;//最多保存条数

    /**
     * 保存外卖搜索历史
     */
    public static void saveTakeoutSearchHistory(Context context, String searchKeyWord) {
        // Runs before the put so a repeated keyword moves to the newest position instead of
        // appearing twice.
        delHisByKey(context, searchKeyWord);
        SearchHistoryUtils.put("TAKEOUT_SEARCH_LIST", context, String.valueOf(System.currentTimeMillis()), searchKeyWord);
    }

    //然后判断是否相同的key的value执行删除操作
    public static void delHisByKey(Context context, String searchName) {
        Map<String, ?> hashMap = SearchHistoryUtils.getAll("TAKEOUT_SEARCH_LIST", context);
        for (Map.Entry<String, ?> entry : hashMap.entrySet()) {//判断是否相同的value
            // Because equals is called on searchName, a null keyword throws NullPointerException.
            if (searchName.equals(entry.getValue())) {
                SearchHistoryUtils.remove("TAKEOUT_SEARCH_LIST", context, entry.getKey());
            }
        }
    }

    /**
     * 获取搜索历史
     */
    public static List<String> getSearchHistory(Context context) {
        List<String> stringsList = new ArrayList<>();
        Map<String, ?> hashMap = SearchHistoryUtils.getAll("TAKEOUT_SEARCH_LIST", context);
        // Keys are save times; sorted, they are read from the end of the array backwards, newest
        // first.
        Object[] hisArray = hashMap.keySet().toArray();
        Arrays.sort(hisArray);
        int size;
        if (hisArray.length <= HISTORY_MAX) {
            size = hisArray.length;
        } else {
            size = HISTORY_MAX;
        }
        // With 10 stored keys, size is 8 and i from 1 to 8 reads indices 9 down to 2, the eight
        // newest; with 3 keys it reads all three.
        for (int i = 1; i <= size; i++) {
            stringsList.add((String) hashMap.get(hisArray[hisArray.length - i]));
        }
        return stringsList;
    }

    /**
     * 清空搜索历史
     */
    public static void clearSearchHistory(Context context) {
        SearchHistoryUtils.clear("TAKEOUT_SEARCH_LIST", context);
    }


    //超出最大保存条数时删除多余的
    public static void delMoreSearchHistory(Context context) {
        Map<String, ?> hashMap = SearchHistoryUtils.getAll("TAKEOUT_SEARCH_LIST", context);
        if (hashMap.size() > HISTORY_MAX) {
            // Keys sort as strings, so millisecond timestamps with the same number of digits come
            // out in time order, oldest first.
            Object[] hisArray = hashMap.keySet().toArray();
            Arrays.sort(hisArray);//升序排列
            // Starts at length minus HISTORY_MAX minus 1: with 10 keys it removes indices 1 and 0,
            // the two oldest, leaving eight.
            for (int i = hisArray.length - HISTORY_MAX - 1; i > -1; i--) {
                SearchHistoryUtils.remove("TAKEOUT_SEARCH_LIST", context, hisArray[i] + "");
            }
        }
    }


}
