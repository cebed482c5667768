package obfuscated.app.core;

import com.dradelix.tracking.model.MountainModel;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app server's main-screen and route content requests (Retrofit, relative to ApiClient's
 * base URL), each with the map of ApiClient.defaultParams plus its fields.
 */
public interface ContentService {
    @FormUrlEncoded @POST("main/info")
    Call<MountainModel> getMainInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("main/regionMountainList")
    Call<MountainModel> getRegionMountainList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/mountainDetail")
    Call<MountainModel> getMountainDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/strollDetail")
    Call<MountainModel> getStrollDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/famousMountainMap")
    Call<MountainModel> getFamousMountain(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/blogList")
    Call<MountainModel> getMountainBlogs(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/mountainList")
    Call<MountainModel> getMountainRoutes(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("content/strollList")
    Call<MountainModel> getStrollRoutes(@FieldMap Map<String, String> params);

    /** Deletes a famous-mountain photo (uid) of the member. */
    @FormUrlEncoded @POST("famous/photoDelete")
    Call<MountainModel> deleteFamousPhoto(@FieldMap Map<String, String> params);

    /** A route file (route JSON or GPX) by the absolute URL that a detail reply gave. */
    @Streaming @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
