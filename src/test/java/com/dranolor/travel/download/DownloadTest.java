/*
 * Robolectric tests that drive the app's download paths end to end against the server held by the
 * base class. Audios come from the server's any-time list. Downloads are started through the list
 * dialog, the detail screen or the full player, and are checked through OkGo's DownloadManager
 * records, the files in the audio folder and the rows the download manager and download tab show.
 * The tests share a lot of state: the Player singleton, the download database and the static
 * App.user_identity. So tests that make a member reset it, and release the player, in finally
 * blocks. Permissions are granted before any screen that asks for them is shown, and clicks idle
 * the main looper so posted work runs before the next step.
 */
package com.dranolor.travel.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioDownloadManagerActivity;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.audio.DetailAudioActivity;
import com.dranolor.travel.ui.audio.manager.LeftFragment;
import com.dranolor.travel.ui.audio.manager.RightFragment;
import com.dranolor.travel.ui.dialog.AudioListDialog;
import com.dranolor.travel.ui.download.DownloadFragment;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.me.Me_SettingActivity;
import com.dranolor.travel.ui.me.cache.ClearActivity;
import com.dranolor.travel.util.AppVersionUtil;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [download] Downloads of items and lists, the download manager, the download tab, the cache screen, app update. */
public class DownloadTest extends AppTest {

    /** Two audios the logged-in user may hear, as the player hands them to its list dialog. */
    private static ArrayList<DailyAudio> audios() {
        ArrayList<DailyAudio> list = new ArrayList<>();
        // Takes the first two entries with a non-empty audio URL and skips the rest.
        // toBlocking().first() blocks until the observable's first emission.
        for (DailyAudio a : RestApi.getNewInstance().getApiService().getAnyTimeListenResList(100000)
                .toBlocking().first().getData()) {
            if (list.size() < 2 && !a.getAudio_file_url().isEmpty()) list.add(a);
        }
        // The test fails here when the server offers fewer than two playable audios, rather than
        // failing later on a missing index.
        assertEquals(2, list.size());
        return list;
    }

    /** The user allows the storage (and phone) permissions the screens ask for. */
    private static void allowPermissions() {
        // Grants the shadow application every permission in the group, so a screen's runtime check
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.permissionGroup);
    }

    /** The download tag and file name the list and the player give an audio. */
    private static String tag(DailyAudio a) {
        // The tag also serves as the file name, so file(a) and DownloadManager.get(tag(a)) refer
        // to the same download. For example, resource id 42 with a URL ending ".mp3" gives
        // "jjld42.mp3". Any other ending, such as ".m4a", gives "jjld42.mp4".
        return "jjld" + a.getResource_id() + (a.getAudio_file_url().endsWith(".mp3") ? ".mp3" : ".mp4");
    }

    private static File file(DailyAudio a) {
        // The folder constant and the tag are joined directly, with nothing added between them.
        return new File(Dedao_Config.AUDIO_PAHT + tag(a));
    }

    /** Lets the device's media player know the audios, at their URL and in the download folder, with their length. */
    private static void knownToThePlayer(List<DailyAudio> audios) {
        for (DailyAudio a : audios) {
            // Reads resource_enclosure as seconds and turns it into milliseconds, so "300" gives a
            // 300000 ms duration. The zero preparation delay makes prepare finish at once. A
            // non-numeric value throws NumberFormatException.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(Integer.parseInt(a.getResource_enclosure()) * 1000, 0);
            // The same info is registered under both the remote URL and the local file path. The
            // shadow player can then play an audio whether it streams it or plays the downloaded
            // copy.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getAudio_file_url()), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file(a).getAbsolutePath()), info);
        }
    }

    /** Starts the list dialog's download of the audios on the given screen. */
    private static void startListDownload(Activity host, ArrayList<DailyAudio> audios) {
        // the player opens this list while it plays the list (its own lines: a PlayList of the audios)
        PlayList playList = new PlayList();
        playList.addSong(DailyAudio.convertData(audios), 0);
        // The player list must be set before the dialog is built, so the dialog opens on the list
        // being played.
        Player.getInstance().setPlayList(playList);
        allowPermissions();
        AudioListDialog dialog = new AudioListDialog(host, audios, 0, false);
        dialog.show();
        // The click starts the tasks, and dismissing afterwards keeps the dialog from staying on
        // top of later dialog lookups.
        click(dialog.findViewById(R.id.downloadButton));
        dialog.dismiss();
    }

    /** Starts the list dialog's download and waits until every task has ended. */
    private static void downloadAll(Activity host, ArrayList<DailyAudio> audios) throws Exception {
        startListDownload(host, audios);
        // Done only once there are at least as many records as audios and none is still waiting or
        // loading. ERROR counts as ended, so one failed task does not hold the wait forever.
        waitFor(() -> {
            List<Progress> all = DownloadManager.getInstance().getAll();
            if (all.size() < audios.size()) return false;
            for (Progress p : all) if (p.status != Progress.FINISH && p.status != Progress.ERROR) return false;
            return true;
        });
    }

    private static View withText(View v, String text) {
        // A depth-first search that returns the first shown TextView whose text matches exactly.
        // Buttons extend TextView and so are found too. isShown() skips views that are hidden
        // themselves or through a parent.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = withText(((ViewGroup) v).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches, and callers assert on that.
        return null;
    }

    private static void clickInLatestDialog(String text) {
        // getLatestDialog() returns the most recently created dialog. If no dialog was shown, the
        // next line fails with a NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        View button = withText(d.getWindow().getDecorView(), text);
        // The text is passed as the assertion message, so a failure names the button label it
        // could not find.
        assertNotNull(text, button);
        click(button);
    }

    /** Clicks, then lets the main looper run (ButterKnife lets the next click through only after it ran). */
    private static void click(View v) {
        v.performClick();
        // Moves the paused main looper's clock on by 100 ms and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The rows of a newly opened download manager. */
    private static int managerRows() {
        // Builds a fresh manager on each call and reads its count right after setup, without
        // waiting. These activities are never destroyed.
        return ((RecyclerView) Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get()
                .findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** The main screen's download tab once it lists n downloads. */
    private static View downloadTab(MainActivity main, int n) throws Exception {
        // Opening the tab creates the DownloadFragment. The scan that follows keeps the last one
        // it finds, and tab stays null, failing below, if there is none.
        click(main.findViewById(R.id.bought));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadFragment) tab = f.getView();
        }
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        // Waits for the adapter to hold n rows, then lays the list out so callers can reach the
        // view holders.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        lay(rv);
        return tab;
    }

    /** Ticks the tab's first row in edit mode; leaving edit mode deletes it with its file. */
    private static void deleteTheFirst(View tab) {
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        // The first tap enters edit mode. The relayout rebinds the rows in their edit state before
        // row 0 is ticked, and the second tap leaves edit mode.
        click(tab.findViewById(R.id.mctb_btn_right));
        lay(rv);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item));
        click(tab.findViewById(R.id.mctb_btn_right));
    }

    /** The full player on the audios from the first, as a screen starts it. */
    private static AudioPlayerActivity player(ArrayList<DailyAudio> audios) {
        // A blank activity captures the intent that start() builds, so the player is created with
        // the same extras a real screen would pass.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayerActivity.start(caller, 0, true, false, audios, "", audios.get(0).getResource_name());
        return Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** The player's download of its current item, as a member taps it, until it is done. */
    private static void downloadInThePlayer(AudioPlayerActivity player) throws Exception {
        TextView label = (TextView) player.findViewById(R.id.downloadTextView);
        // Waits for the label to read 下载 before tapping, then waits until it reads 已下载, which is
        // how this helper decides the download is done.
        waitFor(() -> label.getText().toString().equals("下载"));
        click(player.findViewById(R.id.downloadLayout));
        waitFor(() -> label.getText().toString().equals("已下载"));
    }

    private static void lay(RecyclerView rv) {
        // Runs pending posts, then measures and lays out at a fixed 1080×1920. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listDownloadLandsInTheFolderPlaysOfflineAndTheManagerDeletesInEditMode() throws Exception {
        logIn();
        allowPermissions();
        ArrayList<DailyAudio> audios = audios();
        // The main screen only hosts the list dialog here, and downloadAll waits until both tasks
        // have ended.
        downloadAll(Robolectric.buildActivity(MainActivity.class).setup().get(), audios);
        for (DailyAudio a : audios) {
            // A finished file must have exactly the size the server reports for the audio.
            assertEquals(a.getFile_size(), file(a).length());
            assertEquals(Progress.FINISH, DownloadManager.getInstance().get(tag(a)).status);
        }

        // The manager is created after both downloads finished, so it lists them both.
        AudioDownloadManagerActivity manager = Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) manager.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // a tap on a downloaded row plays it from its file
        lay(rv);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // The media info is registered after the tap but before the player screen is built, so the
        // local file path is known by the time playback prepares.
        knownToThePlayer(audios);
        // Builds the player from the intent the row tap started.
        Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(manager).getNextStartedActivity()).setup();
        waitFor(() -> Player.getInstance().isPlaying());
        // Playing must come from the downloaded file, not from the URL.
        assertTrue(Player.getInstance().isPlayLocal());
        // Releases the singleton player so the later steps, and later tests, do not inherit it.
        Player.getInstance().releasePlayer();

        // Edit mode, select all, delete and confirm. The wait below relies on the adapter emptying
        // after the confirm is clicked.
        click(manager.findViewById(R.id.downloadEditButton));
        click(manager.findViewById(R.id.allCheckBoxButton));
        click(manager.findViewById(R.id.downloadDeleteButton));
        clickInLatestDialog("确定");
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // Deleting from the manager removes both the task records and the files.
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
        for (DailyAudio a : audios) assertFalse(file(a).exists());
    }

    @Test
    public void aDownloadFromTheDetailScreenShowsInTheManager() throws Exception {
        logIn();
        allowPermissions();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailAudioActivity.startDetailAudioActivity(host, "102");
        DetailAudioActivity detail = Robolectric.buildActivity(DetailAudioActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = (ListView) detail.findViewById(R.id.audioDetailListView);
        // Waits until the list view has its header before touching the list's adapter.
        waitFor(() -> list.getHeaderViewsCount() == 1);
        // The view comes straight from the adapter and is not attached to the list, yet clicking
        // its button still runs the button's listener.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.downloadButton));
        // Checks only the first record, so this assumes the detail screen's download makes exactly
        // one task.
        waitFor(() -> !DownloadManager.getInstance().getAll().isEmpty()
                && DownloadManager.getInstance().getAll().get(0).status == Progress.FINISH);

        AudioDownloadManagerActivity manager = Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) manager.findViewById(R.id.rv);
        lay(rv);
        assertTrue(rv.getAdapter().getItemCount() > 0);
        // Row 0 must carry this exact name as the server serves it.
        assertEquals("旅行声音：西北大漠", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.nameTextView)).getText().toString());
        // the older manager lists, finished and unfinished, take it as the download it is
        ActivityController<FragmentActivity> old = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment finished = new LeftFragment();
        Fragment unfinished = new RightFragment();
        // Both fragments are added to the same content view in one synchronous commitNow, so their
        // views exist on the next line.
        old.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, finished).add(android.R.id.content, unfinished).commitNow();
        ListView finishedList = (ListView) finished.getView().findViewById(R.id.downloadListView);
        // The finished download must appear in the finished list only.
        waitFor(() -> finishedList.getAdapter().getCount() == 1);
        assertEquals(0, ((ListView) unfinished.getView().findViewById(R.id.downloadListView)).getAdapter().getCount());
        // The controller is torn down so the old lists stop observing downloads.
        old.pause().stop().destroy();
        // in edit mode only the ticked row goes: the stored record in the first row stays
        assertEquals(2, rv.getAdapter().getItemCount());
        // Takes a snapshot of the record count so the test can check that the delete leaves that
        // table alone.
        int records = SQLite.select().from(DownLoadRecord.class).queryList().size();
        click(manager.findViewById(R.id.downloadEditButton));
        lay(rv);
        // Ticks only row 1, the task row, so only the task should go.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.downloadCheckButton));
        click(manager.findViewById(R.id.downloadDeleteButton));
        clickInLatestDialog("确定");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
        // The stored records are unchanged even though the task list is now empty.
        assertEquals(records, SQLite.select().from(DownLoadRecord.class).queryList().size());
    }

    @Test
    public void thePlayerDownloadsItsItemForAMemberAndKeepsItsName() throws Exception {
        logIn();
        allowPermissions();
        ArrayList<DailyAudio> audios = audios();
        knownToThePlayer(audios);
        AudioPlayerActivity player = player(audios);
        waitFor(() -> Player.getInstance().isPlaying());
        DailyAudio a = audios.get(0);
        // not a member: the VIP prompt instead of a download
        click(player.findViewById(R.id.downloadLayout));
        assertNull(OkDownload.getInstance().getTask(tag(a)));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员"));
        clickInLatestDialog("取消");
        // The finally block puts user_identity back to 0 and releases the player even when a step
        // fails, because both are static and shared by every test.
        try {
            becomeMember();
            downloadInThePlayer(player);
        } finally {
            App.user_identity = 0;
            Player.getInstance().releasePlayer();
        }
        assertEquals(a.getFile_size(), file(a).length());
        // The task's extra1 holds a FileNameBean carrying the audio's display name, not the tag.
        assertEquals(a.getResource_name(), ((FileNameBean) DownloadManager.getInstance().get(tag(a)).extra1).getFileName());
    }

    @Test
    public void thePlayersDownloadsAreListedOnceInTheManagerTillTheTabDeletesOne() throws Exception {
        logIn();
        allowPermissions();
        ArrayList<DailyAudio> audios = audios();
        knownToThePlayer(audios);
        becomeMember();
        AudioPlayerActivity player = player(audios);
        try {
            downloadInThePlayer(player);
            // Steps to the next item and downloads it as well, so both items end up downloaded by
            // the player.
            click(player.findViewById(R.id.rightButton));
            downloadInThePlayer(player);
        } finally {
            App.user_identity = 0;
            Player.getInstance().releasePlayer();
        }
        // Each player download shows as one row, with no duplicate.
        assertEquals(2, managerRows());
        // Deleting through the main screen's tab must also shrink the manager, which is rebuilt
        // fresh by managerRows().
        deleteTheFirst(downloadTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 2));
        assertEquals(1, managerRows());
    }

    /** Logs a new user in whose travel pack order the test marks paid, a member as the home screen learns it. */
    private static void becomeMember() {
        ApiService api = RestApi.getNewInstance().getApiService();
        // nextInt(8999999) yields 0 to 8999998, and adding 1000000 gives 1000000 to 9999998. The
        // result is "1391" plus seven digits, eleven characters in all. Picking at random makes
        // repeated runs register a new user.
        String phone = "1391" + (1000000 + new Random().nextInt(8999999));
        api.getValidateCode_V2(phone, 0).toBlocking().first();
        UserManager.setUserInfo(api.phoneUserRegister_V2(phone, "123456").toBlocking().first().getData().getUser());
        // The payment call creates an order, and lastOrderId() is read right after it so that the
        // order marked paid is this one.
        api.weChatPayment(5, UserManager.getToken(), "3").toBlocking().first();
        server.markPaid(server.lastOrderId());
        // The user type is read back from the server into App.user_identity. Callers reset it to 0
        // when they finish.
        App.user_identity = api.getUserType(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id())
                .toBlocking().first().getData().user_identity;
    }

    @Test
    public void theManagerPausesAndResumesADownload() throws Exception {
        // a loopback server that sends half the file, holds the line until the download is paused,
        // and answers the resumed request with the rest
        byte[] body = new byte[20000];
        // The reference works both as a signal and as a result. It stays null while the first
        // connection is held open. The test sets it to "" once the download is paused, which
        // releases that connection, and the second connection then stores the request's actual
        // Range value.
        AtomicReference<String> range = new AtomicReference<>();
        // Port 0 asks the system for any free port, and the socket binds to loopback only, with a
        // backlog of 2.
        ServerSocket slow = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
        Thread serve = new Thread(() -> {
            try (Socket first = slow.accept()) {
                // The response announces the full 20000 bytes but sends only 10000, so the client
                // stays in LOADING until it is paused.
                first.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes());
                first.getOutputStream().write(body, 0, body.length / 2);
                while (range.get() == null) Thread.sleep(20);
            } catch (Exception ignored) {
            }
            try (Socket second = slow.accept()) {
                // The regex keeps the value of the Range header line, whose name may start with an
                // upper or lower-case R. If there is no such line, the whole request is stored and
                // the final assertion fails.
                String request = head(second.getInputStream());
                range.set(request.replaceAll("(?s).*\n[Rr]ange: ([^\r]*).*", "$1"));
                OutputStream out = second.getOutputStream();
                // The 206 response carries only the remaining 10000 bytes.
                out.write(("HTTP/1.1 206 Partial Content\r\nContent-Length: " + body.length / 2 + "\r\n\r\n").getBytes());
                out.write(body, body.length / 2, body.length / 2);
            } catch (Exception ignored) {
            }
        });
        // As a daemon thread, the server cannot keep the JVM alive if it stays blocked in
        // accept().
        serve.setDaemon(true);
        serve.start();
        logIn();
        DailyAudio a = audios().get(0);
        // Points this one audio at the loopback server, while its tag and file name stay those of
        // the real audio.
        a.setAudio_file_url("http://127.0.0.1:" + slow.getLocalPort() + "/slow.mp3");
        ArrayList<DailyAudio> one = new ArrayList<>();
        one.add(a);
        AudioDownloadManagerActivity manager = Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get();
        startListDownload(manager, one);
        // The Progress object is live and is polled directly, rather than re-read from the
        // database.
        Progress progress = OkDownload.getInstance().getTask(tag(a)).progress;
        waitFor(() -> progress.status == Progress.LOADING);

        TextView label = (TextView) manager.findViewById(R.id.leftTextView);
        // The label shows one text while downloading and a different one once paused, and the
        // assertions fix both.
        assertEquals("全部暂停", label.getText().toString());
        click(manager.findViewById(R.id.leftLayout));
        assertEquals("开始下载", label.getText().toString());
        // Releases the server's held first connection only after the pause was clicked.
        range.set("");
        waitFor(() -> progress.status == Progress.PAUSE);
        assertEquals(Progress.PAUSE, DownloadManager.getInstance().get(tag(a)).status);
        // the manager's warning that there is no Wi-Fi: its cancel starts nothing
        AudioDownloadManagerActivity.networkDialog(manager);
        clickInLatestDialog("取消");
        assertEquals(Progress.PAUSE, progress.status);

        // Resuming must send a new request that continues where the paused download stopped.
        click(manager.findViewById(R.id.leftLayout));
        assertEquals("全部暂停", label.getText().toString());
        waitFor(() -> progress.status == Progress.FINISH);
        // 20000 / 2 gives "bytes=10000-", so the resumed request must start at the byte where the
        // first half ended.
        assertEquals("bytes=" + body.length / 2 + "-", range.get());
        assertEquals(body.length, file(a).length());
        slow.close();
    }

    /** Reads a request up to its blank line. */
    private static String head(InputStream in) throws Exception {
        // Each byte is appended as one char, which is enough for ASCII request headers. Reading
        // stops at the first CRLF CRLF.
        StringBuilder b = new StringBuilder();
        while (!b.toString().endsWith("\r\n\r\n")) b.append((char) in.read());
        return b.toString();
    }

    @Test
    public void aFailedDownloadEndsAsAnErrorWithoutAFile() throws Exception {
        logIn();
        ArrayList<DailyAudio> audios = audios();
        // Points the second audio at a path on the test server that it has no file for, so that
        // task should fail while the first succeeds.
        audios.get(1).setAudio_file_url(server.baseUrl() + "media/audio/999999.wav");
        Activity host = Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get();
        // downloadAll still returns, because it treats ERROR as ended.
        downloadAll(host, audios);
        assertEquals(Progress.FINISH, DownloadManager.getInstance().get(tag(audios.get(0))).status);
        Progress failed = DownloadManager.getInstance().get(tag(audios.get(1)));
        assertEquals(Progress.ERROR, failed.status);
        // A missing file reports length 0, so this one check covers both an absent file and an
        // empty one.
        assertFalse(file(audios.get(1)).length() > 0);
    }

    @Test
    public void downloadTabListsDownloadsAndDeletesTheTicked() throws Exception {
        logIn();
        ArrayList<DailyAudio> audios = audios();
        // The controller is kept so the screen can be paused and resumed after logging out.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        downloadAll(main, audios);
        View tab = downloadTab(main, 2);
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        for (DailyAudio a : audios) assertNotNull(withText(rv, a.getResource_name()));

        deleteTheFirst(tab);
        assertEquals(1, rv.getAdapter().getItemCount());
        List<Progress> left = DownloadManager.getInstance().getAll();
        assertEquals(1, left.size());
        // A file must exist only for the one audio whose tag is still in the records.
        for (DailyAudio a : audios) assertEquals(tag(a).equals(left.get(0).tag), file(a).exists());
        // logged out, the tab lists none when it comes back
        Me_SettingActivity settings = Robolectric.buildActivity(Me_SettingActivity.class).setup().get();
        // The logout is not followed by an idle. The pause and resume below make the tab reload.
        settings.findViewById(R.id.logoutButton).performClick();
        home.pause().resume();
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void clearScreenShowsTheStorageSizes() throws Exception {
        // Storage must read as mounted for the clear screen to compute its sizes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Me_SettingActivity settings = Robolectric.buildActivity(Me_SettingActivity.class).setup().get();
        settings.findViewById(R.id.clearLayout).performClick();
        ClearActivity clear = Robolectric.buildActivity(ClearActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        assertFalse(((TextView) clear.findViewById(R.id.dedaoSizeTextView)).getText().toString().isEmpty());
        // The second size text must contain a percent sign.
        assertTrue(((TextView) clear.findViewById(R.id.desSizeTextView)).getText().toString().contains("%"));
    }

    @Test
    public void newerVersionDownloadsThePackageWithProgress() throws Exception {
        // Makes the server report a newer version, and the finally block restores the old value so
        // other tests see no update.
        server.setVersion("1.0.3");
        try {
            Activity host = Robolectric.buildActivity(AudioDownloadManagerActivity.class).setup().get();
            // Lets the host request package installs, so installing the downloaded package is not
            // blocked by that permission.
            shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
            allowPermissions();
            new AppVersionUtil().forceUpdateVersion(host);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Presses the update button in the update dialog, which starts the package download.
            clickInLatestDialog("立即更新");
            File apk = new File(Dedao_Config.APK_PATH + "fhld.apk");
            // Waits until an activity is started, which this test takes as the install step after
            // the download.
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            // The started intent must carry the APK MIME type, and the file must be non-empty.
            assertEquals("application/vnd.android.package-archive", shadowOf(host).getNextStartedActivity().getType());
            assertTrue(apk.length() > 0);
        } finally {
            server.setVersion("1.0.2");
        }
    }
}
