/*
 * Shows one guide page. newInstance stores two image resource ids in the arguments, and initView
 * reads them back into the thumb and head image views. The enter button, made visible by
 * setEnjoyVisible, opens login and finishes the host activity.
 */
package com.dranolor.travel.ui.enter.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.EmptyPresenter;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;

public class GuideItemFragment extends TopBaseFragment<EmptyPresenter, EmptyModel> {
    @BindView(R.id.iv_guide_head)
    ImageView mGuideHead;

    @BindView(R.id.iv_guide_thumb)
    ImageView mGuideThumb;

    @BindView(R.id.enjoy)
    RadioButton enjoy;

    public static final String THUMB_RES = "thumb_res";
    public static final String HEADER_RES = "header_res";

    private int mThumbResId;
    private int mHeadResId;


    /**
     * The first argument is stored under THUMB_RES and the second under HEADER_RES, so the picture
     * from GuideFragment lands in the thumb view and the text image in the head view.
     */
    public static Fragment newInstance(int pic1, int thumbResid) {
        Fragment fragment = new GuideItemFragment();

        Bundle args = new Bundle();
        args.putInt(THUMB_RES, pic1);
        args.putInt(HEADER_RES, thumbResid);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_item;
    }

    @Override
    public void initView() {

        Bundle arguments = getArguments();
        // Without arguments, both ids keep their default of 0.
        if (arguments != null) {
            mThumbResId = arguments.getInt(THUMB_RES);
            mHeadResId = arguments.getInt(HEADER_RES);
        }

        mGuideThumb.setImageResource(mThumbResId);
        mGuideHead.setImageResource(mHeadResId);

    }

    /**
     * Sets margins as fractions of App.sWidth and App.sHeight; for example, width 1080 with
     * widthWeight 0.1 gives leftMargin 108. The cast requires the view's parent to be a
     * LinearLayout.
     */
    private void setViewLocalion(View view, float widthWeight, float heightWeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) (App.sWidth * widthWeight);
        layoutParams.topMargin = (int) (App.sHeight * heightWeight);
        view.requestLayout();
    }

    @Override
    public Pair<EmptyPresenter, EmptyModel> initPresenterModel() {
        return new Pair(new EmptyPresenter(), new EmptyModel());
    }

    @OnClick(R.id.enjoy)
    public void enjoy(){
        LoginActivity.start(getContext());
        // Finishing the activity drops the guide from the back stack, so pressing back from login
        // does not return here.
        getActivity().finish();
    }

    public void setEnjoyVisible() {
        enjoy.setVisibility(View.VISIBLE);
    }
}
