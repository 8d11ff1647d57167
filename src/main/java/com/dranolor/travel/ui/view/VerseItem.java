/*
 * A draggable card that inflates its own layout and shows one quote with its source. Touch input
 * moves the card by translation. Release compares the card's position with the one recorded when
 * it was attached to the window. A far enough drag flies the card toward a screen corner and
 * notifies the listener set through setAnimatorListener; otherwise the card springs back to rest.
 * Dragging only works while the card is at scale 1.
 */
package com.dranolor.travel.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.widgtes.JustifyTextView;
import com.nineoldandroids.view.ViewHelper;

public class VerseItem extends RelativeLayout {

    /**
     * Each constructor inflates the same layout with this view as its parent, so the layout's
     * children become the card's own children.
     */
    public VerseItem(Context context) {
        super(context);
        inflate(context, R.layout.z_luojilab_player_hot_jj_item, this);
    }


    public VerseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.z_luojilab_player_hot_jj_item, this);
    }

    public VerseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.z_luojilab_player_hot_jj_item, this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerseItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.z_luojilab_player_hot_jj_item, this);
    }

    /**
     * These child views are looked up in onFinishInflate, so they stay null until the framework
     * has called that method after XML inflation.
     */
    LinearLayout card;
    LinearLayout card_black_shadow;
    RelativeLayout card_kuang;

    JustifyTextView jjTextView;
    ImageView yinHaoImageView;
    TextView jjFromTextView;

    /**
     * This listener is only attached to the fly-out animation, so it hears when a card leaves but
     * not when it springs back.
     */
    private Animator.AnimatorListener animatorListener;
    /**
     * Fly-out distances in pixels, fixed at 1080 and 1920 on attach rather than read from the
     * display.
     */
    private int sWidth;
    private int sHeight;
    /**
     * The resting position, taken from getX and getY at attach time; release measures the drag
     * against it.
     */
    private float posx;
    private float posy;
    /**
     * Raw screen coordinates of the last handled pointer position; each MOVE adds only the change
     * since this point.
     */
    float prex;
    float prey;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        card = (LinearLayout) findViewById(R.id.card);
        card_black_shadow = (LinearLayout) findViewById(R.id.card_black_shadow);
        card_kuang = (RelativeLayout) findViewById(R.id.card_kuang);
        jjTextView = (JustifyTextView) findViewById(R.id.jjTextView);
        yinHaoImageView = (ImageView) findViewById(R.id.yinHaoImageView);
        jjFromTextView = (TextView) findViewById(R.id.jjFromTextView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        posx = getX();
        posy = getY();
        Log.e("VerseItem", posx + "|post|" + posx);
        sWidth = 1080;
        sHeight = 1920;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A scaled card returns false for every event, so it neither drags nor consumes the
        // gesture.
        if (getScaleX() != 1.0f) {
            //缩放中的卡片不能拖动
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    prex = event.getRawX();
                    prey = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // This adds the finger's movement since the last event to the current
                    // translation: with translationX 30, prex 200 and a raw x of 215, x becomes
                    // 45.
                    float y = getTranslationY() + event.getRawY() - prey;
                    float x = getTranslationX() + event.getRawX() - prex;
                    ViewHelper.setTranslationX(this, x);
                    ViewHelper.setTranslationY(this, y);
                    prex = event.getRawX();
                    prey = event.getRawY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When one pointer lifts, the anchor moves to a pointer that stays, so the
                    // next MOVE does not jump. getRawX gives pointer 0's screen x; subtracting its
                    // local x and adding the kept pointer's local x gives the kept pointer's
                    // screen x. If index 0 lifts, keep is 1; otherwise keep is 0.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    prex = event.getRawX() - event.getX() + event.getX(keep);
                    prey = event.getRawY() - event.getY() + event.getY(keep);
                    break;
                default:
                    // Any other action ends the drag, including CANCEL, which
                    // always takes the spring-back path below.
                    prex = 0;
                    prey = 0;
                    // getX includes translation, so these offsets grow as the card is dragged away
                    // from its attach-time position.
                    float valX = getX() - posx;
                    float valY = getY() - posy;
                    float subX = 0;
                    float subY = 0;
                    //拖动超过阈值后抬起则飞出屏幕，否则回弹到原位
                    if (MotionEvent.ACTION_UP == event.getAction()
                            && (Math.abs(valX) > 40 || Math.abs(valY) > 40)) {
                        // Beyond 40 px on either axis, the signs of both offsets pick the corner.
                        // For valX -60 and valY 80, subX is getX() - 1080 and subY is getY() +
                        // 1920. If either offset is exactly 0, no test matches and both targets
                        // stay 0, so the card slides back to rest over 200 ms with the listener
                        // still attached.
                        if (valX < 0 && valY < 0) {
                            subX = getX() - sWidth;
                            subY = getY() - sHeight;
                        }
                        if (valX > 0 && valY < 0) {
                            subX = getX() + sWidth;
                            subY = getY() - sHeight;
                        }
                        if (valX < 0 && valY > 0) {
                            subX = getX() - sWidth;
                            subY = getY() + sHeight;
                        }
                        if (valX > 0 && valY > 0) {
                            subX = getX() + sWidth;
                            subY = getY() + sHeight;
                        }


                        // Both axes animate together from the current translation to the targets
                        // in 200 ms.
                        float[] yValues = new float[]{getTranslationY(), subY};
                        ObjectAnimator rotationAnimYSet = ObjectAnimator.ofFloat(this,
                                "translationY", yValues);

                        float[] xValues = new float[]{getTranslationX(), subX};
                        ObjectAnimator rotationAnimXSet = ObjectAnimator.ofFloat(this,
                                "translationX", xValues);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(200);
                        animatorSet.play(rotationAnimYSet).with(rotationAnimXSet);

                        if (animatorListener != null) {
                            animatorSet.addListener(animatorListener);
                        }

                        animatorSet.start();
                        // Returning here keeps the spring-back animation below from also starting.
                        return true;
                    }

                    // Spring-back returns both translations to 0 over 500 ms, and the overshoot
                    // interpolator carries the card a little past rest before it settles.
                    float[] yValues = new float[]{getTranslationY(), 0};
                    ObjectAnimator rotationAnimYSet = ObjectAnimator.ofFloat(this,
                            "translationY", yValues);

                    float[] xValues = new float[]{getTranslationX(), 0};
                    ObjectAnimator rotationAnimXSet = ObjectAnimator.ofFloat(this,
                            "translationX", xValues);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(500);
                    animatorSet.play(rotationAnimYSet).with(rotationAnimXSet);

                    animatorSet.setInterpolator(new OvershootInterpolator());
                    animatorSet.start();
                    break;
            }
            // Every event that reaches the switch is consumed, which keeps the later MOVE and UP
            // events of the gesture coming to this view.
            return true;
        }
        return false;
    }

    public void fillData(Jinju jinju) {

        // A null quote leaves the views unchanged; otherwise the sentence, the source name and a
        // fixed quote icon are set, which needs onFinishInflate to have run.
        if (jinju != null) {
            jjTextView.setText(jinju.getEbook_sentence());
            jjFromTextView.setText(jinju.getResource_name());

            yinHaoImageView.setImageResource(R.drawable.v2016_share_jj_tog_1_icon);
        }
    }

    public Animator.AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }
}
