/*
 * Stand-in for the Kakao SDK's message template models (the SDK is not served): a feed message of
 * one content (title, image, link, description) and its buttons, each with a link.
 */
package com.kakao.sdk.template.model

data class FeedTemplate(val content: Content, val buttons: List<Button>? = null)

data class Content(val title: String, val imageUrl: String?, val link: Link, val description: String? = null)

data class Link(val webUrl: String? = null, val mobileWebUrl: String? = null)

data class Button(val title: String, val link: Link)
