package obfuscated.app.core;

import com.dradelix.tracking.model.CommentModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's trail comment requests (Retrofit, relative to ApiClient's base URL).
 */
public interface CommentApi {
    @FormUrlEncoded @POST("comment/list")
    Call<CommentModel> getCommentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("comment/save")
    Call<CommentModel> saveComment(@FieldMap Map<String, String> params);

    /** Deletes the member's comment (uid). */
    @FormUrlEncoded @POST("comment/delete")
    Call<CommentModel> deleteComment(@FieldMap Map<String, String> params);
}
