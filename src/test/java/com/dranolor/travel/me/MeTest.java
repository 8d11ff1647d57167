/*
 * Drives the "me" tab and each screen it leads to under Robolectric against the test server that
 * AppTest provides, and checks both what the screens show and what the server then holds. The
 * static helpers at the top create accounts over the real API: newUser registers and logs in, and
 * newMember also gets its first trip order marked paid. Other helpers read server state back
 * (level, serverUser) or inspect screens (text, toast, next). Each test first sets up the user it
 * needs, because UserManager holds one current user that screens read when they open, and a later
 * newUser call replaces that user.
 */
package com.dranolor.travel.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.audio.AudioDownloadManagerActivity;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.bought.BookStoreTrashActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.me.Me_BuyedListActivity;
import com.dranolor.travel.ui.me.Me_EditProfileActivity;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.ui.me.Setting_AboutActivity;
import com.dranolor.travel.ui.me.Setting_FeedbackActivity;
import com.dranolor.travel.ui.me.cache.ClearActivity;
import com.dranolor.travel.ui.message.MyMessageActivity;
import com.dranolor.travel.ui.me.Me_GetJifenActivity;
import com.dranolor.travel.ui.me.Me_InvitateActivity;
import com.dranolor.travel.ui.me.Me_LoveActivity;
import com.dranolor.travel.ui.me.Me_PasscodeActivity;
import com.dranolor.travel.ui.me.Me_PasscodesActivity;
import com.dranolor.travel.ui.me.Me_SettingActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.ui.me.OpenVipCenterActivity;
import com.dranolor.travel.ui.me.VipCenterActivity;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [me] The "me" tab and its screens: profile, VIP, points, codes, invites. */
public class MeTest extends AppTest {

    /** Clicks as a user does, then lets the frame pass. */
    static void click(View v) {
        v.performClick();
        // performClick often only posts work such as a fragment switch or a request callback, so
        // idling the main looper runs those posted tasks before the caller looks at the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    /** Signs a new user up on the server (as the register screens do) and logs it in. */
    public static User newUser() {
        // The number is "136" plus the microsecond clock modulo 10^8, padded to eight digits: a
        // clock value of 42 gives 13600000042. Calls made at different microseconds therefore
        // register different phone numbers.
        String phone = "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        // The reply is awaited but not read; registration follows once it has come back.
        api().getValidateCode_V2(phone, 0).toBlocking().first();
        User u = api().phoneUserRegister_V2(phone, "123456").toBlocking().first().getData().getUser();
        // Storing the user makes it the logged-in user for every screen opened after this call,
        // replacing any earlier one.
        UserManager.setUserInfo(u);
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);
        return u;
    }

    /** A new user whose WeChat order for the first trip the billing service (the test) marks paid. */
    public static User newMember() {
        User u = newUser();
        // The order is placed with the user's token. markPaid then settles the most recent order
        // id, and the assertion fails if the server finds no such order to mark.
        api().weChatPayment(5, u.getToken(), SunWuKongEncryptionUtil.Encryption(72, 1)).toBlocking().first();
        assertTrue(server.markPaid(server.lastOrderId()));
        return u;
    }

    static int level(User u) {
        // The tests read user_identity 0 as not a member and 2 as a member, which is what the VIP
        // and exchange-code tests compare against.
        return api().getUserType(u.getToken(), u.getUser_id()).toBlocking().first().getData().user_identity;
    }

    static User serverUser(User u) {
        // The numeric user id is passed through Encryption(72, id), with the eight remaining
        // arguments null. The returned server copy is what the assertions compare with the screen.
        return api().getAndUpdateUserInfoById(SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(u.getUser_id())),
                null, null, null, null, null, null, null, null).toBlocking().first().getData().getUser();
    }

    static String text(Activity a, int id) {
        // Fails with ClassCastException if the id is not a TextView, and with NullPointerException
        // if the activity lacks the view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // This is the latest toast of the whole test, so if an action shows none, an older toast
        // with the same text still matches.
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs create, start, resume and visible, so the views exist and any first load
        // has begun when the activity is returned.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Permission requests started by a screen are skipped, so the first real screen is
        // reported. Each call consumes intents from the queue, so two calls return two successive
        // starts.
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            i = shadowOf(a).getNextStartedActivity();
        }
        // Returns the class name for an explicit intent, the action for an implicit one, and null
        // when nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    private static MyFragment meTab(MainActivity main) throws Exception {
        click(main.findViewById(R.id.mine));
        // The tab's fragment appears only after the click is processed. Waiting until a MyFragment
        // is added, shown and has a view makes getView() on the result usable.
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.isAdded() && !f.isHidden() && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // Returns the first MyFragment in the manager, or null if there is none; after the wait
        // above one is present.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        return null;
    }

    @Test
    public void meTabShowsTheUserSignsInAndOpensEachEntry() throws Exception {
        User u = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main).getView();
        TextView nick = (TextView) me.findViewById(R.id.nicknameTextView);
        TextView points = (TextView) me.findViewById(R.id.me_tv_jifen_num);
        TextView sign = (TextView) me.findViewById(R.id.btn_sign);
        TextView vip = (TextView) me.findViewById(R.id.vip_end_time);
        // The nickname, the unsigned "签到" button and the no-membership label all show only once
        // the tab has loaded the profile. A new account starts with 0 points.
        waitFor(() -> u.getNick_name().equals(nick.getText().toString()) && "签到".equals(sign.getText().toString())
                && "未开通会员".equals(vip.getText().toString()));
        assertEquals("0", points.getText().toString());
        // One sign-in adds 2 points. This is checked on screen and again through the server's coin
        // count.
        click(sign);
        waitFor(() -> "累计签到1天".equals(sign.getText().toString()));
        assertEquals("2", points.getText().toString());
        assertEquals(2, api().getUserJjCoin(u.getToken()).toBlocking().first().getData().getJjcoin());
        // A second sign-in on the same day is refused with a toast.
        click(sign);
        assertEquals("今天已经签到了!", toast());

        // ids and screens are paired by index, so both arrays must keep the same length and order.
        // Each click must start exactly the paired screen.
        int[] ids = {R.id.headerImageView, R.id.me_get_jifen_layout, R.id.memberLayout, R.id.mySpreadLayout,
                R.id.passcodesLayout, R.id.passcodeLayout, R.id.loveLayout, R.id.settingLayout};
        Class<?>[] screens = {Me_EditProfileActivity.class, Me_GetJifenActivity.class, OpenVipCenterActivity.class,
                Me_InvitateActivity.class, Me_PasscodeActivity.class, Me_PasscodesActivity.class, Me_LoveActivity.class,
                Me_SettingActivity.class};
        for (int k = 0; k < ids.length; k++) {
            click(me.findViewById(ids[k]));
            assertEquals(screens[k].getName(), next(main));
        }
        // a nickname saved on the profile screen shows on the tab
        Me_EditProfileActivity profile = open(Me_EditProfileActivity.class);
        click(profile.findViewById(R.id.nicknameLayout));
        // The nickname editor is a dialog, so its editor and OK button are found in the latest
        // dialog rather than in the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editor)).setText("云游子");
        click(d.findViewById(R.id.okButton));
        // nick belongs to the tab's view, which is still alive, so the save must reach the tab
        // without the tab being reopened.
        waitFor(() -> "云游子".equals(nick.getText().toString()));
    }

    @Test
    public void loggedOutTheMeTabOffersLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main).getView();
        // No user is stored in this test, so the tab shows the login layout in place of the
        // nickname.
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_unLogin_layout).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.nicknameLayout).getVisibility());
        click(me.findViewById(R.id.me_unLogin_layout));
        assertEquals(LoginActivity.class.getName(), next(main));
        // An entry such as loveLayout also leads to LoginActivity while logged out.
        click(me.findViewById(R.id.loveLayout));
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void editProfileSavesNicknameAndSexOnTheServer() throws Exception {
        User u = newUser();
        Me_EditProfileActivity a = open(Me_EditProfileActivity.class);
        // Waiting for the loaded nickname first means the later text checks see the edits rather
        // than the initial load.
        waitFor(() -> u.getNick_name().equals(text(a, R.id.nicknameTextView)));
        // The empty name and the seven-character name are refused by the dialog, as the next test
        // shows, so only 小明 reaches the server.
        String[] tries = {"", "七个字的昵称呀", "小明"};
        for (String nick : tries) {
            click(a.findViewById(R.id.nicknameLayout));
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.editor)).setText(nick);
            click(d.findViewById(R.id.okButton));
        }
        waitFor(() -> "小明".equals(text(a, R.id.nicknameTextView)));
        assertEquals("小明", serverUser(u).getNick_name());
        // a literal '%' is kept, not decoded
        click(a.findViewById(R.id.nicknameLayout));
        Dialog pct = ShadowDialog.getLatestDialog();
        ((EditText) pct.findViewById(R.id.editor)).setText("50%");
        click(pct.findViewById(R.id.okButton));
        waitFor(() -> "50%".equals(text(a, R.id.nicknameTextView)));
        assertEquals("50%", serverUser(u).getNick_name());

        click(a.findViewById(R.id.sexLayout));
        // The second option's label is read from the dialog itself, so the test does not depend on
        // its wording. Both the screen and the server must end up with that same text.
        TextView second = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.T_2);
        click(second);
        waitFor(() -> second.getText().toString().equals(text(a, R.id.sexTextView)));
        assertEquals(second.getText().toString(), serverUser(u).getSex());
    }

    @Test
    public void editProfileRefusesEmptyAndLongNicknames() throws Exception {
        newUser();
        Me_EditProfileActivity a = open(Me_EditProfileActivity.class);
        // Each pair is the input and the toast it must produce. The second input has seven
        // characters, one more than the limit the message names.
        String[][] cases = {{"", "昵称不能为空"}, {"七个字的昵称呀", "昵称请不要多于6个字符哦!"}};
        for (String[] c : cases) {
            click(a.findViewById(R.id.nicknameLayout));
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.editor)).setText(c[0]);
            click(d.findViewById(R.id.okButton));
            assertEquals(c[1], toast());
        }
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        User u = newUser();
        // Granting these before the screen opens keeps it from stopping at a permission request
        // instead of starting the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        Me_EditProfileActivity a = open(Me_EditProfileActivity.class);
        click(a.findViewById(R.id.headerImageView));
        // This dialog option must start an ACTION_PICK intent, which the next lines check.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.CAMERA_T_2));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a media content URI as the pick result makes the screen start a crop intent
        // for that image.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No cropping app runs here, so the test writes the file itself, under the name and
        // directory the upload reads, before returning the crop result.
        File out = new File(Dedao_Config.PIC_FILEPATH, "user_header.jpg");
        try (FileOutputStream s = new FileOutputStream(out)) {
            s.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        // A RESULT_OK from the crop makes the screen upload the written file.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The server's header_url is polled until it points under media/avatar/. Only then must
        // the locally stored user carry the same URL.
        waitFor(() -> serverUser(u).getHeader_url() != null && serverUser(u).getHeader_url().contains("media/avatar/"));
        waitFor(() -> serverUser(u).getHeader_url().equals(UserManager.getInstance().getUserInfo().getHeader_url()));
    }

    @Test
    public void vipCenterShowsTheServersPrivilegesAndLeadsToOpening() throws Exception {
        newMember();
        VipCenterActivity a = open(VipCenterActivity.class);
        // Only a member has an end date, so a date here together with the "立即续费" label shows that
        // newMember's paid order took effect.
        waitFor(() -> text(a, R.id.end_time).matches("\\d{4}-\\d{2}-\\d{2}.*"));
        assertEquals("立即续费", text(a, R.id.openMember));
        waitFor(() -> {
            // The click sits inside the wait because the link's URL may still be loading. Each
            // round consumes at most one started intent and retries until one carries the ad page
            // URL.
            click(a.findViewById(R.id.jump2shuyuan));
            Intent web = shadowOf(a).getNextStartedActivity();
            return web != null && (server.baseUrl() + "app/adPage").equals(web.getStringExtra("url"));
        });
        click(a.findViewById(R.id.openMember));
        assertEquals(OpenVipCenterActivity.class.getName(), next(a));
    }

    @Test
    public void openingVipTakesTheTripsPriceInCoinsAndWithoutThemLeavesTheUserUnpaid() throws Exception {
        User u = newUser();
        OpenVipCenterActivity a = open(OpenVipCenterActivity.class);
        waitFor(() -> "未开通会员".equals(text(a, R.id.levelTextView)) && a.findViewById(R.id.openButton).isEnabled());
        // The price is 30 coins. The next line credits 29, one coin short.
        assertEquals("30今币", text(a, R.id.priceTextView));
        server.credit(u.getPhone_num(), 29);
        click(a.findViewById(R.id.openButton));
        // A refused opening changes nothing on screen, so there is no condition to wait for. The
        // test instead runs 40 rounds of 50 ms looper time plus 20 ms of real sleep, about 2 s of
        // looper time, to let the request return.
        for (int k = 0; k < 40; k++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("立即开通", text(a, R.id.openButton));
        assertEquals(0, level(u));

        // One more coin brings the balance to exactly 30. Opening then succeeds, the level becomes
        // 2, and the balance is 30 − 30 = 0.
        server.credit(u.getPhone_num(), 1);
        click(a.findViewById(R.id.openButton));
        waitFor(() -> "已开通".equals(text(a, R.id.openButton)));
        assertEquals(2, level(u));
        assertEquals(0, serverUser(u).getMoney_android(), 0.001);
    }

    @Test
    public void aMemberSeesTheTripOpened() throws Exception {
        newMember();
        OpenVipCenterActivity a = open(OpenVipCenterActivity.class);
        waitFor(() -> "已开通".equals(text(a, R.id.openButton)) && text(a, R.id.levelTextView).matches("\\d{4}-.*"));
        // For a member the open button is disabled, and the level text shows the end date.
        assertFalse(a.findViewById(R.id.openButton).isEnabled());
    }

    @Test
    public void pointsScreenSignsInShowsThisMonthAndInvites() throws Exception {
        User u = newUser();
        // The activity is only created here. That way the observer is on the list adapter before
        // start and resume trigger the first load, and the first data change cannot be missed.
        org.robolectric.android.controller.ActivityController<Me_GetJifenActivity> c = Robolectric.buildActivity(
                Me_GetJifenActivity.class, new Intent(RuntimeEnvironment.getApplication(), Me_GetJifenActivity.class)
                        .putExtra(Me_GetJifenActivity.RECORD_NUM, 0)).create();
        Me_GetJifenActivity a = c.get();
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) a.findViewById(R.id.jf_listview);
        boolean[] loaded = {false};
        ((android.widget.BaseExpandableListAdapter) list.getExpandableListAdapter()).registerDataSetObserver(
                new android.database.DataSetObserver() {
                    @Override
                    public void onChanged() {
                        loaded[0] = true;
                    }
                });
        c.start().postCreate(null).resume().visible();
        // loaded[0] turns true on the adapter's first change, so the wait covers both the records
        // list and the point count.
        waitFor(() -> loaded[0] && "0".equals(text(a, R.id.me_jifen_jf_num)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.me_jifen_qiandao_layout).getVisibility());
        click(a.findViewById(R.id.me_jifen_qiandao_btn));
        waitFor(() -> a.findViewById(R.id.me_jifen_qiandao_layout).getVisibility() == View.GONE);
        assertEquals("签到成功，积分+2", toast());
        waitFor(() -> "2".equals(text(a, R.id.me_jifen_jf_num)));
        // The sign-in adds one record, which shows as one group holding one child.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // A repeated sign-in only shows a toast, and the server's coins stay at 2.
        click(a.findViewById(R.id.me_jifen_qiandao_btn));
        waitFor(() -> "今天已经签到了".equals(toast()));
        assertEquals(2, api().getUserJjCoin(u.getToken()).toBlocking().first().getData().getJjcoin());

        click(a.findViewById(R.id.me_jifen_get_jifen));
        // The invite option in the points dialog must open Me_InvitateActivity with type 1 in its
        // intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.get_record_dlg_invite_join));
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals(Me_InvitateActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(1, invite.getIntExtra("type", -1));
    }

    @Test
    public void inviteShowsTheServersCards() throws Exception {
        newUser();
        Me_InvitateActivity a = open(Me_InvitateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Me_InvitateActivity.class).putExtra("type", Me_InvitateActivity.TYPE_JOIN));
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // The card pager is filled from the server, and two cards are expected for the join type.
        waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals("入会", text(a, R.id.title));
    }

    @Test
    public void aCodeIsExchangedOnceAndUnknownCodesAreRefused() throws Exception {
        newMember();
        // The member's codes are read through the second RestApi instance with the current token,
        // and the first code is used.
        String code = RestApi.getNewInstance2().getApiService().getUserExchange(UserManager.getToken()).toBlocking().first().getData().getAPPCodes().get(0).getExchangeCode();
        // This makes the friend the current user, so every exchange below is made as the friend.
        User friend = newUser();
        // The code in lower case with a trailing space is accepted the first time. The exact code
        // is then refused as used, and an unknown code is refused as missing.
        String[][] cases = {{code.toLowerCase() + " ", "恭喜你，兑换成功了!！"}, {code, "兑换码已被使用"}, {"NOSUCH01", "兑换码不存在"}};
        for (String[] c : cases) {
            Me_PasscodeActivity a = open(Me_PasscodeActivity.class);
            ((EditText) a.findViewById(R.id.passcodes_input)).setText(c[0]);
            click(a.findViewById(R.id.passcodes_exchange));
            // The wait also ends on the generic retry toast. A server failure then fails the
            // assertion below with that text instead of only timing out.
            waitFor(() -> c[1].equals(toast()) || "请稍候再试".equals(toast()));
            assertEquals(c[1], toast());
        }
        // The one successful exchange made the friend a member, level 2.
        assertEquals(2, level(friend));
    }

    @Test
    public void myCodesListsTheCodesOwned() throws Exception {
        newMember();
        Me_PasscodesActivity a = open(Me_PasscodesActivity.class);
        // A member owns two codes, each shown as four digits.
        waitFor(() -> text(a, R.id.passcode_1).matches("\\d{4}") && text(a, R.id.passcode_2).matches("\\d{4}"));
        assertEquals("复制", text(a, R.id.click_1));
        // Copying the second code must put exactly its shown text on the clipboard.
        click(a.findViewById(R.id.click_2));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(a, R.id.passcode_2), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // The new user replaces the member as the current user and has no codes, so the screen
        // shows its error text.
        newUser();
        Me_PasscodesActivity none = open(Me_PasscodesActivity.class);
        waitFor(() -> "开通会员即可获得兑换码!".equals(text(none, R.id.errorTextView)));
    }

    @Test
    public void boughtListShowsWhatWasPaidFor() throws Exception {
        newMember();
        Me_BuyedListActivity a = open(Me_BuyedListActivity.class);
        ListView list = (ListView) a.findViewById(R.id.buyListListView);
        // newMember's single paid trip gives one row, whose price is shown negative with two
        // decimals.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("江南水乡七日行", ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("-30.00", ((TextView) row.findViewById(R.id.priceTextView)).getText().toString());
    }

    @Test
    public void balanceScreenShowsTheServersBalanceAndTopsUpWithACode() throws Exception {
        newUser();
        Me_JieCaoListActivity a = open(Me_JieCaoListActivity.class);
        // A new account's balance is shown as 0.00 followed by the coin unit.
        waitFor(() -> "0.00今币".equals(text(a, R.id.moneyTextView)));
        click(a.findViewById(R.id.rechargeButton));
        assertEquals(Me_PasscodeActivity.class.getName(), next(a));
    }

    @Test
    public void likedAudiosAreListedAndOpen() throws Exception {
        User u = newUser();
        Me_LoveActivity empty = open(Me_LoveActivity.class);
        // A new account has no liked audios, so the screen shows its empty text.
        waitFor(() -> "还没有喜欢的音频".equals(text(empty, R.id.errorTextView)));
        // The like is made through the API, and a new screen is then opened to list it.
        api().likeResourceNew(0, u.getToken(), 102).toBlocking().first();
        Me_LoveActivity a = open(Me_LoveActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("旅行声音：西北大漠", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        click(row);
        assertEquals(DetailPayAudioActivity.class.getName(), next(a));
    }

    @Test
    public void settingsLeadOnSwitchPushAndLogOut() throws Exception {
        newUser();
        Me_SettingActivity a = open(Me_SettingActivity.class);
        // ids and screens are paired by index, the same as in the tab test.
        int[] ids = {R.id.aboutLayout, R.id.feedbackLayout, R.id.clearLayout, R.id.messageLayout};
        Class<?>[] screens = {Setting_AboutActivity.class, Setting_FeedbackActivity.class, ClearActivity.class, MyMessageActivity.class};
        for (int k = 0; k < ids.length; k++) {
            click(a.findViewById(ids[k]));
            assertEquals(screens[k].getName(), next(a));
        }
        CheckBox push = (CheckBox) a.findViewById(R.id.pushCheckBox);
        // Toggling the checkbox must store the opposite of its previous state in the push
        // preference.
        boolean on = push.isChecked();
        click(push);
        assertEquals(!on, App.getPreference().getUserPush());
        // Logging out clears the stored user and closes the screen. A settings screen opened
        // afterwards hides the logout button.
        click(a.findViewById(R.id.logoutButton));
        assertFalse(UserManager.isLogin());
        assertTrue(a.isFinishing());
        assertEquals(View.GONE, open(Me_SettingActivity.class).findViewById(R.id.logoutButton).getVisibility());
    }

    @Test
    public void feedbackIsSentAndBadInputRefused() throws Exception {
        newUser();
        Setting_FeedbackActivity a = open(Setting_FeedbackActivity.class);
        TextView content = (TextView) a.findViewById(R.id.contentEditText);
        TextView contact = (TextView) a.findViewById(R.id.contactEditText);
        // Each case breaks one check. A blank content counts as empty, and "12345" is neither a
        // phone number nor a mail address. The 12-character content passes the length check, so in
        // the third case only the contact fails. In the last case the mail passes and the
        // 3-character content is under 10.
        String[][] cases = {{" ", "13900000000", "内容不能为空"}, {"这个应用很好用，谢谢你们", "", "联系方式不能为空"},
                {"这个应用很好用，谢谢你们", "12345", "请输入正确的手机号码或正确的邮箱地址"},
                {"很好用", "me@mail.example.org", "不能少于10个字哦~"}};
        for (String[] c : cases) {
            content.setText(c[0]);
            contact.setText(c[1]);
            click(a.findViewById(R.id.mctb_btn_right));
            assertEquals(c[2], toast());
        }
        content.setText("这个应用很好用，谢谢你们");
        contact.setText("13900000000");
        click(a.findViewById(R.id.mctb_btn_right));
        // A valid submit closes the screen and then shows the success toast.
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", toast());
    }

    @Test
    public void clearSpaceDropsTheCachedAnswersAndOpensTheDownloads() throws Exception {
        // One API fetch stores one DataCache row, so the table holds exactly 1 row before
        // clearing.
        RestApi.getNewInstance2().getApiService().getClassifyList().toBlocking().first();
        assertEquals(1, SQLite.select().from(DataCache.class).queryList().size());
        // Marking external storage as mounted gives the clear screen storage to report on.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ClearActivity clear = open(ClearActivity.class);
        click(clear.findViewById(R.id.clearCacheButton));
        assertEquals("清除成功", toast());
        // Clearing must empty the DataCache table.
        assertTrue(SQLite.select().from(DataCache.class).queryList().isEmpty());
        click(clear.findViewById(R.id.lookDownloadedAudioButton));
        assertEquals(AudioDownloadManagerActivity.class.getName(), next(clear));
    }

    @Test
    public void aboutCacheMessagesAndTrashShowTheirContent() throws Exception {
        newUser();
        assertEquals("凤凰乐道读书会", text(open(Setting_AboutActivity.class), R.id.app_name));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Registers 1000 blocks, with 400 free and 400 available, for external storage, so the
        // size text has figures to show.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 400, 400);
        ClearActivity clear = open(ClearActivity.class);
        // Only the prefix is checked, because the used size that follows depends on the
        // environment.
        assertTrue(text(clear, R.id.desSizeTextView).startsWith(clear.getString(R.string.app_name) + "使用了"));
        assertEquals("暂无消息", text(open(MyMessageActivity.class), R.id.errorTextView));
        BookStoreTrashActivity trash = open(BookStoreTrashActivity.class);
        // The trash screen's back button closes it.
        click(trash.findViewById(R.id.backButton));
        assertTrue(trash.isFinishing());
    }
}
