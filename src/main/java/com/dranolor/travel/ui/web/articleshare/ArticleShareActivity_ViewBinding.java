/*
 * Attaches each annotated field of the activity to the matching view under a source view and
 * routes clicks on the article image to articleClick. unbind then undoes this. Each lookup is a
 * required one, so a missing id or a view of the wrong type fails at binding time, with the quoted
 * field description in the error. The one-argument constructor searches the window's decor view,
 * so any view in the activity can be found.
 */
package com.dranolor.travel.ui.web.articleshare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

public class ArticleShareActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private ArticleShareActivity target;

    /**
     * Kept separately because unbind nulls the activity's ivArtImage field but still needs this
     * view to remove its click listener.
     */
    private View ivArtImageView;

    @UiThread
    public ArticleShareActivity_ViewBinding(ArticleShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleShareActivity_ViewBinding(final ArticleShareActivity target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.articleShare_root, "field 'rootView'", LinearLayout.class);
        target.tvTopSentance = Utils.findRequiredViewAsType(source, R.id.tv_top_sentance, "field 'tvTopSentance'", TextView.class);
        // Fetched as a plain View first because the same view serves both the field and the click
        // method, hence the combined description.
        view = Utils.findRequiredView(source, R.id.iv_article_image, "field 'ivArtImage' and method 'articleClick'");
        target.ivArtImage = Utils.castView(view, R.id.iv_article_image, "field 'ivArtImage'", ImageView.class);
        ivArtImageView = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled, so articleClick is not fired twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.articleClick();
            }
        });
        target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_info, "field 'tvShareInfo'", TextView.class);
        target.civUserHeader = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civUserHeader'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvResultDes = Utils.findRequiredViewAsType(source, R.id.tv_result_des, "field 'tvResultDes'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
        target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
        target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleShareActivity target = this.target;
        // A second call to unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.tvTopSentance = null;
        target.ivArtImage = null;
        target.tvShareInfo = null;
        target.civUserHeader = null;
        target.tvNickName = null;
        target.tvResultDes = null;
        target.ivQrCode = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;

        // The anonymous listener captures the activity, so clearing it keeps the view from holding
        // the activity after unbind.
        ivArtImageView.setOnClickListener(null);
        ivArtImageView = null;
    }
}
