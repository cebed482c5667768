/*
 * Handles the Kakao login result: an error reports a null profile, and success requests the
 * current user with the same callback and extras map.
 */
package obfuscated.app.core

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User

class TokenLoginCallback(val callback: KakaoProfileCallback, val extras: MutableMap<String,String>) : Function2<OAuthToken?, Throwable?, Unit> {

    override fun invoke(token: OAuthToken?, error: Throwable?) {

        if (error != null) {
            // The login callback is told with no profile.
            callback.loadKakaoProfile(null)
        } else {
            // The token itself is never read; success only triggers the user lookup.
            UserApiClient.instance.me(callback = KakaoProfileLambda(0, callback, extras) as (User?, Throwable?) -> Unit)
        }
    }
}
