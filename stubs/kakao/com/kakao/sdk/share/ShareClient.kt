/*
 * Stand-in for the Kakao SDK's KakaoTalk sharing client (the SDK is not served; Kakao's image server
 * is not rebuilt): an uploaded image stays where it is on the device, and its file URI stands for the
 * URL that Kakao would give. No network.
 */
package com.kakao.sdk.share

import android.net.Uri

import com.kakao.sdk.share.model.ImageInfo
import com.kakao.sdk.share.model.ImageInfos
import com.kakao.sdk.share.model.ImageUploadResult

import java.io.File
import java.io.FileNotFoundException

class ShareClient {
    fun uploadImage(image: File, secureResource: Boolean = true, callback: (ImageUploadResult?, Throwable?) -> Unit) {
        if (image.isFile) {
            callback(ImageUploadResult(ImageInfos(ImageInfo(Uri.fromFile(image).toString()))), null)
        } else {
            callback(null, FileNotFoundException(image.path))
        }
    }

    companion object {
        val instance by lazy { ShareClient() }
    }
}
