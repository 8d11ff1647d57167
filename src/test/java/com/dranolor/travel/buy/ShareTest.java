/*
 * Robolectric tests that drive the share paths and the hidden API test screen by real clicks, then
 * read private fields by reflection to check what the screens built. Share messages, dialogs and
 * toasts come from the app's own code. URLs, prices and request results depend on the test server
 * and the logIn() that come from AppTest. waitFor, also from AppTest, holds each assertion until
 * the asynchronous replies it depends on have been bound.
 */
package com.dranolor.travel.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.ui.apiTest.ApiTestActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.dialog.H5ActionSheet_Share;
import com.dranolor.travel.ui.me.Setting_AboutActivity;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.share.ShareVerseActivity;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [buy] Sharing (to WeChat, which is not installed; the verse card saved as an image) and the API test screen. */
public class ShareTest extends AppTest {

    /**
     * Idles the main looper after the click, so handlers, toasts and dialogs posted by the click
     * have run before the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast assumes the id names a TextView, or a subclass of one, under root; any other view
     * type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * As a logged-in user, opens column 85's detail screen with the bean in the intent extra, as a
     * caller would, then presses share.
     */
    @Test
    public void columnShareBuildsTheMessageAndFindsNoWeChat() throws Exception {
        logIn();
        NewSpecialColumnBean column = new NewSpecialColumnBean();
        column.setId(85);
        SubscribeDetailsActivity detail = Robolectric.buildActivity(SubscribeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeDetailsActivity.class).putExtra(SubscribeDetailsActivity.sData, column)).setup().get();
        // The buy button only carries the currency word once the column detail reply has been
        // bound, so sharing is not pressed on an empty screen.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.subscribe_buy_btn).contains("今币"));
        click(detail.findViewById(R.id.shareImageView));
        // shareMsg is private, so it is read by reflection to check the message the screen
        // assembled, not just what is on screen.
        Field f = SubscribeDetailsActivity.class.getDeclaredField("shareMsg");
        f.setAccessible(true);
        ShareMsg msg = (ShareMsg) f.get(detail);
        // The URL is filled in after the click, so the test waits for it before asserting.
        waitFor(() -> msg.url != null);
        assertEquals(text(detail.getWindow().getDecorView(), R.id.title), msg.title);
        // The URL must sit on the test server, target the share page with an ID parameter, and
        // carry the user id in the encoded form that SunWuKongEncryptionUtil.Encryption gives for
        // 72 and 50.
        assertTrue(msg.url, msg.url.startsWith(server.baseUrl()) && msg.url.contains("ShareIndex?ID=")
                && msg.url.contains("&user_id=" + SunWuKongEncryptionUtil.Encryption(72, 50)));

        // The share sheet is the most recent dialog. Its recycler binds its first holder only
        // after layout, which is why the test waits for position 0.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView targets = (RecyclerView) sheet.findViewById(R.id.share_recycler);
        waitFor(() -> targets.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first target, whose app is absent under Robolectric, shows the sharing
        // toast, then the install toast, and closes the sheet.
        click(targets.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("分享中"));
        assertTrue(!sheet.isShowing());
    }

    /**
     * startShareVerseActivity refuses an empty Jinju, so the host records no started activity.
     */
    @Test
    public void verseCardIsDrawnAndSaved() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Jinju jinju = new Jinju();
        ShareVerseActivity.startShareVerseActivity(host, jinju);
        assertNull(shadowOf(host).getNextStartedActivity());

        jinju.setEbook_sentence("山不在高");
        jinju.setResource_name("陋室铭");
        // Once a sentence and a source name are set, the intent is fired; the test replays it into
        // a real ShareVerseActivity.
        ShareVerseActivity.startShareVerseActivity(host, jinju);
        ShareVerseActivity share = Robolectric.buildActivity(ShareVerseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("山不在高", text(share.getWindow().getDecorView(), R.id.jjTextView));
        // Saving must write exactly one share_ file with data in Dedao_Config.PIC_FILEPATH. The
        // count assumes the folder held no share_ file before.
        click(share.findViewById(R.id.savePhotoLayout));
        assertEquals("成功保存图片", ShadowToast.getTextOfLatestToast());
        String[] saved = new File(Dedao_Config.PIC_FILEPATH).list((dir, name) -> name.startsWith("share_"));
        assertEquals(1, saved.length);
        assertTrue(new File(Dedao_Config.PIC_FILEPATH, saved[0]).length() > 0);
    }

    /**
     * Handing the sheet a 40×30 bitmap must turn its private message into an IMAGE share whose
     * img_url is a file: URI of a non-empty file. File(URI) throws if the URI is not an absolute
     * file URI.
     */
    @Test
    public void webPageShareSheetSendsItsImage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5ActionSheet_Share sheet = new H5ActionSheet_Share(host);
        sheet.setShareImgBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        Field f = H5ActionSheet_Share.class.getDeclaredField("shareMsg");
        f.setAccessible(true);
        ShareMsg msg = (ShareMsg) f.get(sheet);
        assertEquals(ShareMsg.IMAGE, msg.type);
        assertTrue(new File(URI.create(msg.img_url)).length() > 0);
    }

    /**
     * Five taps on the version row of the About screen are what open the API test screen here. The
     * intent that opens it is replayed into a real ApiTestActivity.
     */
    @Test
    public void apiTestOpensForUser50AndShowsEachAnswer() throws Exception {
        logIn();
        Setting_AboutActivity about = Robolectric.buildActivity(Setting_AboutActivity.class).setup().get();
        for (int k = 0; k < 5; k++) {
            click(about.findViewById(R.id.versionLinear));
        }
        ApiTestActivity apis = Robolectric.buildActivity(ApiTestActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        ListView list = (ListView) apis.findViewById(R.id.apiListView);
        // Four interfaces are listed, and the first row must be the column book list request.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("homePageData/getLeDaoBookListById", text(row, R.id.interfaceName));

        // With default parameters, the first request for the row ends in the failure text.
        click(row.findViewById(R.id.btn_request));
        waitFor(() -> !text(row, R.id.request_result).isEmpty());
        assertEquals("请求失败", text(row, R.id.request_result));

        // After the parameter switch is flipped, the same row's request succeeds with status 200,
        // and the body contains specialList.
        click(apis.findViewById(R.id.apiParamsSwitch));
        click(row.findViewById(R.id.btn_request));
        waitFor(() -> text(row, R.id.request_result).equals("请求成功"));
        assertEquals("200", text(row, R.id.status_code));
        assertTrue(text(row, R.id.result_data).contains("specialList"));
    }
}
