/*
 * Stand-in for the Kakao SDK (not served; a sign-in service is not rebuilt): initialisation keeps the
 * application context and app key for the other Kakao stand-ins. No network.
 */
package com.kakao.sdk.common;

import android.content.Context;

public final class KakaoSdk {
    public static Context applicationContext;
    public static String appKey;

    public static void init(Context context, String appKey) {
        KakaoSdk.applicationContext = context.getApplicationContext();
        KakaoSdk.appKey = appKey;
    }
}
