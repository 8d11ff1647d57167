package com.dranolor.travel.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class ExploreTest extends AppTest {
    @Test
    public void payAudio() throws Exception {
        logIn();
        Intent i = new Intent(App.getAppContext(), DetailPayAudioActivity.class).putExtra("audio_id", "123").putExtra("audio_type", "0");
        DetailPayAudioActivity a = Robolectric.buildActivity(DetailPayAudioActivity.class, i).setup().get();
        TextView buy = (TextView) a.findViewById(R.id.buyButton);
        waitFor(() -> buy.getText().length() > 0);
        System.out.println("BUY " + buy.getText() + " btns " + a.findViewById(R.id.btnsLayout).getVisibility() + " open " + a.findViewById(R.id.openButton).getVisibility());
        android.widget.ListView l = (android.widget.ListView) a.findViewById(R.id.relatedListListView);
        waitFor(() -> l.getAdapter() != null);
        System.out.println("REL " + l.getAdapter().getCount());
        a.findViewById(R.id.buyButton).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast()+ " next " + shadowOf(a).getNextStartedActivity());
    }
    @Test
    public void payBook() throws Exception {
        logIn();
        Intent i = new Intent(App.getAppContext(), DetailPayBookActivity.class).putExtra("audio_id", "202").putExtra("audio_type", "1");
        DetailPayBookActivity a = Robolectric.buildActivity(DetailPayBookActivity.class, i).setup().get();
        TextView buy = (TextView) a.findViewById(R.id.buyButton);
        waitFor(() -> buy.getText().length() > 0);
        System.out.println("BUY " + buy.getText() + " btns " + a.findViewById(R.id.btnsLayout).getVisibility() + " open " + a.findViewById(R.id.openButton).getVisibility());
    }
}
