/*
 * Binds MountainModel.BlogObj posts to rows inflated from viewholder_blog, finding each view by id
 * on every bind instead of caching them in a holder. Title and description pass through
 * String.valueOf before CommonUtils.fromHtml, so a null field reaches fromHtml as the text "null"
 * rather than as null.
 */
package obfuscated.app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Rows of blog posts (title, summary, writer and date); a tap hands the post to the listener.
 */
public final class BlogListAdapter extends RecyclerAdapter {
    /**
     * Held by reference, not copied, so the owner's later changes to it show up only after a
     * notify call on this adapter.
     */
    public final ArrayList list;
    public final ResultCallback listener;

    public BlogListAdapter(ArrayList list, ResultCallback listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_blog, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every element is a BlogObj; any other type throws ClassCastException here.
        MountainModel.BlogObj blog = (MountainModel.BlogObj) list.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.blogTitleView)).setText(CommonUtils.fromHtml(String.valueOf(blog.getTitle())));
        ((TextView) view.findViewById(R.id.blogDescriptionView)).setText(CommonUtils.fromHtml(String.valueOf(blog.getDescription())));
        ((TextView) view.findViewById(R.id.blogWriterView)).setText(blog.getBloggername() + " · " + blog.getPostdate());
        // The dispatcher gets this adapter and the bound post with action 7; a new one is set on
        // each bind, so a recycled row reports its current post.
        view.setOnClickListener(new ClickDispatcher(7, this, blog));
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }
}
