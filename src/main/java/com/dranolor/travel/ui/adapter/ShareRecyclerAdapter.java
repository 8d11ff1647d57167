/*
 * Binds share platform items, each an icon and a title, through BaseRecyclerAdapter. When there
 * are four items or fewer they split the screen width equally, and the mini program entry stays
 * hidden unless it has been switched on.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;
import com.dranolor.travel.ui.share.ShareItem;
import com.dranolor.travel.ui.share.SharePlatform;

import java.util.List;

public class ShareRecyclerAdapter extends BaseRecyclerAdapter<ShareItem> {

    private List<ShareItem> shareItems;
    private Context mContext;
    /**
     * False by default, so the mini program item is hidden until setMiniProgramVisiable(true) is
     * called.
     */
    private boolean mVisiable = false;

    public ShareRecyclerAdapter(Context context, List<ShareItem> si) {
        super(context, si);
        mContext = context;
        shareItems = si;
    }

    @Override
    public int getItemLayout() {
        return R.layout.jjld_share_item_layout;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ShareItem item) {
        holder.setImageViewByRes(R.id.share_item_icon, item.iconId)
                .setText(R.id.share_item_text, item.titleId);
        if (shareItems.size() <= 4) {
            // Example: 3 items on a 1080 wide screen get 360 each; with five or more items the
            // layout keeps its own width.
            float width = App.sWidth / shareItems.size();
            holder.setViewWidth(R.id.item_layout, width);
        }

        if (item.sharePlatform == SharePlatform.WX_MINI_PROGRAM) {
            holder.getView(R.id.item_layout).setVisibility(mVisiable ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The adapter is not notified here, so rows already bound change only when they are bound
     * again.
     */
    public void setMiniProgramVisiable(boolean visiable) {
        mVisiable = visiable;
    }

}
