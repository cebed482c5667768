package obfuscated.app.core;

import java.util.Map;

/**
 * Receives the Kakao profile collected after a Kakao login (the member's id, e-mail, nickname,
 * picture and gender) to log in with it; LoginReferrerHandler implements it.
 */
public interface KakaoProfileCallback {
    void loadKakaoProfile(Map map);
}
