package obfuscated.app.core.common;

import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.CommentModel;
import com.dradelix.tracking.model.MemberModel;
import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.ReplyCallback;
import obfuscated.app.core.RouteCallback;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The trail detail's replies, by kind: 2 the trail (message 1); 3 its GPX file: one distance label
 * per point into the screen's elevationLabels, then the points (message 2), their elevations
 * (message 3) and the speeds between them in km/h (message 4); 0 the map image upload (message 7).
 * Replies that the screen checks itself go on whole: 5 the modify (message 8), 1 the delete
 * (message 9); 4 the comment save (message 10) goes on when saved. A failed or refused request is
 * message -1 with the server's text ("" when it has none).
 */
public final class FeedDetailCallback extends ReplyCallback {
    public final FeedDetailNaverActivity activity;

    public FeedDetailCallback(FeedDetailNaverActivity activity, int kind) {
        super(activity, kind);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (kind == 3) {
                readRoute((ResponseBody) response.body());
                return;
            }
            Object body = response.body();
            int what = kind == 2 ? 1 : kind == 0 ? 7 : kind == 5 ? 8 : kind == 1 ? 9 : 10;
            String code = null;
            String message = null;
            if (body instanceof MemberModel) {
                code = ((MemberModel) body).getCode();
                message = ((MemberModel) body).getResMsg();
            } else if (body instanceof CommentModel) {
                code = ((CommentModel) body).getCode();
                message = ((CommentModel) body).getResMsg();
            }
            if (body != null && (what == 8 || what == 9 || "0".equals(code))) {
                send(what, body);
            } else {
                send(-1, message != null ? message : "");
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    private void readRoute(ResponseBody body) throws Exception {
        ArrayList<LatLng> points = new ArrayList<>();
        List<Float> elevations = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        RouteCallback.readGpx(body.byteStream(), points, elevations, times);
        List<Float> speeds = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            long millis = times.get(i) - times.get(i - 1);
            float meters = CommonUtils.distanceMeters(points.get(i - 1).latitude, points.get(i - 1).longitude, points.get(i).latitude, points.get(i).longitude);
            speeds.add(millis > 0 ? meters * 3600f / millis : 0f);
        }
        activity.elevationLabels.clear();
        activity.elevationLabels.addAll(CommonUtils.buildDistanceLabels(points));
        send(2, points);
        send(3, elevations);
        send(4, speeds);
    }
}
