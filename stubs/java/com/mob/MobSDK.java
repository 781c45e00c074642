// Stand-in for MobSDK (outside service, not served): init does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    /**
     * Does nothing here, unlike MobSDK, whose init sets up the SDK.
     */
    public static void init(Context context) {
    }
}
