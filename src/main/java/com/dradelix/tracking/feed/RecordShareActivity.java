/*
 * Shows a shareable card for a finished record: a map image plus distance, pace, time and
 * elevation, all read from the intent's "bundle" extra, along with share buttons. captureView
 * draws a layout into a new bitmap, and saveCaptureImage does this for captureLayout and stores
 * the result in the cache under a dated name. Both need the layout to have been measured.
 */
package com.dradelix.tracking.feed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;

import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CommonUtils;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.ShareClickListener;

/**
 * 기록상세내 공유화면
 */
public class RecordShareActivity extends BaseActivity {
    /**
     * The card area that saveCaptureImage draws into the image to be shared.
     */
    public ConstraintLayout captureLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_share);

        final TextView titleText = findViewById(R.id.toolbar_title);
        titleText.setText(R.string.feedDetail_shareTitleText);

        // 이미지 로드
        RequestManager requestManager = Glide.with(this);
        // 지도 이미지 정보 전달
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Each missing value falls back to a placeholder: "" for the map URL, "0.0" for distance,
        // "00:00" for pace, and "0" for time and elevation.
        String mapImageUrl = bundle.getString("mapUrl","");
        String totalDistance = bundle.getString("distance","0.0");
        String pace = bundle.getString("pace","00:00");
        String paceUnit = bundle.getString("paceUnit","페이스");
        String totalTime = bundle.getString("activityTime", "0");
        String totalAltitude = bundle.getString("elevation", "0");

        captureLayout = findViewById(R.id.mapImageLayout);
        ImageView mapImageView = findViewById(R.id.mapImageView);
        TextView distanceText = findViewById(R.id.distanceView);
        TextView paceText = findViewById(R.id.paceView);
        TextView paceUnitText = findViewById(R.id.paceUnit);
        TextView activityTimeText = findViewById(R.id.activityTimeView);
        TextView elevationText = findViewById(R.id.elevationView);

        // Glide loads the map image asynchronously, so a capture taken before the load finishes
        // won't show it.
        requestManager
                .load(mapImageUrl)
                .into(mapImageView);
        distanceText.setText(totalDistance);
        paceText.setText(pace);
        paceUnitText.setText(paceUnit);
        activityTimeText.setText(totalTime);
        elevationText.setText(totalAltitude);

        // 공유버튼 영역
        findViewById(R.id.shareLayout).setOnClickListener(new ShareClickListener(this, 0));
        // 인스타그램
        findViewById(R.id.instagramShareCardView).setOnClickListener(new ShareClickListener(this, 1));
        // 카카오톡
        findViewById(R.id.kakaoShareCardView).setOnClickListener(new ShareClickListener(this, 2));
        // 페이스북
        findViewById(R.id.facebookShareCardView).setOnClickListener(new ShareClickListener(this, 3));
    }

    // 이미지추출
    public static Bitmap captureView(ConstraintLayout cpLayout) {

        // The layout must already be measured, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException. ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(cpLayout.getWidth(), cpLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if ((Object) cpLayout instanceof SurfaceView){
            SurfaceView view = (SurfaceView) (Object) cpLayout;
            view.setZOrderOnTop(true);
            view.draw(canvas);
            view.setZOrderOnTop(false);
        }else{
            // draw paints the layout and its children onto the bitmap as they look right now.
            cpLayout.draw(canvas);
        }
        return bitmap;
    }

    // 공유할 캡처 이미지를 파일로 저장한다
    public final String saveCaptureImage() {
        final Bitmap bitmap = captureView(captureLayout);
        // The name is "share_" plus the eight-digit year, month and day, so captures made on the
        // same day get the same name.
        String fileName = "share_" + CommonUtils.formatNow("yyyyMMdd");
        // Returns whatever string saveBitmapToCache gives back for the saved bitmap.
        return CommonUtils.saveBitmapToCache(RecordShareActivity.this, bitmap, fileName);
    }
}
