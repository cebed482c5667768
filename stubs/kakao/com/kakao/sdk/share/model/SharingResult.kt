/*
 * Stand-in for the Kakao SDK's sharing result (the SDK is not served): the intent that starts
 * KakaoTalk's share screen.
 */
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
