/*
 * Stand-in for the Kakao SDK's OAuth token (the SDK is not served; a sign-in service is not
 * rebuilt): the access token that UserApiClient's login hands to its callback.
 */
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String)
