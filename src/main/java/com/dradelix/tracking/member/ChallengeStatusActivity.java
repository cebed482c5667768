/*
 * Shows a member's challenge stamp summary and a paged list of challenge entries, and opens an
 * entry's feed detail when one is picked. onCreate wires the views, adapter and scroll listener,
 * then enqueues requestChallengeStatus. handleMessage acts on message codes: 10 fills the summary
 * and then starts paging through loadPage, 20 appends one page, and -1 shows an error. The list,
 * the adapter and pageIndex are shared state: loadPage sends the current pageIndex and each page
 * result advances it. onResult acts on a challenge item handed to it, and updateTabs restyles the
 * two tab buttons from tabType.
 */
package com.dradelix.tracking.member;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.RequestManager;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.ResultCallback;
import obfuscated.app.core.PagingScrollListener;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.ResponseCallback;
import obfuscated.app.core.ChallengeListAdapter;
import obfuscated.app.core.ChallengeClickListener;

public class ChallengeStatusActivity  extends BaseActivity implements ResultCallback {

    public TextView totalButton, listButton;
    public TextView doneCountText, statusTitleText;
    public TextView bottomInfoText1, bottomInfoText2, bottomInfoText3;
    public TextView giftButton;

    public ChallengeListAdapter adapter;
    /**
     * The list handed to the adapter; handleMessage clears and appends to this same object and
     * then calls notifyDataSetChanged.
     */
    public ArrayList challengeList;

    /**
     * Next page number to request, starting at 1; loadPage sends it as pageIdx and each page
     * result adds one, so a result arriving while it is still 1 clears the list first.
     */
    public int pageIndex = 1;
    /**
     * Total count taken from the latest page response.
     */
    public int totalData = 0;

    /**
     * updateTabs highlights the total tab only when this equals "status"; any other value
     * highlights the list tab.
     */
    public String tabType = "status";
    public ConstraintLayout topLayout, tabGb1Layout, tabGb2Layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_challenge_status);
        TrackingUtils.applyTranslucentStatusBar(this, 30, findViewById(R.id.toolbar));

        View arrowLayout = findViewById(R.id.toolbar_arrowLayout);
        arrowLayout.setOnClickListener(new ModifyInfoListener(this, 15));
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.challenge_title);

        this.totalButton = this.findViewById(R.id.stampTotalBt);
        this.listButton = this.findViewById(R.id.stampListBt);
        this.doneCountText = this.findViewById(R.id.stampDoneCount);
        this.statusTitleText = this.findViewById(R.id.stampStatusTitle3);
        this.giftButton = this.findViewById(R.id.challengeGiftBt);
        this.bottomInfoText1 = this.findViewById(R.id.bottomInfomationText1);
        this.bottomInfoText2 = this.findViewById(R.id.bottomInfomationText2);
        this.bottomInfoText3 = this.findViewById(R.id.bottomInfomationText3);

        this.topLayout = this.findViewById(R.id.topLayout);
        this.tabGb1Layout = this.findViewById(R.id.tabGb1Layout);
        this.tabGb2Layout = this.findViewById(R.id.tabGb2Layout);

        this.totalButton.setOnClickListener(new ChallengeClickListener(this, 0));
        this.listButton.setOnClickListener(new ChallengeClickListener(this, 1));
        this.giftButton.setOnClickListener(new ChallengeClickListener(this, 2));

        RequestManager glideRequester = Glide.with(this);

        this.challengeList = new ArrayList();
        // Glide.with(this) ties the adapter's image loads to this activity's lifecycle.
        this.adapter = new ChallengeListAdapter(glideRequester, this.challengeList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        RecyclerView recyclerView = this.findViewById(R.id.historyListView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager, 1));

        HashMap params = ApiClient.defaultParams();
        ApiService service = ApiClient.client.create(ApiService.class);
        // This is the only request started in this method; the list is requested later, when case
        // 10 of handleMessage calls loadPage.
        service.requestChallengeStatus(params).enqueue(new ResponseCallback(this, 0));
    }

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof MemberModel.ChallengeObj) {
            MemberModel.ChallengeObj item = (MemberModel.ChallengeObj) obj;
            // A null or empty trail name stops here with the empty-feed message instead of opening
            // the detail screen.
            if (TextUtils.isEmpty(item.getTrail_name())) {
                this.showMessage(this.getString(R.string.challenge_emptyFeedMessage));
                return;
            }

            Bundle bundle = new Bundle();
            // Concatenating with "" stores the uid as a String under "uid", whatever type the
            // getter returns.
            bundle.putString("uid", item.getTrail_uid() + "");
            this.openActivity(this, FeedDetailNaverActivity.class, bundle);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // Any exception in a branch, such as a failed cast of message.obj, is caught below and
        // only printed, so the rest of that branch is skipped.
        try {
            switch (message.what) {
                case 10:
                    MemberModel model = (MemberModel) message.obj;

                    this.doneCountText.setText(model.getChallengeDoneTotalCnt() + "");
                    // The remaining count is turned into text and put into the title format; with
                    // 3 remaining, "3" fills its placeholder.
                    String information = String.format(this.getString(R.string.challenge_stampStatusTitle3), model.getRemainChallengeCnt() + "");
                    this.statusTitleText.setText(information);

                    this.bottomInfoText1.setText(model.getTitle1());
                    this.bottomInfoText2.setText(model.getTitle2());
                    this.bottomInfoText3.setText(model.getTitle3());

                    // With 0 challenges remaining the gift button shows the request text; any
                    // other count, e.g. 2, shows the view text.
                    if(model.getRemainChallengeCnt() == 0) {
                        this.giftButton.setText(R.string.challenge_giftRequest);

                    } else {
                        this.giftButton.setText(R.string.challenge_giftView);

                    }
                    this.loadPage();
                    break;

                case 20:
                    this.hideLoading();

                    MemberModel model1 = (MemberModel) message.obj;
                    // Page 1 replaces the list instead of adding to it: with pageIndex 1 the list
                    // is cleared, the page appended, and pageIndex becomes 2, so the next loadPage
                    // sends pageIdx "2".
                    if (this.pageIndex == 1) {
                        this.challengeList.clear();
                    }

                    this.totalData = model1.getTotalData();
                    ArrayList pageItems = model1.getChallengeList();
                    this.challengeList.addAll(pageItems);
                    this.adapter.notifyDataSetChanged();
                    this.pageIndex++;
                    break;

                case - 1:
                    this.hideLoading();

                    String messageObj = (String) message.obj;
                    // Null and empty messages both fall back to the generic error text.
                    if(!TextUtils.isEmpty(messageObj)) {
                        this.showMessage(messageObj);

                    } else {
                        this.showMessage(this.getString(R.string.comm_error));
                    }
                    break;


                default:
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pageIndex advances only when a code 20 result arrives, so calling this again before then
     * repeats the same page number.
     */
    public final void loadPage() {
        HashMap params = ApiClient.defaultParams();
        params.put("pageIdx", this.pageIndex + "");

        ApiService service = ApiClient.client.create(ApiService.class);
        service.requestChallengeList(params).enqueue(new ResponseCallback(this, 1));
    }

    /**
     * Clears both tab buttons to no background and the mid text color, then gives the selected one
     * the rounded background and primary color, and switches the top layout between the stamp
     * drawable and plain primary color.
     */
    public final void updateTabs() {
        this.totalButton.setBackground(null);
        this.listButton.setBackground(null);

        this.totalButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextMid));
        this.listButton.setTextColor(ContextCompat.getColor(this, R.color.colorTextMid));

        if(TextUtils.equals("status", tabType)) {
            this.topLayout.setBackgroundResource(R.drawable.stamp_bg);

            this.totalButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            this.totalButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        } else {
            this.topLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

            this.listButton.setBackgroundResource(R.drawable.activity_gb_round_corner_bg);
            this.listButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }
}
