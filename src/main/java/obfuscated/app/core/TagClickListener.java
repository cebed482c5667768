/*
 * Handles clicks on views of a FeedPagerAdapter by turning the clicked view's tag into an int
 * result for the owner's tagListener.
 */
package obfuscated.app.core;

import android.view.View;

// Every mode passes the clicked view's Integer tag to the owner's tag listener.
public final class TagClickListener implements View.OnClickListener {

    public final int mode;
    public final FeedPagerAdapter owner;

    public TagClickListener(FeedPagerAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FeedPagerAdapter owner;

        switch (this.mode) {
            case 0:
                owner = this.owner;
                // getClass throws NullPointerException when owner is null, before the tag is read.
                owner.getClass();
                // The tag must be a non-null Integer: a null tag fails on unboxing and any other
                // type throws ClassCastException.
                int tag = (Integer) view.getTag();
                owner.tagListener.onResult(tag);
                break;
            case 1:
                owner = this.owner;
                owner.getClass();
                tag = (Integer) view.getTag();
                owner.tagListener.onResult(tag);
                break;
            default:
                owner = this.owner;
                owner.getClass();
                tag = (Integer) view.getTag();
                owner.tagListener.onResult(tag);
        }
    }
}
