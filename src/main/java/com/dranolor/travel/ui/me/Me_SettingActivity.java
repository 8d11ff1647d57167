/*
 * Each settings row opens its own screen, while the push checkbox and the logout button act in
 * place. The checkbox reflects the stored push preference; on change it saves the new value and
 * turns the push service on or off. Logout clears the user, releases the BuyManager instance and
 * sets the login flag before closing.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.me.cache.ClearActivity;
import com.dranolor.travel.ui.message.MyMessageActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UmengManager;
import com.dranolor.travel.util.UserManager;

/**
 * Settings: about, feedback, clearing the cache, messages, push on or off, and logging out.
 */
@SupportSwipeBack
public class Me_SettingActivity extends TopBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, Me_SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting;
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter or model; the rows only start screens.
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.aboutLayout).setOnClickListener(v -> Setting_AboutActivity.start(mContext));
        findViewById(R.id.feedbackLayout).setOnClickListener(v -> Setting_FeedbackActivity.start(mContext));
        findViewById(R.id.clearLayout).setOnClickListener(v -> ClearActivity.start(mContext));
        findViewById(R.id.messageLayout).setOnClickListener(v -> MyMessageActivity.start(mContext));

        CheckBox pushCheckBox = (CheckBox) findViewById(R.id.pushCheckBox);
        // Set before the listener is attached, so showing the stored value does not call
        // enablePush or disablePush.
        pushCheckBox.setChecked(App.getPreference().getUserPush());
        pushCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The preference is saved first, then the push service follows the new value.
            App.getPreference().setUserPush(isChecked);
            if (isChecked) {
                UmengManager.getInstance().enablePush();
            } else {
                UmengManager.getInstance().disablePush();
            }
        });

        View logoutButton = findViewById(R.id.logoutButton);
        // Hidden for a guest, who has nothing to log out of.
        logoutButton.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);
        logoutButton.setOnClickListener(v -> logout());
    }

    /**
     * Forgets the user and the session token; the next start asks for a login again.
     */
    private void logout() {
        UserManager.setUserInfo(null);
        // The BuyManager instance is released together with the user info.
        BuyManager.releaseInstance();
        App.getPreference().setToLogin(true);
        // Confirms the logout, then closes settings.
        toast("已退出登录");
        finish();
    }
}
