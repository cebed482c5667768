/*
 * Turns a Kakao user lookup into a flat string map for the login callback. If email, gender,
 * profile or age range still needs the user's agreement, it requests those scopes and lets
 * TokenLoginCallback look the user up again with the same map. Otherwise it fills the map and
 * hands it over.
 */
package obfuscated.app.core

import android.content.Context
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.dradelix.tracking.member.LoginActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class UserInfoCallback(activity: LoginActivity, map: HashMap<String, String>, callback: LoginReferrerHandler) : Function2<User?, Throwable?, Unit> {

    val context: Context = activity
    val map: MutableMap<String, String> = map
    /**
     * Typed as KakaoProfileCallback but always built from a LoginReferrerHandler, so the later
     * cast holds.
     */
    val callback: KakaoProfileCallback = callback

    override fun invoke(user: User?, error: Throwable?) {
        // On an error or a null user the callback is told with no profile.
        if (error != null || user == null) {
            callback.loadKakaoProfile(null)
        } else {
            // A null kakaoAccount adds no scopes.
            val list = ArrayList<String>()
            if(user.kakaoAccount?.emailNeedsAgreement == true) {
                list.add("account_email")
            }
            if(user.kakaoAccount?.genderNeedsAgreement == true) {
                list.add("gender")
            }
            if(user.kakaoAccount?.profileNeedsAgreement == true) {
                list.add("profile")
            }
            if(user.kakaoAccount?.ageRangeNeedsAgreement == true) {
                list.add("age_range")
            }


            // For example, a user who has only gender unagreed gets the list [gender], and the map
            // is left unfilled.
            if (list.size > 0) {
                // 사용자가 권한 동의를 해야하는 항목이 있음


                UserApiClient.instance.loginWithNewScopes(
                    this.context,
                    list,
                    callback = TokenLoginCallback(callback, map))
            } else {
                // 추가 권한 동의 필요 없을 경우

                map["member_id"] = user.kakaoAccount?.email ?: ""
                // Every key is always written; missing values become empty strings.
                map["member_pw"] = ""
                map["email"] = user.kakaoAccount?.email ?: ""
                map["nick_name"] = user.kakaoAccount?.profile?.nickname ?: ""
                map["profile"] = user.kakaoAccount?.profile?.profileImageUrl ?: ""
                // The comparison ignores case, so MALE becomes M, FEMALE becomes F, and a null
                // gender or any other value becomes empty.
                if(user.kakaoAccount?.gender?.toString()?.lowercase(Locale.ROOT) == "male") {
                    map["gender"] = "M"
                } else if (user.kakaoAccount?.gender?.toString()?.lowercase(Locale.ROOT) == "female") {
                    map["gender"] = "F"
                } else {
                    map["gender"] = ""
                }
                (callback as LoginReferrerHandler).loadKakaoProfile(map)

            }
        }
    }
}
