/*
 * Robolectric tests of playback through the Player singleton, the PlaybackService behind it and
 * the screens that drive it. Audios from the server are registered with the shadow media player,
 * player screens are built from the intents their start methods create, and time passes only when
 * the main looper is idled. Tests that need a member register a fresh user and mark a payment
 * order paid. The @After method releases the player and resets App.user_identity, so no test
 * inherits playback or membership from another.
 */
package com.dranolor.travel.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.event.handlerevent.EventHandler;
import com.dranolor.travel.event.handlerevent.EventUtil;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlayMode;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.audio.LuoJiLabPlayerListActivity;
import com.dranolor.travel.ui.audio.PlayerActivity;
import com.dranolor.travel.ui.video.VideoPlayerActivity;
import com.dranolor.travel.util.UserManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [play] The player behind every screen, the full player and the other players, the receivers, the video screen. */
public class PlayTest extends AppTest {

    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    /** The free audios the server lists, each known to the device's media player. */
    private static ArrayList<DailyAudio> audios() {
        // Each audio is registered with its resource_enclosure seconds converted to milliseconds
        // and a zero preparation delay, so preparing completes at once.
        ArrayList<DailyAudio> l = new ArrayList<>(api().getAnyTimeListenResList(600).toBlocking().first().getData());
        for (DailyAudio a : l) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getAudio_file_url()),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(a.getResource_enclosure()) * 1000, 0));
        }
        // Caps the list at five. Tests that use index 4 need the server to list at least five
        // audios.
        return l.size() > 5 ? new ArrayList<>(l.subList(0, 5)) : l;
    }

    /** A new user who opened a travel pack (its order paid by the test), known to the app as a member as the home screen learns it. */
    private static void member() {
        // Gives "1390" plus a random seven-digit number from 1000000 to 9999998, so each call
        // registers a new user.
        String phone = "1390" + (1000000 + new Random().nextInt(8999999));
        api().getValidateCode_V2(phone, 0).toBlocking().first();
        UserManager.setUserInfo(api().phoneUserRegister_V2(phone, "123456").toBlocking().first().getData().getUser());
        api().weChatPayment(5, UserManager.getToken(), "3").toBlocking().first();
        // lastOrderId() is read right after the payment call so that the order just created is the
        // one marked paid.
        server.markPaid(server.lastOrderId());
        App.user_identity = api().getUserType(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id())
                .toBlocking().first().getData().user_identity;
        // Fails early if the paid order did not make the user a member.
        assertEquals(2, App.user_identity);
    }

    private static PlaybackService service() throws Exception {
        // A one-element array lets the callback store the service it is handed. The service may
        // arrive later, so the method waits for it.
        PlaybackService[] s = new PlaybackService[1];
        App.getInstance().getPlaybackService(b -> s[0] = b);
        waitFor(() -> s[0] != null);
        return s[0];
    }

    private static PlayList list(List<DailyAudio> l) {
        PlayList p = new PlayList();
        p.setSongs(DailyAudio.convertData(l));
        return p;
    }

    /**
     * The position is both the starting index and the source of the title passed in. The method
     * returns only once playback has started.
     */
    private static AudioPlayerActivity player(ArrayList<DailyAudio> l, int position) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayerActivity.start(caller, position, true, false, l, "", l.get(position).getResource_name());
        AudioPlayerActivity a = Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> Player.getInstance().isPlaying());
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife lets the next click through only after it ran). */
    private static void click(View v) {
        v.performClick();
        idle(0);
    }

    private static void lay(RecyclerView rv) {
        idle(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }

    private static int playing() {
        // Returns the playing song's id, which the tests compare with DailyAudio resource ids.
        return Player.getInstance().getPlayingSong().getId();
    }

    private static void idle(long seconds) {
        // Moves the paused looper's clock on by the given seconds and runs what falls due. With 0
        // it runs only what is already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @After
    public void reset() {
        // Every test leaves the singleton player playing or paused, so releasing it here stops it
        // from carrying into the next test.
        Player.getInstance().releasePlayer();
        App.user_identity = 0;
    }

    @Test
    public void serviceRunsAListAndReportsTheListening() throws Exception {
        logIn();
        ArrayList<DailyAudio> l = audios();
        PlaybackService s = service();
        List<String> heard = new ArrayList<>();
        // Logs each callback as a string, so the test can check which events fired without caring
        // about their order.
        s.registerCallback(new IPlayback.Callback() {
            public void onSwitchLast(Song last) { heard.add("last " + last.getId()); }
            public void onSwitchNext(Song next) { heard.add("next " + next.getId()); }
            public void onComplete(Song next) { heard.add("complete"); }
            public void onPlayStatusChanged(boolean isPlaying) { heard.add("playing " + isPlaying); }
            public void onPrepare(boolean isPrepared) { heard.add("prepare " + isPrepared); }
        });
        // The user's total listening time is read before playing, so the later check measures only
        // what this test adds.
        int before = api().getLearnData(UserManager.getToken()).toBlocking().first().getData().getTotal_time();
        assertTrue(s.play(list(l), 0));
        waitFor(s::isPlaying);
        // Starting a list must report a prepare with false and a change to playing.
        assertTrue(heard.contains("prepare false") && heard.contains("playing true"));
        s.pause();
        assertTrue(!s.isPlaying() && s.isPause());
        s.play();
        assertTrue(s.isPlaying());
        assertTrue(s.playNext());
        waitFor(s::isPlaying);
        assertEquals(l.get(1).getResource_id(), s.getPlayingSong().getId());
        assertTrue(s.playLast());
        waitFor(s::isPlaying);
        assertEquals(l.get(0).getResource_id(), s.getPlayingSong().getId());
        assertTrue(heard.contains("next " + l.get(1).getResource_id()) && heard.contains("last " + l.get(0).getResource_id()));
        // Seeks to 2000 ms. Idling once lets the seek land before the position is read.
        assertTrue(s.seekTo(2000));
        idle(0);
        assertTrue(s.getProgress() >= 2000);
        // a whole window of listening is reported, besides 10 s for each play
        idle(181);
        // The 40 matches four starts, play(list), play(), playNext() and playLast(), at 10 s each.
        waitFor(() -> api().getLearnData(UserManager.getToken()).toBlocking().first().getData().getTotal_time() >= before + 180 + 40);
    }

    @Test
    public void playModesDecideWhatFollowsTheEnd() throws Exception {
        ArrayList<DailyAudio> l = audios();
        PlaybackService s = service();
        PlayList p = list(l);
        // Playback starts on the last item, so the mode decides what happens when that item ends.
        s.play(p, l.size() - 1);
        waitFor(s::isPlaying);
        s.setPlayMode(PlayMode.LIST);
        idle(8);
        // In LIST mode, playback stops at the end of the list and stays on the last item.
        assertFalse(s.isPlaying());
        assertEquals(l.get(l.size() - 1).getResource_id(), s.getPlayingSong().getId());

        s.setPlayMode(PlayMode.LOOP);
        s.play(p, l.size() - 1);
        waitFor(s::isPlaying);
        idle(8);
        waitFor(s::isPlaying);
        // In LOOP mode, the end of the last item wraps round to the first.
        assertEquals(l.get(0).getResource_id(), s.getPlayingSong().getId());

        s.setPlayMode(PlayMode.SINGLE);
        idle(4);
        waitFor(s::isPlaying);
        // In SINGLE mode, the same item plays again.
        assertEquals(l.get(0).getResource_id(), s.getPlayingSong().getId());
        // Cycling the mode onward from SHUFFLE leads to SINGLE.
        assertEquals(PlayMode.SINGLE, PlayMode.switchNextMode(PlayMode.SHUFFLE));
    }

    @Test
    public void audioPlayerPlaysStepsAndKeepsTheItem() throws Exception {
        member();
        ArrayList<DailyAudio> l = audios();
        AudioPlayerActivity a = player(l, 1);
        assertEquals(l.get(1).getResource_id(), playing());
        // The title counts from 1, so index 1 of five items shows "2/5".
        assertEquals("2/" + l.size(), text(a, R.id.title));
        click(a.findViewById(R.id.rightButton));
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(2).getResource_id());
        assertEquals(l.get(2).getResource_name(), text(a, R.id.currentAudioTitleTextView));
        click(a.findViewById(R.id.leftButton));
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(1).getResource_id());
        click(a.findViewById(R.id.playAudio));
        assertTrue(Player.getInstance().isPause());
        click(a.findViewById(R.id.playAudio));
        assertTrue(Player.getInstance().isPlaying());
        // the item played is kept in the DailyAudio table and its index in the settings
        assertEquals(1, App.getPreference().getDailtAudioIndex());
        assertEquals(1, new com.raizlabs.android.dbflow.sql.language.Select().from(DailyAudio.class)
                .where(com.dranolor.travel.data.pojo.DailyAudio_Table.resource_id.eq(l.get(1).getResource_id())).queryList().size());
        // the ends of the list
        click(a.findViewById(R.id.leftButton));
        waitFor(() -> playing() == l.get(0).getResource_id());
        click(a.findViewById(R.id.leftButton));
        assertEquals("已经是第一首了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonMemberIsAskedToJoinBeforeSteppingOrTiming() throws Exception {
        logIn();
        ArrayList<DailyAudio> l = audios();
        AudioPlayerActivity a = player(l, 0);
        // Neither tap may have an effect for a plain user: the item, the title and the absence of
        // a timer dialog all stay the same.
        click(a.findViewById(R.id.rightButton));
        click(a.findViewById(R.id.countdown_btn));
        assertEquals(l.get(0).getResource_id(), playing());
        assertEquals("1/" + l.size(), text(a, R.id.title));
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.dranolor.travel.ui.dialog.CountDownTimerDlg);
    }

    @Test
    public void playListSpeedAndSleepTimer() throws Exception {
        member();
        ArrayList<DailyAudio> l = audios();
        AudioPlayerActivity a = player(l, 0);
        // the play list: choosing a row plays it
        click(a.findViewById(R.id.menuLayout));
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        lay(rv);
        // Taps row 3 of the play list dialog, and the player must switch to that item.
        click(rv.findViewHolderForAdapterPosition(3).itemView);
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(3).getResource_id());
        assertEquals(l.get(3).getResource_name(), text(a, R.id.currentAudioTitleTextView));
        // speed
        click(a.findViewById(R.id.speed_layout));
        // Choosing this speed must toast "300".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.speed_300));
        assertEquals("300", ShadowToast.getTextOfLatestToast());
        // sleep timer: 30 minutes, then playing stops
        click(a.findViewById(R.id.countdown_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.count30));
        // One idle second moves the timer from 30:00 to "29:59".
        idle(1);
        assertEquals("29:59", text(a, R.id.count_down_timer));
        // SINGLE mode keeps the item repeating, so only the timer can stop playback.
        Player.getInstance().setPlayMode(PlayMode.SINGLE);
        idle(1860); // Robolectric's frames move the clock on the ticks (about 16 ms each)
        assertFalse(Player.getInstance().isPlaying());
        assertEquals("定时", text(a, R.id.count_down_timer));
    }

    @Test
    public void likeAndShareTheCurrentItem() throws Exception {
        member();
        ArrayList<DailyAudio> l = audios();
        AudioPlayerActivity a = player(l, 0);
        int id = l.get(0).getResource_id();
        // The like count is read from the server before tapping, so the test checks an increase of
        // one in both the view and the server.
        int before = api().getLikeCountAndStatus(0, id).toBlocking().first().getData().getLikeCount();
        click(a.findViewById(R.id.loveLayout));
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), text(a, R.id.love_text_view));
        assertEquals(before + 1, api().getLikeCountAndStatus(0, id).toBlocking().first().getData().getLikeCount());
        click(a.findViewById(R.id.loveLayout));
        // A second tap must only toast that the item is already liked.
        assertEquals("已赞过", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.share_btn));
        // Sharing must open a CShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.dranolor.travel.ui.dialog.CShareDialog);
    }

    @Test
    public void otherPlayersDriveTheSamePlayer() throws Exception {
        member();
        ArrayList<DailyAudio> l = audios();
        AudioPlayerActivity a = player(l, 0);
        // the big list returns the row chosen, which the full player then plays
        LuoJiLabPlayerListActivity.start(a, 10001, 0, l);
        LuoJiLabPlayerListActivity big = Robolectric.buildActivity(LuoJiLabPlayerListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rv = (RecyclerView) big.findViewById(R.id.rv);
        lay(rv);
        // Tapping row 2 must close the big list, returning its choice as the result.
        click(rv.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(big.isFinishing());
        // Hands the big list's result intent back to the full player by hand, under the request it
        // was started for.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(big).getResultIntent());
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(2).getResource_id());
        // PlayerActivity plays the index it is given from the same list
        // (its record turns without end: frames wait for the clock, or idling would never finish)
        ShadowChoreographer.setPaused(true);
        PlayerActivity.launch(a, 4);
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        PlayerActivity p = screen.get();
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(4).getResource_id());
        // The subtitle counts from 1, so index 4 of five items shows "5/5".
        assertEquals("5/" + l.size(), p.getSupportActionBar().getSubtitle().toString());
        click(p.findViewById(R.id.playing_pre));
        waitFor(() -> Player.getInstance().isPlaying() && playing() == l.get(3).getResource_id());
        // With the previous item playing, this tap pauses it.
        click(p.findViewById(R.id.playing_play));
        assertTrue(Player.getInstance().isPause());
        // closed, the screen leaves no buffering callback with the player
        screen.pause().stop().destroy();
        // Reads the private field mApc through reflection, because no accessor is used for it
        // here.
        Field apc = Player.class.getDeclaredField("mApc");
        apc.setAccessible(true);
        assertNull(apc.get(Player.getInstance()));
    }

    @Test
    public void aCallOrAnAlarmPausesAndResumesOnlyWhatWasPlaying() throws Exception {
        ArrayList<DailyAudio> l = audios();
        PlaybackService s = service();
        s.play(list(l), 0);
        waitFor(s::isPlaying);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // The same intent is broadcast for each change of call state, and only the shadow
        // TelephonyManager's state differs between broadcasts.
        Intent phone = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        RuntimeEnvironment.getApplication().sendBroadcast(phone);
        // Idling lets the broadcast reach the receivers before the check.
        idle(0);
        assertFalse(s.isPlaying());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        RuntimeEnvironment.getApplication().sendBroadcast(phone);
        idle(0);
        assertTrue(s.isPlaying());
        // paused by the user before the call: stays paused
        s.pause();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        RuntimeEnvironment.getApplication().sendBroadcast(phone);
        idle(0);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        RuntimeEnvironment.getApplication().sendBroadcast(phone);
        idle(0);
        // A pause made by the user before the call must survive the call ending.
        assertFalse(s.isPlaying());
        // an alarm
        s.play();
        // The alarm start pauses playback, and the alarm end resumes it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
        idle(0);
        assertFalse(s.isPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.deskclock.ALARM_DONE"));
        idle(0);
        assertTrue(s.isPlaying());
    }

    @Test
    public void videoStartsAtTheGivenPositionAndTitle() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL points at loopback, with a start position of 5000 ms and a title.
        VideoPlayerActivity.start(caller, "http://127.0.0.1/v.mp4", 5000, "一段视频");
        VideoPlayerActivity v = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("一段视频", text(v, R.id.video_player_tv_title));
        int[] at = {-1};
        // Keeps arg1 of every message whose what is 2, which here is the position reported when
        // the screen closes.
        EventUtil.ins().registerListener(new EventHandler() {
            @Override
            public void handlerMsg(int what, int arg1, int arg2, Object obj, android.os.Bundle bundle) {
                if (what == 2) at[0] = arg1;
            }
        }, 1);
        idle(1);
        click(v.findViewById(R.id.video_player_btn_back));
        idle(0);
        // After one idle second and a tap on back, the position reported must still be 5000.
        assertEquals(5000, at[0]);
        assertTrue(v.isFinishing());
        // left within its first second, the screen does not start the video afterwards
        VideoPlayerActivity.start(caller, "http://127.0.0.1/v.mp4", 5000, "一段视频");
        VideoPlayerActivity left = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The screen is left at once, before idling, and the player's current position must then
        // stay at 0.
        click(left.findViewById(R.id.video_player_btn_back));
        idle(1);
        assertEquals(0, ((GSYVideoPlayer) left.findViewById(R.id.detail_player)).getCurrentPositionWhenPlaying());
    }
}
