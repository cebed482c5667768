/*
 * Stand-in for the Kakao SDK's image upload result (the SDK is not served): the uploaded image's
 * URL.
 */
package com.kakao.sdk.share.model

class ImageUploadResult(val infos: ImageInfos)

class ImageInfos(val original: ImageInfo)

class ImageInfo(val url: String)
