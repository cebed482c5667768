/*
 * Shows the comment list for one feed entry, where the user can save comments, pick a reply target
 * and request deletions. onCreate reads the feed uid, wires the list and input views, and calls
 * loadComments, whose network callback reports back through handleMessage. Adapter taps arrive in
 * onResult, which either stores a reply target in targetMemberId and targetUid or sends a delete
 * request. After the results in cases 2 and 3, clearTarget and then resetCommentList run, and case
 * 2 also posts a refresh event so other screens can reload the feed.
 */
package com.dradelix.tracking.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.CommentModel;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.CommentAdapter;
import obfuscated.app.core.CommentApi;
import obfuscated.app.core.ListReloadTask;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.MultiHandler;
import obfuscated.app.core.CommentClickListener;
import obfuscated.app.core.CommentCallback;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.UiTask;

/**
 * 피드 댓글 목록 화면
 */
public class FeedCommentActivity extends BaseActivity implements ResultCallback {

    public EditText commentInput;
    public CommentAdapter commentAdapter;
    /**
     * The same list object is handed to every CommentAdapter built here, so it is changed in place
     * and never replaced: case 1 appends to it and resetCommentList clears it.
     */
    public ArrayList comments;
    public RecyclerView commentListView;

    public String feedUid;
    /**
     * An empty id and uid "0" mean there is no reply target. onResult fills them from a tapped
     * comment, and clearTarget restores these defaults.
     */
    public String targetMemberId = "", targetUid = "0";
    public TextView targetMemberText;
    public ConstraintLayout targetMemberLayout;
    public RequestManager requestManager;

    @Override
    public final void handleMessage(final Message msg) {
        // Every branch runs inside this try, so a cast failure on an unexpected msg.obj type is
        // printed and dropped instead of reaching the looper.
        try {
            hideLoading();
            switch (msg.what) {
                case -1: {
                    hideLoading();
                    String response = (String) msg.obj;
                    // An empty error text from the callback falls back to the generic
                    // communication-error string.
                    if (!"".equals(response)) {
                        showMessage(response);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                }
                case 1:
                    hideLoading();
                    // The new page is appended, not swapped in, so a reload has to clear the list
                    // first, as resetCommentList does, or entries would appear twice.
                    comments.addAll((ArrayList) msg.obj);
                    commentAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    hideLoading();
                    CommentModel model = (CommentModel) msg.obj;
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The input method manager goes to a UiTask that runs 100 ms later on the
                    // activity's handler, not right away.
                    handler.postDelayed(new UiTask(FeedCommentActivity.this, imm2, 23, 0), 100L);
                    String errorMessage = model.getResMsg();
                    // A non-empty resMsg from the server replaces the default save-done text.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        showMessage(model.getResMsg());
                    } else {
                        showMessage(getString(R.string.comm_saveDone));
                    }
                    Bundle bundle = new Bundle();
                    // EventBus delivers this bundle to every registered subscriber, and only those
                    // that read the exact "feed_refrash" key will see the "Y" value.
                    bundle.putString("feed_refrash", "Y");
                    EventBus.getDefault().post(new BundleEvent(bundle));
                    clearTarget();
                    resetCommentList();
                    break;
                case 3:
                    CommentModel models = (CommentModel) msg.obj;
                    // A resMsg that is empty but not null still takes the message branch here,
                    // unlike the isEmpty test in case 2. The refresh event is posted only when
                    // resMsg is null.
                    if (models.getResMsg() != null) {
                        showMessageWithAction(models.getResMsg(), new MultiHandler(FeedCommentActivity.this,6));
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("feed_refrash", "Y");
                        EventBus.getDefault().post(new BundleEvent(bundle1));
                    }
                    clearTarget();
                    resetCommentList();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_comment_list);// 2.화면 레이아웃 지정
        loadingLayout = findViewById(R.id.loadingLayout);
        findViewById(R.id.toolbar_arrowLayout).setOnClickListener(new ModifyInfoListener(this, 13));
        // The launching intent must carry a "bundle" extra, or bundle is null and getString
        // throws. A missing uid defaults to "0".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        feedUid = bundle.getString("uid", "0");
        TextView titleText = findViewById(R.id.toolbar_title); // 7.화면 타이틀 설정
        titleText.setText(R.string.feedDetail_commentTitleText);
        requestManager = Glide.with(this);
        comments = new ArrayList<>();
        // 댓글리스트
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        commentListView =  findViewById(R.id.listView);
        commentListView.setHasFixedSize(true);
        commentListView.setLayoutManager(layoutManager);
        // The adapter gets this activity as its ResultCallback, and that is how taps reach
        // onResult.
        commentAdapter = new CommentAdapter(FeedCommentActivity.this, requestManager, comments, this);
        commentListView.setAdapter(commentAdapter);
        // 댓글입력
        commentInput = findViewById(R.id.commentInputView);
        findViewById(R.id.commentSaveBt).setOnClickListener(new CommentClickListener(this,0));//댓글저장
        targetMemberText = findViewById(R.id.targetMemberView);
        targetMemberLayout = findViewById(R.id.targetMemberViewLayout);
        findViewById(R.id.targetMemberCancel).setOnClickListener(new CommentClickListener(this,1));
        loadComments();// 댓글에 대한 데이터 요청
    }
    public final void loadComments(){
        // Loading is shown here and hidden by handleMessage, which calls hideLoading before it
        // dispatches.
        showLoading();
        HashMap kv = ApiClient.defaultParams();
        kv.put("trail_uid", feedUid);
        ApiClient.client.create(CommentApi.class).getCommentList(kv).enqueue(new CommentCallback(this, 0));
    }

    public final void clearTarget(){
        targetMemberText.setText("");
        targetMemberLayout.setVisibility(View.GONE);
        targetMemberId = "";
        targetUid = "0";
    }
    @Override
    public final void onResult(Object datas) {
        // The two payload kinds are checked separately: a map picks a reply target, and a string
        // is a comment uid sent to deleteComment with code 2.
        if (datas instanceof HashMap){// 삭제된 회원 대응
            HashMap targetMemberData = ((HashMap) datas);
            // If the nickname equals the fixed withdrawn-member marker, the deleted-member message
            // is shown and the current target stays as it was.
            if (TextUtils.equals("탈퇴회원", (String) targetMemberData.get("to_nick_name"))) {
                showMessage(getString(R.string.feedDetail_deletedMemberText));
            } else {
                targetMemberLayout.setVisibility(View.VISIBLE);
                // Example: a nickname "runner" is shown as "@runner", and its to_member_id and
                // to_uid become the reply target.
                targetMemberText.setText("@" + (String) targetMemberData.get("to_nick_name"));
                targetMemberId = (String) targetMemberData.get("to_member_id");
                targetUid = (String) targetMemberData.get("to_uid");
            }
        }
        if (datas instanceof String){
            String commentUid = datas.toString();
            HashMap kv = ApiClient.defaultParams();
            kv.put("uid", commentUid);
            ApiClient.client.create(CommentApi.class).deleteComment(kv).enqueue(new CommentCallback(this, 2));
        }
    }
    public final void resetCommentList(){
        // The list is cleared and the old adapter notified before the adapter is swapped. The new
        // adapter wraps the same, now empty, list.
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        commentAdapter = new CommentAdapter(FeedCommentActivity.this, requestManager, comments, this);
        commentListView.setAdapter(commentAdapter);
        try {
            runOnUiThread(new ListReloadTask(this, 11));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
