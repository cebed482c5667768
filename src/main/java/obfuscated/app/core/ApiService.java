/*
 * Declares the server's endpoints for Retrofit to turn into Call objects; no request is sent until
 * a caller executes or enqueues the returned Call. The member, version and trail endpoints answer
 * with MemberModel, the config and famous-mountain endpoints with MountainModel, and downloadGpx
 * with the raw body. Form endpoints send each map entry as a url-encoded field. Multipart
 * endpoints send each map entry as a named part, followed by the file parts in list order.
 */
package obfuscated.app.core;

import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app server's member, trail and famous-mountain requests (Retrofit, relative to
 * ApiClient's base URL). Form requests take the map of ApiClient.defaultParams plus their
 * fields; uploads take the text parts of ApiClient.signedParams and a list of file parts.
 */
public interface ApiService {
    /**
     * Like every form endpoint here, a null map, key or value makes Retrofit throw when the
     * request is built, so callers must fill every field.
     */
    @FormUrlEncoded @POST("member/login")
    Call<MemberModel> requestLogin(@FieldMap Map<String, String> params);

    /**
     * The map's text parts go first and the file parts follow in list order, so the server gets
     * both in one request.
     */
    @Multipart @POST("member/join")
    Call<MemberModel> requestJoin(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    @FormUrlEncoded @POST("member/signup")
    Call<MemberModel> signup(@FieldMap Map<String, String> params);

    /**
     * Posts to member/mainInfo, which is not a path named after the method. The reply is a
     * MemberModel, the type that ApiResultCallback casts for every kind but 1 and 2.
     */
    @FormUrlEncoded @POST("member/mainInfo")
    Call<MemberModel> getMemberInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("member/profile")
    Call<MemberModel> getProfile(@FieldMap Map<String, String> params);

    @Multipart @POST("member/profileUpdate")
    Call<MemberModel> updateProfile(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    @FormUrlEncoded @POST("member/changePassword")
    Call<MemberModel> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("member/changeNickname")
    Call<MemberModel> changeNickname(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("member/withdraw")
    Call<MemberModel> withdraw(@FieldMap Map<String, String> params);

    /**
     * In ApiResultCallback, kind 4 stores TrackingUtils.getNewFcmToken() as the token only when
     * the code is "0". A refused reply there sends nothing to the screen.
     */
    @FormUrlEncoded @POST("member/updateToken")
    Call<MemberModel> updateFcmToken(@FieldMap Map<String, String> params);

    /**
     * The two methods below share member/challengeList and differ only in their map. A caller must
     * put pageIdx or allDataYn in it to get one page or all stamps.
     */
    @FormUrlEncoded @POST("member/challengeStatus")
    Call<MemberModel> requestChallengeStatus(@FieldMap Map<String, String> params);

    /** One page (pageIdx) of the member's stamps. */
    @FormUrlEncoded @POST("member/challengeList")
    Call<MemberModel> requestChallengeList(@FieldMap Map<String, String> params);

    /** All of the member's stamps (allDataYn=Y). */
    @FormUrlEncoded @POST("member/challengeList")
    Call<MemberModel> getStampList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("app/version")
    Call<MemberModel> checkVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("trail/list")
    Call<MemberModel> getTrailList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("trail/detail")
    Call<MemberModel> getTrailDetail(@FieldMap Map<String, String> params);

    @Multipart @POST("trail/upload")
    Call<MemberModel> uploadTrail(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    @Multipart @POST("trail/mapUpload")
    Call<MemberModel> uploadTrailMap(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    @FormUrlEncoded @POST("trail/delete")
    Call<MemberModel> deleteTrail(@FieldMap Map<String, String> params);

    /**
     * Same part layout as trail/upload: the map's text parts first, then the files.
     */
    @Multipart @POST("trail/update")
    Call<MemberModel> updateTrail(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    /** A trail's GPX file, by the absolute URL that the trail detail gave. */
    @Streaming @GET
    Call<ResponseBody> downloadGpx(@Url String url);

    /** The tracking settings: the recording panel's point filter and its notice. */
    @FormUrlEncoded @POST("app/config")
    Call<MountainModel> getAppConfig(@FieldMap Map<String, String> params);

    /**
     * The famous-mountain calls answer with MountainModel, the type that ApiResultCallback casts
     * for kinds 1 and 2.
     */
    @FormUrlEncoded @POST("famous/detail")
    Call<MountainModel> fetchMountain(@FieldMap Map<String, String> params);

    /** The famous mountain's videos. */
    @FormUrlEncoded @POST("famous/videoList")
    Call<MountainModel> fetchMountainVideos(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("famous/photoList")
    Call<MountainModel> fetchPhotos(@FieldMap Map<String, String> params);

    @Multipart @POST("famous/photoUpload")
    Call<MountainModel> uploadPhotos(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
}
