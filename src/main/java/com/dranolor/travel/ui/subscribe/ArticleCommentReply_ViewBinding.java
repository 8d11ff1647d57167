/*
 * Binds ArticleCommentReply's view fields and its two click handlers in the ButterKnife style,
 * then undoes both. The second constructor finds each required view by id in the source tree,
 * checks its type, writes it into the target's field, and wires the close and submit buttons to
 * target.close() and target.submit(). unbind nulls those same fields and detaches the listeners.
 * Construct once after the layout is in place, and unbind once, because a second unbind throws.
 */
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.RefreshLayout;

public class ArticleCommentReply_ViewBinding implements Unbinder {
    private ArticleCommentReply target;
    /**
     * Only the two views that carry listeners are kept here, so unbind can detach them; the other
     * views just have the target's field cleared.
     */
    private View closeButtonView;
    private View submitButtonView;

    @UiThread
    public ArticleCommentReply_ViewBinding(ArticleCommentReply target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleCommentReply_ViewBinding(final ArticleCommentReply target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string goes into that
        // error message; castView then checks the view's type against Button.
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'close'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
        closeButtonView = view;
        // The debouncing listener drops repeat taps that arrive before it resets, so a quick
        // double tap calls close() only once; the anonymous class holds the final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
        target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submit'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_list_wrapper, "field 'refreshLayout'", RefreshLayout.class);
        target.articelTitle = Utils.findRequiredViewAsType(source, R.id.articelTitleText, "field 'articelTitle'", TextView.class);
        target.articleComment = Utils.findRequiredViewAsType(source, R.id.articleComment, "field 'articleComment'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.userNick, "field 'nickname'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        target.myMessage = Utils.findRequiredViewAsType(source, R.id.myMessage, "field 'myMessage'", LinearLayout.class);
        target.myMessageLayout = Utils.findRequiredViewAsType(source, R.id.myMessageLayout, "field 'myMessageLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleCommentReply target = this.target;
        // target is cleared first, so a second unbind hits this check and throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.comment = null;
        target.shengyu = null;
        target.submitButton = null;
        target.commentList = null;
        target.refreshLayout = null;
        target.articelTitle = null;
        target.articleComment = null;
        target.nickname = null;
        target.ivHeader = null;
        target.myMessage = null;
        target.myMessageLayout = null;

        // Removing the listeners drops the views' references to the target held through the
        // anonymous click handlers.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
