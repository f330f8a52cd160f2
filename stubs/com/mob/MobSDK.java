// Stand-in for the MobSDK share platform (not available here): it only records what the app hands
// it, so the privacy-consent flow can run.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static Boolean policyGrantResult;

    public static void init(Context c, String appKey, String appSecret) {
        context = c;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGrantResult = granted;
    }

    /**
     * What the app last reported for the privacy policy, or null when it reported nothing.
     */
    public static Boolean getPolicyGrantResult() {
        return policyGrantResult;
    }

    public static boolean isInit() {
        return context != null;
    }
}
