package com.dranolor.travel.me;

import android.app.Activity;
import android.content.Intent;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.ui.bought.BookStoreTrashActivity;
import com.dranolor.travel.ui.me.*;
import com.dranolor.travel.ui.me.cache.ClearActivity;
import com.dranolor.travel.ui.message.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

public class SmokeMeTest extends AppTest {
    @Test
    public void all() throws Exception {
        logIn();
        Class<?>[] cs = {Me_EditProfileActivity.class, VipCenterActivity.class, OpenVipCenterActivity.class,
                Me_GetJifenActivity.class, Me_PasscodeActivity.class, Me_PasscodesActivity.class, Me_InvitateActivity.class,
                Me_BuyedListActivity.class, Me_JieCaoListActivity.class, Me_LoveActivity.class, BookStoreTrashActivity.class,
                Me_SettingActivity.class, Setting_AboutActivity.class, Setting_FeedbackActivity.class, ClearActivity.class,
                MyMessageActivity.class};
        for (Class<?> c : cs) {
            try {
                Activity a = Robolectric.buildActivity((Class<Activity>) c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
                for (int i = 0; i < 30; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20); }
                System.out.println("OK " + c.getSimpleName());
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName() + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
