/*
 * Shows the About screen: a title, the app name, and a service phone line whose number part is a
 * tappable span that opens the dialer. One row opens the service agreement in a web view without
 * sharing. Tapping the version row counts quick taps in clickCount and currentTime, but only for a
 * logged-in user whose id is "50". The sixth tap in a quick burst opens ApiTestActivity.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.apiTest.ApiTestActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.me.customer.Clickable;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;

/**
 * 设置，“关于”页面
 */
@SupportSwipeBack
public class Setting_AboutActivity extends TopBaseActivity {
    @BindView(R.id.mctb_title_bar)
    MeComTitleBar titleBar;

    @BindView(R.id.app_name)
    TextView app_name;

    @BindView(R.id.serverPhone)
    TextView serverPhone;

    @BindView(R.id.versionLinear)
    LinearLayout versionLinear;
    /**
     * Time of the last counted version-row tap, in milliseconds. Because it starts at 0, the first
     * tap always falls outside the 1500 ms window.
     */
    private long currentTime = 0;
    /**
     * Taps counted in the current burst. It is reset to 0 when a burst starts or completes.
     */
    private int clickCount = 0;

    @OnClick(R.id.serviceLayout)
    public void service() {
        WebViewActivity.startWebActivityWithOutShare(Setting_AboutActivity.this, "服务使用协议", "http://www.app-site.example/static/weekg/20180702/84663.html");
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, Setting_AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_setting_about_layout;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        titleBar.setTitleTxt("关于我们");


        // LinkMovementMethod routes touches on the text to its spans, so the span on the number
        // can react to taps.
        serverPhone.setText(getClickableSpan());

        serverPhone.setMovementMethod(LinkMovementMethod.getInstance());

        app_name.setText("凤凰乐道读书会");
    }
    @OnClick(R.id.versionLinear)
    public void versionClick() {
        // Only a logged-in user with id "50" gets a response. The count is incremented before the
        // time check, and a slow tap resets it to 0. From a fresh start, the first tap shows 5
        // remaining and the next four quick taps show 4 down to 1. The sixth quick tap opens
        // ApiTestActivity.
        if (UserManager.isLogin() && "50".equals(UserManager.getInstance().getUserInfo().getUser_id())) {

            clickCount++;
            if ((System.currentTimeMillis() - currentTime) < (1500)) {
                // Each quick tap restarts the window, so the 1500 ms limit applies between
                // consecutive taps rather than to the whole burst.
                currentTime = System.currentTimeMillis();
                if (clickCount == 5) {
                    toast("打开新世界的大门");
                    clickCount = 0;
                    ApiTestActivity.start(Setting_AboutActivity.this);
                } else {
                    toast("还有" + (5 - clickCount) + "次就成功了");
                }
            } else {
                clickCount = 0;
                currentTime = System.currentTimeMillis();
                toast("还有" + (5 - clickCount) + "次就成功了");
            }


        }
    }

    private SpannableString getClickableSpan() {
       View.OnClickListener l = new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               callPhone("010-12345678");
           }
       } ;
        // The spans cover index 0 up to the position of the extension marker. "(010)12345678" is
        // 13 characters, so [0,13) is coloured and clickable and the extension text stays plain.
        String textDescri ="(010)12345678转100、200";
        SpannableString spanableInfo = new SpannableString(textDescri);
        spanableInfo.setSpan(new Clickable(l),0, textDescri
                .indexOf("转"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTabSelected)),0, textDescri
                .indexOf("转"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. A
        // null number becomes a bare "tel:" URI.
        if (phoneNum == null) phoneNum = "";
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // This check comes first because startActivity throws ActivityNotFoundException when no
        // app can handle dialing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
