/*
 * Checks for a JSON object: a quick brace test rejects null and other input, then a full org.json
 * parse decides.
 */
package cn.com.jalmevan.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells what kind of JSON a string holds.
 */
public class JsonTypeUtils {

    public static boolean isJsonObject(String json) {
        // Leading whitespace is allowed, because the test is made on the trimmed text.
        if (json == null || !json.trim().startsWith("{")) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
