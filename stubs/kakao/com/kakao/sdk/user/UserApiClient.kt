/*
 * Stand-in for the Kakao SDK's user API (not served; a sign-in service is not rebuilt): it answers
 * with the account that the host has set in [account] (the one a person names in the start command,
 * or a test's own); without one every login and request fails. Logging in keeps a token;
 * consenting to new scopes clears their needs-agreement flags on the account. No KakaoTalk, no
 * network.
 */
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.AccessTokenInfo
import com.kakao.sdk.user.model.User

class UserApiClient {
    /** The Kakao account that signs in, set by the host (the start command or a test); setting it signs the old one out. */
    var account: User?
        get() = user
        set(value) {
            user = value
            token = null
        }
    private var user: User? = null
    private var token: OAuthToken? = null

    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        val signedIn = user ?: return callback(null, IllegalStateException("no Kakao account"))
        val newToken = OAuthToken("kakao-${signedIn.id}")
        token = newToken
        callback(newToken, null)
    }

    fun loginWithNewScopes(context: Context, scopes: List<String>, callback: (OAuthToken?, Throwable?) -> Unit) {
        val current = user
        val kakaoAccount = current?.kakaoAccount
        if (token == null || kakaoAccount == null) return callback(null, IllegalStateException("not logged in"))
        user = current.copy(kakaoAccount = kakaoAccount.copy(
            emailNeedsAgreement = kakaoAccount.emailNeedsAgreement == true && "account_email" !in scopes,
            profileNeedsAgreement = kakaoAccount.profileNeedsAgreement == true && "profile" !in scopes,
            genderNeedsAgreement = kakaoAccount.genderNeedsAgreement == true && "gender" !in scopes,
            ageRangeNeedsAgreement = kakaoAccount.ageRangeNeedsAgreement == true && "age_range" !in scopes))
        callback(token, null)
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        if (token == null) callback(null, IllegalStateException("not logged in")) else callback(user, null)
    }

    fun accessTokenInfo(callback: (AccessTokenInfo?, Throwable?) -> Unit) {
        if (token == null) callback(null, IllegalStateException("not logged in"))
        else callback(AccessTokenInfo(user?.id), null)
    }

    fun logout(callback: (Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    companion object {
        val instance by lazy { UserApiClient() }
    }
}
