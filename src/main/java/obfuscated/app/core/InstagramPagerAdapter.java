/*
 * Pager adapter that inflates one page per post, loads its picture through the Glide request
 * manager and sets its title and click dispatcher. instantiateItem adds the page to the container
 * and returns the page view itself as the pager's key, which destroyItem removes and
 * isViewFromObject compares by identity. The items list is stored by reference, so getCount
 * follows its current size.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * The main screen's Instagram pages: picture and title of each post. A tapped page hands the
 * post's link to listener (ClickDispatcher 13).
 */
public final class InstagramPagerAdapter extends PagerAdapter {
    public final Context context;
    public final RequestManager watcher;
    public final ArrayList items;
    public final ResultCallback listener;

    public InstagramPagerAdapter(Context context, RequestManager watcher, ArrayList items, ResultCallback listener) {
        this.context = context;
        this.watcher = watcher;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // items must hold MountainModel.FamouseMountainObj entries; any other element type throws
        // ClassCastException here.
        MountainModel.FamouseMountainObj post = (MountainModel.FamouseMountainObj) items.get(position);
        // Inflating with attachToRoot false and adding the page explicitly below keeps the page
        // from being attached twice.
        View page = LayoutInflater.from(context).inflate(R.layout.viewholder_instagram, container, false);
        ListItemHolder holder = new ListItemHolder(page);
        watcher.load(post.getImage_file_url()).into(holder.imageView);
        holder.titleView.setText(post.getTitle());
        page.setOnClickListener(new ClickDispatcher(13, this, post));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /** Every page is rebuilt when the list changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because the key object handed out by instantiateItem is the page view
        // itself.
        return view == object;
    }
}
