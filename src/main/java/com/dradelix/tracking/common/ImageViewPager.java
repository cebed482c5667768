package com.dradelix.tracking.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradelix.tracking.R;

import java.util.ArrayList;

import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.PhotoPagerAdapter;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.PageChangeListener;
import obfuscated.app.core.PhotoButtonListener;
import obfuscated.app.core.TrackingUtils;

public class ImageViewPager extends BaseActivity {
    public ArrayList fileList;
    public ArrayList sourceTitleList;
    public ArrayList sourceLinkList;
    public ArrayList trailUidList;
    public ArrayList mntnCodeList;
    public ArrayList mntnNameList;
    /** 처음 시작 인덱스. */
    public static final int initialIndex = 0;
    public TextView countView;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewpager);
        TrackingUtils.applyTranslucentStatusBar(this, 0, findViewById(R.id.toolbar));
        Intent intent = getIntent();

        // The caller must supply a "bundle" extra containing "file_list". Both are dereferenced
        // without null checks.
        Bundle bundle = intent.getBundleExtra("bundle");
        fileList = (ArrayList) bundle.getSerializable("file_list");
        sourceTitleList = (ArrayList) bundle.getSerializable("source_title_list");
        sourceLinkList = (ArrayList) bundle.getSerializable("source_link_list");
        trailUidList = (ArrayList) bundle.getSerializable("trail_uid_list");
        mntnCodeList = (ArrayList) bundle.getSerializable("mntn_code");
        mntnNameList = (ArrayList) bundle.getSerializable("mntn_name");

        // In preview mode, the title and the save and cancel buttons are shown.
        boolean preview_yn = bundle.getBoolean("preview_yn", false); // 미리보기인지 아닌지.
        // 0부터가 기본값.
        int selectedIdx = bundle.getInt("sel_idx", 0);

        TextView photoTitle = findViewById(R.id.photoPreviewTitle);
        ConstraintLayout btnLayout = findViewById(R.id.btnLayout);

        if (preview_yn) {
            photoTitle.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.VISIBLE);
        } else {
            photoTitle.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
        }
        // Setting Toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(new ModifyInfoListener(this, 8));
        countView = toolbar.findViewById(R.id.toolbar_fileCnt);
        // The counter is hidden when there is one file or none.
        if (fileList.size() > 1) {
            String curIndex = "" + (selectedIdx + 1) + " / " + fileList.size();
            countView.setText(curIndex);
        }else{
            countView.setVisibility(View.GONE);
        }

        View photoSaveButton = findViewById(R.id.photoSaveBtn);
        photoSaveButton.setOnClickListener(new PhotoButtonListener(this, 0));

        View photoCancelButton = findViewById(R.id.photoCancelBtn);
        photoCancelButton.setOnClickListener(new PhotoButtonListener(this, 1));
        // Setting ViewPager
        ViewPagerFixed imagePager = findViewById(R.id.image_pager);
        // PhotoPagerAdapter receives this activity twice, once as the context and once as its owner.
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(this, this);
        imagePager.setAdapter(photoPagerAdapter);

        // Binding ViewPager and SelectedIdx
        imagePager.setCurrentItem(selectedIdx);
        // The listener is attached after setCurrentItem, so it does not see the initial move. That
        // is why the counter text is set above.
        imagePager.addOnPageChangeListener(new PageChangeListener(this, 0));

    }
}
