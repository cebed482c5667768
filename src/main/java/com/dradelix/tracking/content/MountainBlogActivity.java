/*
 * Lists blog posts found for a mountain name and opens a tapped post in the app's web view.
 * onCreate reads the name from the intent, shows it as the toolbar title, binds blogList to a
 * BlogListAdapter and sends the search with the loading view shown. handleMessage appends the
 * returned posts to that same list and refreshes the adapter, or shows an error text, and onResult
 * handles a tapped post.
 */
package com.dradelix.tracking.content;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.AnalyticsConfig;
import obfuscated.app.core.AnalyticsLogger;
import obfuscated.app.core.ApiCallback2;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.BlogListAdapter;
import obfuscated.app.core.ContentService;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.ResultCallback;

public class MountainBlogActivity extends BaseActivity implements ResultCallback {

    public BlogListAdapter blogAdapter;
    /**
     * Shared with blogAdapter, which is built on this list, so posts added in handleMessage appear
     * after refresh.
     */
    public ArrayList blogList;
    public String mountainName = "";

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof MountainModel.BlogObj) {
            FirebaseAnalytics.getInstance(this).logEvent("블로그_상세", new Bundle());
            new AnalyticsLogger(this, null).logEvent("dradelix_mountain_blog_detail", null, new Bundle(), false, AnalyticsConfig.getSessionId());
            MountainModel.BlogObj blogObj = (MountainModel.BlogObj) obj;

            Bundle bundle = new Bundle();
            bundle.putString("title", mountainName);
            bundle.putString("url", blogObj.getLink());
            bundle.putString("where", "blog");
            openActivity(this, CommonWebViewActivity.class, bundle);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            hideLoading();
            switch (msg.what) {
                case 1:
                    hideLoading();
                    ArrayList list = (ArrayList) msg.obj;
                    this.blogList.addAll(list);
                    this.blogAdapter.refresh();
                    break;
                case -1:
                    hideLoading();
                    String errorMessage = (String) msg.obj;
                    if (!"".equals(errorMessage)) {
                        showMessage(errorMessage);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mountain_blog_list);
        // Assigned before showLoading is called further down in this method.
        this.loadingLayout = findViewById(R.id.loadingLayout);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mountainName = bundle.getString("mntn_name", "");
        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(new ModifyInfoListener(this, 11));
        TextView titleText = findViewById(R.id.toolbar_title);
        titleText.setText(mountainName);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        // Created before the adapter so the adapter and handleMessage share the one list.
        this.blogList = new ArrayList();
        RecyclerView listView = findViewById(R.id.listView);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(layoutManager);
        this.blogAdapter = new BlogListAdapter(this.blogList, this);
        listView.setAdapter(this.blogAdapter);
        showLoading();
        HashMap params = ApiClient.defaultParams();
        // The mountain name is the only search term; a bundle without mntn_name sends an empty
        // keyword.
        params.put("search_keyword", mountainName);
        ContentService contentService = ApiClient.client.create(ContentService.class);
        contentService.getMountainBlogs(params).enqueue(new ApiCallback2(this, 2));
        // The list view is logged to Firebase with the mountain name and to the app logger with
        // the session id.
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", mountainName);
        FirebaseAnalytics.getInstance(this).logEvent("블로그_리스트", bundle1);
        new AnalyticsLogger(this, null).logEvent("dradelix_mountain_blog_list", null, new Bundle(), false, AnalyticsConfig.getSessionId());
    }
}
