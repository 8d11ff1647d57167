/*
 * Works the cart and coin purchases against the test server, which credits coins per phone and
 * records orders. Helpers sign up coinless users, read the balance through loginByToken, read the
 * bought ids through the V1 order list, and add audios from the detail screen.
 * BuyManager.releaseInstance is called after each change of user so the next getInstance loads the
 * cart of the user now logged in.
 */
package com.dranolor.travel.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.ui.buy.BuyActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.PurchaseManager;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [buy] The cart, buying with coins (BuyActivity) and what the cart learns of bought items. */
public class BuyTest extends AppTest {

    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    /** Signs a new user (no coins) up through the server and logs them in. */
    private static void logInNewUser(String phone) {
        api().getValidateCode_V2(phone, 0).toBlocking().first();
        UserManager.setUserInfo(api().phoneUserRegister_V2(phone, "123456").toBlocking().first().getData().getUser());
        BuyManager.releaseInstance();
    }

    private static float balance() {
        // The balance comes from the user record that loginByToken returns for the current token,
        // so it reflects coins spent on the server.
        return api().loginByToken(UserManager.getToken()).toBlocking().first().getData().getMoney_android();
    }

    private static List<Integer> bought() {
        List<Integer> ids = new ArrayList<>();
        // Collects the resource id of each order row the server returns for type -1 and the
        // current token.
        for (Bought b : RestApi.getV1Service().getApiService().getOrderInfoByTypeAndUserId(UserManager.getToken(), -1)
                .toBlocking().first().getData()) {
            ids.add(b.getResource_id());
        }
        return ids;
    }

    /**
     * Builds an unsaved cart item with only id, price and a name made from the id; for example, id
     * 125 gives r125.
     */
    private static EveryBook book(int id, float price) {
        EveryBook b = new EveryBook();
        b.resource_id = id;
        b.price = price;
        b.resource_name = "r" + id;
        return b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DetailPayAudioActivity addFromDetail(String id) throws Exception {
        DetailPayAudioActivity a = Robolectric.buildActivity(DetailPayAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailPayAudioActivity.class).putExtra("audio_id", id)).setup().get();
        // The add and buy buttons sit in btnsLayout, which shows only after the detail has loaded.
        waitFor(() -> a.findViewById(R.id.btnsLayout).isShown());
        a.findViewById(R.id.addButton).performClick();
        // ButterKnife's click gate is shared by all bound listeners, so the looper runs to reopen
        // it before the next add on another screen.
        idle();
        return a;
    }

    /** Clicks a view; ButterKnife's click listeners take the next click only after the looper ran. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cartBuysTheCheckedItemsWithCoins() throws Exception {
        // The seeded user gets 15 coins, the total the cart shows for the two audios below.
        server.credit("13800000001", 15);
        logIn();
        BuyManager.releaseInstance();
        float before = balance();
        addFromDetail("123");
        DetailPayAudioActivity detail = addFromDetail("124");
        detail.findViewById(R.id.buyedButton).performClick();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The button text carries the count of checked items, and both added audios start checked.
        waitFor(() -> text(cart, R.id.buyButton).equals("结算(2)"));
        assertEquals("15.00今币", text(cart, R.id.totalPriceTextView));

        cart.findViewById(R.id.buyButton).performClick();
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("结算(0)", text(cart, R.id.buyButton));
        assertEquals(before - 15, balance(), 0.001);
        assertTrue(bought().contains(123) && bought().contains(124));
        // Reloading the singleton shows the bought items were removed from the stored cart as
        // well, not only from the screen.
        BuyManager.releaseInstance();
        assertEquals(0, BuyManager.getInstance().getCount());
    }

    @Test
    public void cartIsKeptPerUserAndRefusesWhatCannotBeBought() throws Exception {
        logInNewUser("13900000021");
        // A second add of the same id is refused, leaving one item.
        assertTrue(BuyManager.getInstance().add(book(125, 6)));
        assertFalse(BuyManager.getInstance().add(book(125, 6)));
        logIn();
        BuyManager.releaseInstance();
        // Another user's cart does not hold the item, and logging back in as the new user finds it
        // again.
        assertFalse(BuyManager.getInstance().isInShopCart(book(125, 6)));
        UserManager.setUserInfo(api().phoneUserLogin_V2("13900000021", "123456").toBlocking().first().getData().getUser());
        BuyManager.releaseInstance();
        assertTrue(BuyManager.getInstance().isInShopCart(book(125, 6)));

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> text(cart, R.id.buyButton).equals("结算(1)"));
        // Unchecking all leaves nothing to buy, so the buy button starts no screen.
        click(cart, R.id.allCheckBox);
        assertEquals("结算(0)", text(cart, R.id.buyButton));
        click(cart, R.id.buyButton);
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Rechecking the item and buying with no coins shows a toast and opens
        // Me_JieCaoListActivity; nothing is bought and the item stays in the cart.
        click(cart, R.id.allCheckBox);
        click(cart, R.id.buyButton);
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertEquals(Me_JieCaoListActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bought().isEmpty());
        assertEquals(1, BuyManager.getInstance().getCount());
    }

    @Test
    public void cartDropsWhatIsAlreadyBought() throws Exception {
        server.credit("13800000001", 7);
        logIn();
        BuyManager.releaseInstance();
        // Resource 126 is bought through the V1 API before it is added, so the cart holds one item
        // that is already owned.
        assertTrue(RestApi.getV1Service().getApiService().buyResource(126, 0, UserManager.getToken()).toBlocking().first().isOk());
        BuyManager.getInstance().add(book(126, 7));
        BuyManager.getInstance().add(book(127, 8));

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Opening the cart checks purchases: 126 is dropped and only 127 is counted, while
        // PurchaseManager keeps 126 among its bought entries.
        waitFor(() -> text(cart, R.id.buyButton).equals("结算(1)"));
        assertFalse(BuyManager.getInstance().isInShopCart(book(126, 7)));
        boolean found = false;
        for (Bought b : PurchaseManager.getInstance().getDatas()) {
            found |= b.getResource_id() == 126;
        }
        assertTrue(found);
        // Removing 127 leaves the seeded user's stored cart empty, since 126 was already dropped.
        BuyManager.getInstance().delete(book(127, 8));
    }

    @Test
    public void columnIsSubscribedWithCoinsThroughBuyActivity() throws Exception {
        server.credit("13800000001", 50);
        logIn();
        float before = balance();
        NewSpecialColumnBean column = new NewSpecialColumnBean();
        // Only the id is set; the detail screen loads the rest, including the 50-coin price shown
        // on its button.
        column.setId(85);
        SubscribeDetailsActivity detail = Robolectric.buildActivity(SubscribeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeDetailsActivity.class).putExtra(SubscribeDetailsActivity.sData, column)).setup().get();
        waitFor(() -> text(detail, R.id.subscribe_buy_btn).contains("50今币"));
        detail.findViewById(R.id.subscribe_buy_btn).performClick();

        // The detail's buy click starts BuyActivity, which is built here from that intent.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("50今币", text(buy, R.id.priceTextView));
        buy.findViewById(R.id.buyButton).performClick();
        // BuyActivity finishes itself on success, so waiting for it to finish marks the end of the
        // purchase request.
        waitFor(buy::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 50, balance(), 0.001);
        assertTrue(bought().contains(85));
    }

    @Test
    public void buyActivityWithTooFewCoinsLeadsToTopUp() throws Exception {
        logInNewUser("13900000022");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // BuyActivity.start puts the purchase into an intent started from the host, which is then
        // built as the activity.
        BuyActivity.start(host, 30, 12, 3, "");
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        buy.findViewById(R.id.buyButton).performClick();
        // With too few coins the activity starts another screen and stays open instead of
        // finishing.
        waitFor(() -> shadowOf(buy).getNextStartedActivity() != null);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        assertTrue(bought().isEmpty());
    }
}
