package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;

/** The member's stamp slots: a collected stamp shows its mountain, a blank slot (name "") is empty. */
public final class MyStampAdapter extends ItemListAdapter {
    public MyStampAdapter(ArrayList items) {
        super(null, items, null, R.layout.viewholder_my_stamp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ListItemHolder) viewHolder).titleView.setText(((MemberModel.ChallengeObj) items.get(position)).getMntn_nm());
    }
}
