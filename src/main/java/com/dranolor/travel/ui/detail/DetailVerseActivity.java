/*
 * A swipe-back screen that supplies only its layout resource: initView does nothing and
 * initPresenterModel returns null, so no presenter and model pair is created.
 */
package com.dranolor.travel.ui.detail;

import android.util.Pair;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;

@SupportSwipeBack
public class DetailVerseActivity extends TopBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_search_jj_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }
}
