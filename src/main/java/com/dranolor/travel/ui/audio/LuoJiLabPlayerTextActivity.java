/*
 * Shows the text page of one audio item in a WebView. start puts the id into the launching intent,
 * and initView reads it back, hides the Youdao, xiang and share buttons, makes close finish the
 * screen, then calls loadData.
 */
package com.dranolor.travel.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.base.TopBaseActivity;

@SupportSwipeBack
public class LuoJiLabPlayerTextActivity extends TopBaseActivity {

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.closeButton) Button closeButton;
    @BindView(R.id.youdaoButton) Button youdaoButton;
    @BindView(R.id.xiangButton) Button xiangButton;
    @BindView(R.id.shareButton) Button shareButton;
    @BindView(R.id.bottomLine) View bottomLine;



    public static void start(Context context, String id) {
        Intent starter = new Intent(context, LuoJiLabPlayerTextActivity.class);
        // The key "id" must match the one initView reads, or the page never loads.
        starter.putExtra("id", id);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_text_layout;
    }

    @Override
    public void initView() {
        String id =  getIntent().getStringExtra("id");
        youdaoButton.setVisibility(View.GONE);
        xiangButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(view -> finish());
        loadData(id);
    }

    /**
     * Returns at once on a null or empty id; any other id loads that item's text page.
     */
    public void loadData(String id){
        if (TextUtils.isEmpty(id)){
            return;
        }
        // The id is inserted after the base address, so with id "42" the URL is BASE_URL followed
        // by "app/audio/getAudioTextById?id=42".
        webView.loadUrl(String.format("%sapp/audio/getAudioTextById?id=%s", RestApi.BASE_URL, id));
    }

    @Override
    public Pair initPresenterModel() {
        // Returning null means this screen runs with no presenter or model.
        return null;
    }
}
