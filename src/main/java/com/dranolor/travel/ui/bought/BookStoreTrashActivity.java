/*
 * Screen that inflates one fixed layout and closes itself when its back button is tapped. It does
 * no view setup of its own and hands its base class a null presenter pair.
 */
package com.dranolor.travel.ui.bought;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;

@SupportSwipeBack
public class BookStoreTrashActivity extends TopBaseActivity {

    /**
     * Launches the screen from any Context with a plain explicit intent that carries no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, BookStoreTrashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_book_trash_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        finish();
    }
}
