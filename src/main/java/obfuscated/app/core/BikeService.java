package obfuscated.app.core;

import com.dradelix.tracking.model.BikeModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's bike route requests (Retrofit, relative to ApiClient's base URL).
 */
public interface BikeService {
    @FormUrlEncoded @POST("bike/list")
    Call<BikeModel> getBikeRoutes(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("bike/detail")
    Call<BikeModel> getBikeDetail(@FieldMap Map<String, String> params);
}
