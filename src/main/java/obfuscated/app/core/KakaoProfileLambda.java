/*
 * Two-argument Kotlin function whose behaviour is chosen by kind. Kind 0 is a result callback
 * taking a Kakao User and an error. On success it copies the account email, nickname, profile
 * image URL and a one-letter gender code into the captured string map, then hands the map to the
 * captured KakaoProfileCallback; otherwise it hands over null. Any other kind writes its second
 * argument into a captured CoroutineContext array at a captured running index, so repeated calls
 * fill the array in order.
 */
package obfuscated.app.core;

import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class KakaoProfileLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the profile callback, and every other value is the array
     * filler.
     */
    public final int kind;
    /**
     * In kind 0 the KakaoProfileCallback; otherwise the CoroutineContext array being filled.
     */
    public final Object captured;
    /**
     * In kind 0 the map that receives the profile; otherwise the IntRef holding the next free
     * array slot.
     */
    public final Object captured2;

    public KakaoProfileLambda(int kind, Object captured, Object captured2) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.captured2 = captured2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;

        int kind = this.kind;
        Object captured2 = this.captured2;
        Object captured = this.captured;
        switch (kind) {
            case 0:

                User user = (User) p1;
                Throwable error = (Throwable) p2;
                // When there is an error, its message is read, the map is left unchanged and the
                // login callback is told with no profile.
                if (error != null) {
                    error.getMessage();
                    ((KakaoProfileCallback) captured).loadKakaoProfile(null);
                    return result;
                }
                // A null user with no error also leaves the map unfilled and tells the callback.
                if (user != null) {
                    // On this path captured must also be a LoginReferrerHandler, or the final cast
                    // throws ClassCastException after the map has been filled.
                    Map<String, String> map = ((Map<String, String>) captured2);
                    Account idAccount = user.getKakaoAccount();
                    String memberId;
                    // Both member_id and email come from the account email; a missing account or
                    // email gives the empty string.
                    if (idAccount == null || (memberId = idAccount.getEmail()) == null) {
                        memberId = "";
                    }

                    map.put("member_id", memberId);
                    map.put("member_pw", "");
                    Account emailAccount = user.getKakaoAccount();
                    String email;
                    if (emailAccount == null || (email = emailAccount.getEmail()) == null) {
                        email = "";
                    }
                    map.put("email", email);
                    Account nickAccount = user.getKakaoAccount();
                    Profile nickProfile;
                    String nickname;
                    if (nickAccount == null || (nickProfile = nickAccount.getProfile()) == null
                            || (nickname = nickProfile.getNickname()) == null) {
                        nickname = "";
                    }
                    map.put("nick_name", nickname);
                    Account imageAccount = user.getKakaoAccount();
                    Profile imageProfile;
                    String profileImageUrl;
                    if (imageAccount == null || (imageProfile = imageAccount.getProfile()) == null
                            || (profileImageUrl = imageProfile.getProfileImageUrl()) == null) {
                        profileImageUrl = "";
                    }
                    map.put("profile", profileImageUrl);
                    Account genderAccount = user.getKakaoAccount();
                    Object gender;
                    if (genderAccount == null || (gender = genderAccount.getGender()) == null) {
                        gender = "";
                    }
                    // Gender is compared by its lowercased toString, so a value printing as MALE
                    // becomes male and maps to M, and FEMALE maps to F. Anything else, or an
                    // absent gender, maps to the empty string.
                    String toLowerCase = gender.toString().toLowerCase(Locale.ROOT);
                    if (Intrinsics.areEqual(toLowerCase, "male")) {
                        map.put("gender", "M");
                    } else if (Intrinsics.areEqual(gender.toString().toLowerCase(Locale.ROOT), "female")) {
                        map.put("gender", "F");
                    } else {
                        map.put("gender", "");
                    }
                    ((LoginReferrerHandler) ((KakaoProfileCallback) captured)).loadKakaoProfile(map);
                    return result;
                } else {
                    ((KakaoProfileCallback) captured).loadKakaoProfile(null);
                    return result;
                }

            default:
                // The first argument is ignored in this branch.
                CoroutineContext.Element trace = (CoroutineContext.Element) p2;
                CoroutineContext[] elements = (CoroutineContext[]) captured;
                Ref.IntRef index = (Ref.IntRef) captured2;
                // Post-increment writes the slot and advances the shared index: with index 2 the
                // element lands in elements[2] and index becomes 3. Going past the array length
                // throws ArrayIndexOutOfBoundsException.
                elements[index.element++] = trace;
                return result;
        }
    }
}
