/*
 * Stand-in for the Kakao SDK's browser-tab opener (the SDK is not served): opens a page in the
 * browser. openWithDefault needs a default browser and refuses when there is none.
 */
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object KakaoCustomTabsClient {
    fun openWithDefault(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) == null) {
            throw UnsupportedOperationException("No browser to open $uri")
        }
        context.startActivity(intent)
    }

    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
