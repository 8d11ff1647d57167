/*
 * Hosts the home screen as four bottom tabs: a RadioGroup of tab buttons drives a
 * FragmentNavigator, which shows one of four fragments in R.id.container. Tab changes come from
 * taps (onClick), from the "msg" extra checked in onResume, and from an RxManager event that is
 * parked in pendingTab until onResumeFragments. The navigator is built and restored in onCreate
 * and saved in onSaveInstanceState, so the selected tab survives recreation. onStart passes any
 * deep-link Uri to the MLink router; with no Uri it runs the checkYYB callback, which only logs.
 */
package com.dranolor.travel.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.YYBCallback;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.base.RxBus;
import com.base.RxManager;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.classify.ClassifyFragment;
import com.dranolor.travel.ui.download.DownloadFragment;
import com.dranolor.travel.ui.home.HomeFragment;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.UmengManager;
import com.dranolor.travel.util.UserManager;

import rx.functions.Action1;

/**
 * 主页
 */
@MLinkDefaultRouter
public class MainActivity extends TopBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Tab index the navigator shows when no saved state exists; 0 is the home fragment.
     */
    private static final int DEFAULT_POSITION = 0;

    private FragmentAdapter fragmentAdapter;
    /**
     * Owns the tab fragments and which one is showing; it is created and restored in onCreate, and
     * every tab switch goes through setBottomTab.
     */
    private FragmentNavigator mNavigator;
    private RadioGroup group;
    /**
     * Tab index waiting to be shown once fragments resume; -1 means nothing is pending. Only the
     * value 2 is ever set here.
     */
    int pendingTab = -1;

    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing MainActivity, so the user
        // lands on it instead of on a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void goHomeAndJump(Context context, String pushId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The push id travels as the PUSH_ID extra for initView to read.
        intent.putExtra(PUSH_ID, pushId);
        context.startActivity(intent);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The tab switch waits until here because fragment transactions committed after state is
        // saved can throw IllegalStateException. The Rx event may arrive while the activity is
        // paused, so it only records the request. Resetting to -1 makes the switch run once.
        if (pendingTab == 2) {
            setBottomTab(pendingTab);
            pendingTab = -1;
            group.check(R.id.bought);
        }
    }

    public static final int TYPE_ADD = 1;
    public static final int TYPE_CLEAR = 2;

    /**
     * Only TYPE_ADD and TYPE_CLEAR do anything, and only on KitKat and later, where the
     * translucent status flag exists. ADD lets the first child of the content view draw under the
     * status bar by turning off fitsSystemWindows. CLEAR restores the flag and the padding.
     */
    public void setTranslucent(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            switch (type) {
                case TYPE_ADD:
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
                    ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);
                    parentView.setFitsSystemWindows(false);
                    break;
                case TYPE_CLEAR:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    ViewGroup decorViewGroup = (ViewGroup) findViewById(android.R.id.content);
                    ViewGroup parentView1 = (ViewGroup) decorViewGroup.getChildAt(0);
                    parentView1.setFitsSystemWindows(true);
                    break;

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The navigator is built and restored before super.onCreate, so it already exists for any
        // setup the base class runs there.
        fragmentAdapter = new FragmentAdapter();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), fragmentAdapter, R.id.container);
        mNavigator.setDefaultPosition(DEFAULT_POSITION);
        mNavigator.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Syncs the tab UI with the position the navigator restored. For position 0 this touches
        // group, which initView assigns; any exception is caught and logged inside setBottomTab.
        setBottomTab(mNavigator.getCurrentPosition());

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current tab so that mNavigator.onCreate can restore it after recreation.
        mNavigator.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing the home screen;
            // the event is still passed on to super.
            moveTaskToBack(false);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public static final String GET_PERMISSION = "get_permission";
    public static final String PUSH_ID = "push_id";
    public static final String TAG = "MainActivity";

    @Override
    public void initView() {
        group = ((RadioGroup) findViewById(R.id.group));
        // Starts on the home button to match DEFAULT_POSITION.
        group.check(R.id.index);
        group.setOnCheckedChangeListener(this);
        // A click listener on each child reaches onClick even when the tapped button is already
        // checked. onCheckedChanged fires only when the selection changes.
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            c.setOnClickListener(this);
        }

        // Turns Umeng push on or off from the stored user preference each time the view is set up.
        if (App.getPreference().getUserPush()) {
            UmengManager.getInstance().enablePush();
        } else {
            UmengManager.getInstance().disablePush();
        }
        // 收到事件后，在 fragment 恢复时切换到已购标签
        RxManager.getInstance().on(TAG, new Action1<Object>() {
            @Override
            public void call(Object o) {
                pendingTab = 2;
            }
        });
        if (UserManager.isLogin()) {
            Intent startIntent = getIntent();
            if (startIntent != null) {
                if (startIntent.getStringExtra(PUSH_ID) != null) {
                    startIntent.getStringExtra(PUSH_ID);
                }
                // The result is kept in the static hasPermission, so other code can read it
                // without this instance. It is only set when a user is logged in and a start
                // intent exists.
                hasPermission = PermissionUtils.initPhonePermission(this);
            }
        }


    }

    /**
     * Static, so its value outlives this activity instance and is shared by all instances.
     */
    public static boolean hasPermission = false;

    private static final int CAMERA_SERVICE_REQUEST_CODE = 1;

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.isLogin()) {
            Intent startIntent = getIntent();
            if (startIntent != null) {
                // Example: a "msg" extra equal to "会员中心" selects tab 3 and posts "open_vip" on
                // RxBus. The extra is then removed, so the next onResume with the same intent does
                // not repeat it.
                if (startIntent.getStringExtra("msg") != null && startIntent.getStringExtra("msg").equals("会员中心")) {
                    CLog.e("MainActivity-会员中心");
                    // setBottomTab only syncs the radio button for position 0, so the mine button
                    // is checked by hand below.
                    setBottomTab(3);
                    RxBus.$().post("open_vip", "");
                    startIntent.removeExtra("msg");
                    group.check(R.id.mine);
                }
                // This second message returns to the home tab and posts "listen_audio". It
                // switches the fragment only when another tab is showing.
                if (startIntent.getStringExtra("msg") != null && startIntent.getStringExtra("msg").equals("收听最新音频")) {
                    RxBus.$().post("listen_audio", "");
                    startIntent.removeExtra("msg");
                    group.check(R.id.index);
                    if (mNavigator.getCurrentPosition() != 0) {
                        setBottomTab(0);
                    }
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Clearing the data after routing stops a later onStart with the same intent from
                // routing the link again.
                MLinkAPIFactory.createAPI(this).router(uri);
                intent.setData(null);
            } else {
                // 不带参数时检查应用宝
                MLinkAPIFactory.createAPI(this).checkYYB(this, new YYBCallback() {
                    @Override
                    public void onSuccess() {
                        CLog.d("ccc", "MainActivity check yyb success");
                    }

                    @Override
                    public void onFailed(Context context) {
                        CLog.d("ccc", "MainActivity  start ------ check yyb failed");
                    }
                });
            }
        }

    }

    /**
     * 切换到指定位置的底部标签
     */
    public void setBottomTab(int position) {
        try {
            // Only position 0 checks its radio button here; callers that switch to other tabs from
            // code check the button themselves.
            if (position == 0) group.check(R.id.index);
            mNavigator.showFragment(position);
        } catch (Exception e) {
            CLog.d("CCC", "EX" + e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its fragment position: index 0, learn 1, bought 2, mine 3. The
        // order must match the fragments array in FragmentAdapter.
        switch (v.getId()) {
            case R.id.index:
                setBottomTab(0);
                break;
            case R.id.learn:
                setBottomTab(1);
                break;
            case R.id.bought:
                setBottomTab(2);
                break;
            case R.id.mine:
                setBottomTab(3);
                break;
        }
    }

    class FragmentAdapter implements FragmentNavigatorAdapter {
        /**
         * All four fragments are created when the adapter is built, and the same instance is
         * returned every time a position is requested.
         */
        private final Fragment[] fragments = new Fragment[]{
                HomeFragment.newInstance(),
                ClassifyFragment.newInstance(),
                DownloadFragment.newInstance(), MyFragment.newInstance()
        };

        @Override
        public Fragment onCreateFragment(int position) {
            return fragments[position];
        }

        @Override
        public String getTag(int position) {
            // The tag is the fragment's simple class name, so each position gets its own tag as
            // long as the four classes differ.
            return fragments[position].getClass().getSimpleName();
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    @Override
    public Pair initPresenterModel() {
        // This screen uses no presenter and model pair, so the base class gets null.
        return null;
    }
}
