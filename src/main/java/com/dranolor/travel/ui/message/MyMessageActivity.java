/*
 * Shows the user's message list screen. initView sets up the title bar and disables
 * pull-to-refresh. It shows a placeholder text over the list, chosen by current network state. It
 * then attaches a MessageAdapter over a new, empty message list. No presenter or model pair is
 * supplied, and onResume adds nothing beyond the base class.
 */
package com.dranolor.travel.ui.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.MessageBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.MessageAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.widgtes.RefreshLayout;

import java.util.ArrayList;

@SupportSwipeBack
public class MyMessageActivity extends TopPlayBaseActivity {

    /**
     * Opens this screen from the given Context with no extras, so the screen starts with no
     * message data.
     */
    public static void start(Context cx) {
        Intent intent = new Intent(cx, MyMessageActivity.class);
        cx.startActivity(intent);
    }

    @BindView(R.id.mctb_title_bar)
    MeComTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    ErrorViewManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_layout;
    }

    private ArrayList<MessageBean> msg;

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        // Pull-to-refresh is turned off, so a user swipe cannot start a reload of the list.
        swipeRefreshLayout.setEnabled(false);
        manager = new ErrorViewManager(this, rv, null);
        // When connected, the placeholder reads as an empty-inbox text. When offline, it reads as
        // a no-network text instead.
        if (NetWorkUtil.isNetConnected(this)) {
            manager.showOtherErrorView("暂无消息");
        } else {
            manager.showOtherErrorView("当前无可用网络");
        }
        titleBar.setTitleTxt("我的消息");
        titleBar.setRightBtnVisiable(false);
        titleBar.setLeftBackground(R.drawable.top_close_btn_black);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A fresh empty list is created on each initView call and passed to the adapter, so the
        // list starts with no rows.
        msg = new ArrayList<>();
        rv.setAdapter(new MessageAdapter(msg));
    }

    @Override
    public Pair initPresenterModel() {
        // Returns null, so this screen provides no presenter/model pair to the base activity.
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
