/*
 * Sort selector showing the current choice as a label, with a drop-down popup holding a time item
 * and a xiaoliang item. Tapping the view opens the popup under it with an animation. Picking an
 * item updates the check icons, the label and isLastchoiceTime, then closes the popup. The popup's
 * dismiss listener reports the remembered choice, so the listener hears about every close,
 * including taps outside the menu. onLayout sizes the popup to cover the parent below this view.
 */
package com.dranolor.travel.widgtes;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranolor.travel.R;

public class PaiXuSpinner extends LinearLayout {

    private TextView currentTiaoJian;
    private View timeSelectedIcon;
    private View xiaoliangSelectedIcon;

    private ViewGroup popupView;
    private PopupWindow popupWindow;

    /**
     * Starts as true, so closing the popup before any pick reports onChoiceTime.
     */
    private boolean isLastchoiceTime = true;    //false 为销量， true为时间

    private  PaiXuChoiceListener paiXuChoiceListener;

    public void setPaiXuChoiceListener(PaiXuChoiceListener paiXuChoiceListener) {
        this.paiXuChoiceListener = paiXuChoiceListener;
    }

    /**
     * Called from the popup's dismiss listener, not from the item clicks.
     */
    public interface PaiXuChoiceListener{
        void onChoiceTime();
        void onChoiceXiaoLiang();
    }

    public PaiXuSpinner(Context context) {
        super(context);
        init(context);
    }

    public PaiXuSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaiXuSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public PaiXuSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }



    /**
     * Builds the popup before inflating this view's own label layout, and every field used by
     * init(boolean) is assigned here.
     */
    private void init(final Context context){
        popupWindow = new PopupWindow(context);
        popupWindow.setAnimationStyle(R.style.WindowAnimationNone);
        // Fires on any dismissal, including the shadow, outside touches and the back key, and
        // reports the last choice even when nothing changed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ( paiXuChoiceListener != null){
                    if (isLastchoiceTime){
                        paiXuChoiceListener.onChoiceTime();
                    }else{
                        paiXuChoiceListener.onChoiceXiaoLiang();
                    }
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable and outside-touchable settings lets the
        // popup close on outside touches and on the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        popupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.spinner_paixu_end_layout, null);
        timeSelectedIcon = popupView.findViewById(R.id.dui_time);
        xiaoliangSelectedIcon = popupView.findViewById(R.id.dui_xiaoliang);

        //点击阴影消失
        popupView.findViewById(R.id.shadow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });


        // One shared listener tells the two items apart by view id.
        popupView.findViewById(R.id.choice_time).setOnClickListener(itemClickListener);
        popupView.findViewById(R.id.choice_xiaoliang).setOnClickListener(itemClickListener);




        popupWindow.setContentView(popupView);


        setOnClickListener(view -> togglePopup(view));


        // inflate with this as root attaches the layout as children of this view and returns this,
        // so the label is looked up inside it.
        currentTiaoJian = ((TextView)(inflate(getContext(),R.layout.paixu_spinner_show_layout,this).findViewById(R.id.current_tiaojian)));

    }


    /**
     * Shows the popup anchored below this view and plays the entry animation, or closes the popup
     * if it is already showing.
     */
    final void togglePopup(View view) {
        if(!popupWindow.isShowing()){

            popupWindow.showAsDropDown(this);

            startAnim();

        }else{
            popupWindow.dismiss();
        }
    }


    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            // A click from any other id changes nothing but still closes the popup.
            if (view.getId() == R.id.choice_time){

                xiaoliangSelectedIcon.setVisibility(INVISIBLE);
                timeSelectedIcon.setVisibility(VISIBLE);
                currentTiaoJian.setText("按时间");

                isLastchoiceTime = true;
            }
            else if (view.getId() == R.id.choice_xiaoliang){

                xiaoliangSelectedIcon.setVisibility(VISIBLE);
                timeSelectedIcon.setVisibility(INVISIBLE);

                currentTiaoJian.setText("按销量");

                isLastchoiceTime = false;
            }



            // Closing the popup is what triggers the listener callback, through the dismiss
            // listener.
            popupWindow.dismiss();
        }
    };


    /**
     * Shadow and menu fade in from half opacity over 200 ms and 300 ms while the menu slides down
     * over 200 ms, all started together.
     */
    private void startAnim(){

        View shadowView = popupView.findViewById(R.id.shadow);
        View menuView = popupView.findViewById(R.id.menu);
        ObjectAnimator shadowAnimator = ObjectAnimator.ofFloat(shadowView, "alpha", 0.5f, 1.0f);
        shadowAnimator.setDuration(200);

        ObjectAnimator menuAlphaAnimator = ObjectAnimator.ofFloat(menuView, "alpha", 0.5f, 1.0f);
        menuAlphaAnimator.setDuration(300);
        // The slide distance is this view's measured height, not the menu's, so with a 48 px
        // spinner the menu moves from y -48 to 0.
        float yFrom = -getMeasuredHeight();
        ObjectAnimator menuYAnimator = ObjectAnimator.ofFloat(menuView, "y", yFrom, 0.0f);
        menuYAnimator.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(shadowAnimator,menuAlphaAnimator,menuYAnimator);
        animatorSet.start();
    }


    /**
     * Sets the initial choice, icons and label without calling the listener.
     */
    public void init(boolean isTime){

        if (isTime){
            isLastchoiceTime = true;
            xiaoliangSelectedIcon.setVisibility(INVISIBLE);
            timeSelectedIcon.setVisibility(VISIBLE);
            currentTiaoJian.setText("按时间");
        }else{
            isLastchoiceTime = false;
            xiaoliangSelectedIcon.setVisibility(VISIBLE);
            timeSelectedIcon.setVisibility(INVISIBLE);

            currentTiaoJian.setText("按销量");
        }

    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //set popupwindow height
        View parentView = (View) this.getParent();
        // With parent height 1000, top 100 and height 48, the popup is 852 px tall and fills the
        // parent below this view.
        popupWindow.setHeight(parentView.getHeight()-getTop()-getHeight());
        popupWindow.setWidth(getWidth());
    }


}
