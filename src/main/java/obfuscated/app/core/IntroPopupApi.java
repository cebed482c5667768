package obfuscated.app.core;

import com.dradelix.tracking.model.NotiModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's intro popup request (Retrofit, relative to ApiClient's base URL).
 */
public interface IntroPopupApi {
    @FormUrlEncoded @POST("intro/popup")
    Call<NotiModel> fetchIntroPopup(@FieldMap Map<String, String> params);
}
