/*
 * Shows a full-screen dialog with a title bar, a code entry view and a twelve-cell keypad grid.
 * Digit cells write into the code view at its current input index, the last cell clears that
 * index, and the "ok" cell sends the entered code through openTravel. onCreate must run first,
 * since it binds the views that initView then wires together. A successful response posts a
 * "home_refresh" event, shows a toast with the route title and closes the dialog; any other
 * response shows the server message and leaves the dialog open.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.RxManager;
import com.base.util.RxSchedulers;
import com.base.util.ToastUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.adapter.CodeGridAdapter;
import com.dranolor.travel.ui.view.CodeEditView;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OpenTravelDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.mctb_title_bar)
    MeComTitleBar titleBar;
    @BindView(R.id.trip_codeView)
    CodeEditView codeView;
    @BindView(R.id.edit_gridView)
    GridView editGride;
    private int clickCount = 0;
    /**
     * Keypad labels in grid order. The "ok" cell is at index 9, and the clear cell is at index 11;
     * the click handler finds the clear cell by its position as the last cell, not by its text.
     */
    private String[] nums = {"1", "2", "3",
            "4", "5", "6", "7", "8", "9",
            "ok", "0", "删除"};

    public OpenTravelDialog(@NonNull Context context) {
        super(context, R.style.Tip_ActionSheet);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_open_travel);
        ButterKnife.bind(this);
        Window w = this.getWindow();
        // The decor padding is zeroed and the window is sized to the whole default display and
        // centred, so the layout covers the screen.
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mWm.getDefaultDisplay();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        // The back key cancels the dialog, but touches outside the window do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
    }

    private void initView() {
        titleBar.setTitleBarBackground(mContext.getResources().getColor(R.color.transparent));
        titleBar.setTitleTxt("开启旅程").setTitleColor(mContext.getResources().getColor(R.color.white)).
                setSpliterColor(mContext.getResources().getColor(R.color.trip_titlebar_split_color));
        titleBar.setBackTextAndVisiable("取消");
        titleBar.setBackClickListener(v -> {
            dismiss();
        });

        // The labels are copied into one list so that the adapter and the click handler index the
        // same entries.
        List<String> list = new ArrayList<>();
        for (String num : nums) {
            list.add(num);
        }
        CodeGridAdapter mAdapter = new CodeGridAdapter(mContext, list,
                R.layout.layout_code_gridview_item);
        editGride.setAdapter(mAdapter);
        editGride.setOnItemClickListener((parent, view, position, id) -> {
            // The submit cell is matched by its text and the clear cell by being last. For
            // example, position 4 writes "5" at codeView.getInputIndex(), while position 11 clears
            // that index.
            if ("ok".equals(list.get(position))) {
                openTravel(codeView.getCodeStr());
            } else {
                CLog.d("index:" + codeView.getInputIndex());
                if (position != list.size() - 1 && !"ok".equals(list.get(position))) {
                    codeView.setCodeByIndex(codeView.getInputIndex(), list.get(position));
                }
                if (position == list.size() - 1) {
                    codeView.clearCodeByIndex(codeView.getInputIndex());
                }
            }
        });
    }

    private void openTravel(String codeStr) {
        // The code is sent together with the current user token from UserManager.
        RestApi.getNewInstance2().getApiService().exchangePaymentFH(codeStr, UserManager.getToken())
                .compose(RxSchedulers.io_main()).subscribe(new Action1<ResponseWrap<ClassifyBean>>() {
            @Override
            public void call(ResponseWrap<ClassifyBean> homeData) {
                // A response counts as a success only when getOk() and isSuccess() are both true.
                // The event is posted under the key "home_refresh" for any RxManager subscribers
                // to that key.
                if (homeData.getOk() && homeData.isSuccess()) {
                    RxManager.getInstance().post("home_refresh", "refresh");
                    ToastUtil.toast(mContext, "您已成功开启" + homeData.getData().getPostRoadList().getRoute_title() + "行程");
                    dismiss();
                } else {
                    ToastUtil.toast(mContext, homeData.getMsg());
                }

            }
        }, throwable -> {

        });
    }
}
