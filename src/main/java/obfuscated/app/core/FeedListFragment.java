/*
 * Pages the trail list from the server into one RecyclerView. loadPage asks for currentPage with
 * the member's position, and the Retrofit callbacks only post a message to the fragment's handler.
 * handleMessage then updates the rows, counters and loading flag. The scroll listener and refresh
 * both go through loadPage, and the loading flag keeps a second request from starting while one is
 * out.
 */
package obfuscated.app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The trail feed list of MyFeedActivity (argument isMyFeed: the member's own trails, else other
 * members' trails nearest first), ten a page, the next page asked for at the end of the list. Its
 * rows (feedItems, FeedAdapter) are a header with the weather of the newest trail of the first
 * page, then the trail cards; a card opens the trail's detail. refresh() reloads from page 1, which
 * the minute's TIME_TICK does while the list is shown and holds rows (tickReceiver).
 */
public class FeedListFragment extends BaseFragment implements ResultCallback, Callback {
    public final ArrayList feedItems = new ArrayList();
    public FeedAdapter adapter;
    public View emptyView;
    public boolean isMyFeed;
    /**
     * The page that the next loadPage asks for; it moves forward only after a successful response.
     */
    public int currentPage = 1;
    public int totalData;
    /**
     * True from sending a request until its message is handled, whether it succeeded or failed.
     */
    public boolean loading;
    public final DispatchReceiver tickReceiver = new DispatchReceiver(this, 17);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_list, container, false);
        isMyFeed = getArguments() != null && getArguments().getBoolean("isMyFeed", false);
        loadingView = view.findViewById(R.id.loadingLayout);
        emptyView = view.findViewById(R.id.emptyView);
        RecyclerView listView = view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FeedAdapter(Glide.with(this), feedItems, this);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first row is the header, so size() - 1 counts cards. With 21 rows and
                // totalData 35, 20 < 35 loads the next page at the bottom; with 36 rows it stops.
                if (!loading && !recyclerView.canScrollVertically(1) && !feedItems.isEmpty() && feedItems.size() - 1 < totalData) {
                    loadPage();
                }
            }
        });
        loadPage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so ticks reach the list only while it is
        // shown, and each register has a matching unregister.
        ContextUtils.registerReceiver(activity, tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(tickReceiver);
    }

    public void refresh() {
        currentPage = 1;
        loadPage();
    }

    public void loadPage() {
        // Set before the request so that the scroll listener cannot start a duplicate request for
        // the same page.
        loading = true;
        showLoading();
        HashMap params = ApiClient.defaultParams();
        params.put("pageIdx", "" + currentPage);
        params.put("latitude", TrackingUtils.getLatitude());
        params.put("longitude", TrackingUtils.getLongitude());
        if (isMyFeed) {
            params.put("search_gubun", "my");
        }
        ApiClient.client.create(ApiService.class).getTrailList(params).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        MemberModel model = (MemberModel) response.body();
        boolean ok = model != null && "0".equals(model.getCode());
        // what 1 carries the model, and -1 carries the server's message or null. A body with a
        // code other than "0" counts as a failure.
        handler.sendMessage(handler.obtainMessage(ok ? 1 : -1, ok ? model : model != null ? model.getResMsg() : null));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        handler.sendMessage(handler.obtainMessage(-1, null));
    }

    @Override
    public void handleMessage(Message msg) {
        // Cleared on both outcomes. On failure currentPage is unchanged, so the next scroll to the
        // bottom asks for the same page again.
        loading = false;
        hideLoading();
        if (msg.what == -1) {
            showMessage(TextUtils.isEmpty((String) msg.obj) ? getString(R.string.comm_error) : (String) msg.obj);
            return;
        }
        MemberModel model = (MemberModel) msg.obj;
        List<MemberModel.TrailObj> trails = model.getTrailList();
        // Page 1 replaces the rows: the newest trail goes in once more at position 0 as the
        // header's source, then all trails follow as cards. An empty first page leaves no rows at
        // all.
        if (currentPage == 1) {
            feedItems.clear();
            if (!trails.isEmpty()) {
                feedItems.add(trails.get(0));
            }
        }
        feedItems.addAll(trails);
        totalData = model.getTotalData();
        currentPage++;
        adapter.refresh();
        emptyView.setVisibility(feedItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(Object obj) {
        Bundle bundle = new Bundle();
        // The detail screen gets the trail's uid as text and whether the trail came from the
        // member's own feed.
        bundle.putString("uid", "" + ((MemberModel.TrailObj) obj).getUid());
        bundle.putBoolean("my_feed", isMyFeed);
        openActivity(bundle, FeedDetailNaverActivity.class);
    }
}
