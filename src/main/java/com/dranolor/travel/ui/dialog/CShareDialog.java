/*
 * A bottom share sheet that lists two share targets side by side and shares through ShareUtil.
 * onCreate sets the layout, binds the RecyclerView, sizes the window and builds the adapter in
 * initView. Tapping a target passes its platform and the message stored by setShareInfo to
 * ShareUtil, then dismisses. setShareInfo only stores a field read at tap time.
 * setWxMiniProgramVisiable uses the adapter, which exists only once onCreate has run.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.adapter.ShareRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.share.ShareItem;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.share.SharePlatform;
import com.dranolor.travel.ui.share.ShareUtil;
import com.dranolor.travel.util.CLog;

import java.util.ArrayList;
import java.util.List;

public class CShareDialog extends Dialog {
    private Context mContext;
    private ShareMsg mShareInfo;

    @BindView(R.id.share_recycler)
    RecyclerView recyclerView;

    private ShareRecyclerAdapter adapter;

    public CShareDialog(@NonNull Context context) {
        super(context, R.style.Tip_ActionSheet);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jjld_dialog_share_layout);
        ButterKnife.bind(this);
        Window w = getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = mWm.getDefaultDisplay();
        lp.width = (int) (d.getWidth());
        // Full display width and 14% of its height: on a 1080x1920 display 1920 * 0.14 = 268.8,
        // truncated to 268 pixels.
        lp.height = (int) (d.getHeight() * 0.14);
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }


    private void initView() {
        // A horizontal layout places the targets in one row, in the order they are added below.
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(SharePlatform.WX_FRIEND, "微信", R.mipmap.icon_wx_share));
        shareItems.add(new ShareItem(SharePlatform.WX_MONMENT, "朋友圈", R.mipmap.icon_wx_moment));
        adapter = new ShareRecyclerAdapter(mContext, shareItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShareItem>() {
            @Override
            public void onItemClick(View view, int position, ShareItem item) {
                CLog.d("share","click item position:"+position+",platform:"+item.sharePlatform);
                // mShareInfo is read when the item is tapped, so setShareInfo may be called any
                // time before the user chooses a target.
                ShareUtil.getInstance()
                       .setPlatform(item.sharePlatform)
                       .setShareInfo(mShareInfo)
                       .share(mContext);

                // Dismissing after the share call closes the sheet whichever target was tapped.
                dismiss();

            }
        });

    }

    public void setWxMiniProgramVisiable(boolean wxMiniProgramVisiable) {
         // The adapter is created in initView during onCreate, so this call works only after the
         // dialog has been created.
         adapter.setMiniProgramVisiable(wxMiniProgramVisiable);
    }

    public void setShareInfo(ShareMsg shareInfo) {
        this.mShareInfo = shareInfo;
    }
}
