/*
 * Keeps the logged-in user's shopping cart of EveryBook items and saves every user's cart as one
 * JSON list of Goods4User entries in the app preferences. The first getInstance call reads that
 * JSON, keeps all entries in mUsers and copies the current user's non-null books into buys. Each
 * of add, delete and deleteByIds edits buys, points userGood at the current user id and the live
 * buys list, merges userGood into mUsers and writes the whole of mUsers back as JSON. Cart items
 * count as equal when their resource_id values match.
 */
package com.dranolor.travel.ui.buy.shopingCar;

import com.base.util.JsonUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.user.Goods4User;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BuyManager {

    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees a fully loaded
     * manager.
     */
    private static volatile BuyManager instance;
    /**
     * Carts of all users as read from the preference; rewritten in full on every save.
     */
    private List<Goods4User> mUsers;
    /**
     * Entry for the current user; getInstance swaps in the stored entry when one matches the
     * logged-in user id.
     */
    private Goods4User userGood = new Goods4User();
    /**
     * The same list object is handed to userGood on each change, so serializing mUsers always
     * captures the current cart contents.
     */
    private List<EveryBook> buys;

    private float totalPrice = 0f;

    private BuyManager() {
        mUsers = Collections.synchronizedList(new ArrayList<Goods4User>());
        buys = Collections.synchronizedList(new ArrayList<EveryBook>());
    }

    public static BuyManager getInstance() {
        if (instance == null) {
            synchronized (BuyManager.class) {
                if (instance == null) {
                    // init a BuyManager!
                    BuyManager temp = new BuyManager();
                    // init manager: users
                    String json = App.getPreference().getAllUsersBuyCartList();
                    if (json != null && !json.isEmpty()) {
                        ArrayList<Goods4User> user = JsonUtils.toList(json, Goods4User.class);
                        temp.mUsers.addAll(user);
                        // init manager: the current login-user's shop cart
                        for (Goods4User item : user) {
                            // If several stored entries match the user id, userGood ends up as the
                            // last one while buys collects the books of all of them.
                            if (UserManager.isLogin() && item != null &&
                                    item.getUser_id().equals(UserManager.getInstance().getUserInfo().getUser_id())) {
                                temp.userGood = item;
                                CLog.d("czj", "before   buys size:"+item.getBuys().size());
                                // init manager: the buys of the current login-user
                                for (EveryBook item1 : item.getBuys()) {
                                    if (item1 != null) {
                                        temp.buys.add(item1);
                                        CLog.d("czj", "init buys name:"+item1.resource_name);
                                    }
                                }
                                CLog.d("czj", "buys size:"+temp.buys.size());
                                CLog.d("czj", "buys count:"+temp.getCount());
                            }
                        }
                    }
                    // Published only after loading finishes, so callers never see a half-filled
                    // cart.
                    instance = temp;
                }
            }
        }
        return instance;
    }

    /**
     * Dropping the instance makes the next getInstance reload the carts from the preference.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public List<EveryBook> getBuys() {
        return buys;
    }

    public int getCount() {

        if (buys == null)
            return 0;
        return buys.size();
    }

    /**
     * Adds to the running sum rather than setting it, e.g. calls with 3.5 and then 2.0 leave 5.5;
     * nothing in this class resets it.
     */
    public void setTotalPrice(float singlePrice) {
        totalPrice += singlePrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns false for null or for a book whose resource_id is already in the cart; only a real
     * insertion is saved.
     */
    public boolean add(EveryBook obj) {
        boolean ret = false;
        if (obj != null) {
            if (!buys.isEmpty()) {
                for (EveryBook item : buys) {
                    if (item.resource_id == obj.resource_id)
                        return ret;//buyManager had contains the obj
                }
            }
            ret = true;
            buys.add(obj);
            // update preference
            userGood.setUser_id(UserManager.getInstance().getUserInfo().getUser_id());
            userGood.setBuys(buys);
            // Must run before the JSON write so the saved list contains the current user's updated
            // entry.
            updateCurrentUserList();
            App.getPreference().setAllUsersBuyCartList(JsonUtils.toJson(mUsers));
        }
        return ret;
    }

    public boolean delete(EveryBook obj) {
        boolean ret = false;
        if (!buys.isEmpty() && obj != null) {
            EveryBook temp = null;
            // Scans the whole list, so with duplicate ids the last match is the one removed.
            for (EveryBook item : buys) {
                if (item.resource_id == obj.resource_id) {
                    temp = item;
                }
            }
            if (temp != null) {
                ret = buys.remove(temp);
                // update preference
                userGood.setUser_id(UserManager.getInstance().getUserInfo().getUser_id());
                userGood.setBuys(buys);
                updateCurrentUserList();
                App.getPreference().setAllUsersBuyCartList(JsonUtils.toJson(mUsers));
            }
        }
        return ret;
    }

    /**
     * Each id is parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException;
     * the cart is saved even when nothing matched.
     */
    public void deleteByIds(String[] ids) {
        for (Iterator<EveryBook> iterator = buys.listIterator(); iterator.hasNext(); ) {
            EveryBook item = iterator.next();
            for (String id : ids) {
                if (item != null && item.resource_id == Integer.valueOf(id)) {
                    iterator.remove();
                    // the item is gone, don't remove it again for a repeated id
                    break;
                }
            }
        }
        // update preference
        userGood.setUser_id(UserManager.getInstance().getUserInfo().getUser_id());
        userGood.setBuys(buys);
        updateCurrentUserList();
        App.getPreference().setAllUsersBuyCartList(JsonUtils.toJson(mUsers));
    }


    /**
     * Clears memory only; the stored JSON is left as it was.
     */
    public void clear() {
        mUsers.clear();
        userGood = null;
        buys.clear();
    }

    public boolean isInShopCart(EveryBook obj) {
        boolean ret = false;
        if (!buys.isEmpty() && obj != null) {
            for (EveryBook item : buys) {
                if (item != null) {
                    if (item.resource_id == obj.resource_id) {
                        return ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Entry i answers for obj[i]; with an empty cart every entry keeps Java's default of false.
     */
    public boolean[] isInShopCart(EveryBook... obj) {
        boolean[] ret = new boolean[obj.length];
        if (!buys.isEmpty()) {
            int i = 0;
            for (EveryBook item : obj) {
                ret[i++] = isInShopCart(item);
            }
        }
        return ret;
    }

    public boolean[] isInShopCart(List<EveryBook> obj) {
        boolean[] ret = new boolean[obj.size()];
        if (!buys.isEmpty()) {
            int i = 0;
            for (EveryBook item : obj) {
                ret[i++] = isInShopCart(item);
            }
        }
        return ret;
    }

    /**
     * The HashSet drops entries that equal userGood under Goods4User's equals/hashCode, then
     * mUsers is refilled from it, so list order is not kept.
     */
    private void updateCurrentUserList() {
        CLog.d("czj", "beforeupdate: mUsersSize:"+mUsers.size());
        Set<Goods4User> set = new HashSet<>();
        set.addAll(mUsers);
        set.add(userGood);
        mUsers.clear();
        mUsers.addAll(set);
        CLog.d("czj", "afterupdate: mUsersSize:" + mUsers.size());
    }
}
