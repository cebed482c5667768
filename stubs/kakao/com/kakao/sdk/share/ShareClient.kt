/*
 * Stand-in for the Kakao SDK's KakaoTalk sharing client (the SDK is not served; a messenger and
 * Kakao's image server are not rebuilt): it keeps every template it is asked to share and answers
 * with the intent that hands the template to KakaoTalk; KakaoTalk counts as available when it is
 * installed. An uploaded image stays where it is on the device, and its file URI stands for the URL
 * that Kakao would give. No network.
 */
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.kakao.sdk.share.model.ImageInfo
import com.kakao.sdk.share.model.ImageInfos
import com.kakao.sdk.share.model.ImageUploadResult
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

import java.io.File
import java.io.FileNotFoundException

class ShareClient {
    /** The templates handed to shareDefault, oldest first. */
    val sharedTemplates = mutableListOf<FeedTemplate>()

    fun isKakaoTalkSharingAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(TALK_PACKAGE) != null

    fun shareDefault(
        context: Context,
        defaultTemplate: FeedTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (SharingResult?, Throwable?) -> Unit
    ) {
        sharedTemplates.add(defaultTemplate)
        val intent = Intent(Intent.ACTION_SEND).setPackage(TALK_PACKAGE).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, Gson().toJson(defaultTemplate))
        callback(SharingResult(intent), null)
    }

    fun uploadImage(image: File, secureResource: Boolean = true, callback: (ImageUploadResult?, Throwable?) -> Unit) {
        if (image.isFile) {
            callback(ImageUploadResult(ImageInfos(ImageInfo(Uri.fromFile(image).toString()))), null)
        } else {
            callback(null, FileNotFoundException(image.path))
        }
    }

    companion object {
        const val TALK_PACKAGE = "com.kakao.talk"
        val instance by lazy { ShareClient() }
    }
}
