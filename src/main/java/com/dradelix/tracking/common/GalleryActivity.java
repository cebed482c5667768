package com.dradelix.tracking.common;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;

import obfuscated.app.core.ActionCallback;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.ClickListener;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.GalleryAdapter;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.PermissionCallback;
import obfuscated.app.core.PermissionRequest;
import obfuscated.app.core.ThumbnailAdapter;

/**
 * 갤러리
 */
public class GalleryActivity extends BaseActivity {
    public String mode = "image";
    public GalleryAdapter galleryAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView selectButton;
    public View lastLine;
    public String action;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);

        // loadingLayout is a field inherited from BaseActivity.
        loadingLayout = findViewById(R.id.loadingLayout);

        // 툴바 설정.
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(R.string.gallery_title);
        titleView.setOnClickListener(new ClickListener(this, 0));
        action = getIntent().getAction();
        // An intent action is required. Without one, the activity closes right away.
        if (action == null) {
            finish();
            return;
        }
        // The mode defaults to "image" when the extra is missing.
        if (getIntent().getStringExtra("mode") == null) mode = "image";
        else mode = getIntent().getStringExtra("mode");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.slide_from_bottom_layout);

        recyclerView = findViewById(R.id.galleryRecyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.scheduleLayoutAnimation();

        // The item width is computed for the same 2 columns used by the grid.
        CommonUtils.calcItemWidth(this, 20f, 2);

        RequestManager imageLoader = Glide.with(this);

        galleryAdapter = new GalleryAdapter(this, imageLoader, new ActionCallback(this, 21), mode);
        thumbnailAdapter = new ThumbnailAdapter(this, imageLoader, new ActionCallback(this, 21));
        // The screen starts on the thumbnail list. The gallery adapter is swapped in later, and
        // back navigation returns here.
        recyclerView.setAdapter(thumbnailAdapter); //Initial

        // The action is compared case-insensitively. Any other action leaves multiSelect at the
        // adapter's own value.
        if(action.equalsIgnoreCase("com.example.tracking.ACTION_MULTIPLE_PICK")){
            galleryAdapter.multiSelect = true; // 다중선택 가능.
        }else if(action.equalsIgnoreCase("com.example.tracking.ACTION_PICK")){
            galleryAdapter.multiSelect = false;
        }

        selectButton = findViewById(R.id.selectBt);
        selectButton.setOnClickListener(new ClickListener(this, 1));
        lastLine = findViewById(R.id.lastLine);

        // Permissions depend on the API level: 34+ asks for selected visual media plus images, 33
        // for images, 30–32 for read storage, and older versions for both read and write storage.
        String [] permissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ? new String[] {Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES}
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? new String[] {Manifest.permission.READ_MEDIA_IMAGES}
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ? new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.listener = new PermissionCallback(this, 1);
        permissionRequest.deniedMessage = permissionRequest.context.getText(R.string.permission_notAllowMsg);
        permissionRequest.permissions = permissions;
        permissionRequest.request();

    };
    @Override
    public final void onBackPressed() {
        // Pressing back while the gallery list is shown returns to the thumbnails. Pressing back
        // on the thumbnails closes the activity.
        if (galleryAdapter.equals(recyclerView.getAdapter())){
            recyclerView.setAdapter(thumbnailAdapter);
        } else {
            finish();
        }
    }
}
