package obfuscated.app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradelix.tracking.feed.FeedDetailMapNaverActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.MemberModel;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

/**
 * A trail photo's marker on a trail's map (the detail's or the full map's): once the photo has
 * loaded into the marker view's round image, the view is drawn into the marker's icon and the
 * marker goes on the screen's map at the photo's place, its z index the photo's number.
 */
public final class TrailMarkerTarget extends CustomTarget<Drawable> {
    public final Object activity;
    public final CircularImageView imageView;
    public final MemberModel.ImageObj image;
    public final View markerView;
    public final int index;

    public TrailMarkerTarget(Object activity, CircularImageView imageView, MemberModel.ImageObj image, View markerView, int index) {
        this.activity = activity;
        this.imageView = imageView;
        this.image = image;
        this.markerView = markerView;
        this.index = index;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        imageView.setImageDrawable(resource);
        int size = CommonUtils.dpToPx(imageView.getContext(), 40f);
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        markerView.measure(spec, spec);
        markerView.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        markerView.draw(new Canvas(bitmap));
        NaverMap map = activity instanceof FeedDetailNaverActivity
                ? ((FeedDetailNaverActivity) activity).naverMap : ((FeedDetailMapNaverActivity) activity).naverMap;
        Marker marker = new Marker();
        marker.setPosition(new LatLng(image.getLatitude(), image.getLongitude()));
        marker.setIcon(new MarkerIcon(bitmap));
        marker.setWidth(size);
        marker.setHeight(size);
        marker.setZIndex(index);
        marker.setMap(map);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
