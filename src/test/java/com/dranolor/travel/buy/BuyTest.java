package com.dranolor.travel.buy;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BuyTest extends AppTest {

    private static float balance() {
        return RestApi.getNewInstance().getApiService().loginByToken(UserManager.getToken())
                .toBlocking().first().getData().getMoney_android();
    }

    private static DetailPayAudioActivity addToCart(String id) throws Exception {
        DetailPayAudioActivity a = Robolectric.buildActivity(DetailPayAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailPayAudioActivity.class).putExtra("audio_id", id)).setup().get();
        waitFor(() -> a.findViewById(R.id.btnsLayout).getVisibility() == android.view.View.VISIBLE);
        a.findViewById(R.id.addButton).performClick();
        return a;
    }

    @Test
    public void cartExplore() throws Exception {
        logIn();
        BuyManager.releaseInstance();
        float before = balance();
        System.out.println("balance " + before);
        addToCart("123");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        DetailPayAudioActivity d = addToCart("124");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " count " + BuyManager.getInstance().getCount());
        d.findViewById(R.id.buyedButton).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        System.out.println("next " + next);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        TextView buy = (TextView) cart.findViewById(R.id.buyButton);
        waitFor(() -> buy.getText().toString().contains("(2)"));
        System.out.println(((TextView) cart.findViewById(R.id.totalPriceTextView)).getText() + " " + buy.getText());
        buy.performClick();
        waitFor(() -> BuyManager.getInstance().getCount() == 0);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " balance " + balance());
    }
}
