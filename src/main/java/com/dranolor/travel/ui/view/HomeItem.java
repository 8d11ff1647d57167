/*
 * A home-page section that inflates a title-and-grid layout into itself and caches its child views
 * in onFinishInflate. Callers use the getters to reach the grid, the "guess you like" switch and
 * the "more" layout. setTitleStyle sets the title and decides which of the two right-hand controls
 * is visible.
 */
package com.dranolor.travel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.FattyEmbedGridView;

public class HomeItem extends LinearLayout {

  private LinearLayout guessLikeSwitch; //猜你喜欢
  private LinearLayout rightLayout; //点击更多
  private TextView titleTextView;
  private TextView rightTitleTextView;
  private FattyEmbedGridView mediaGridView;

  public HomeItem(Context context) {
    super(context);
    inflate(context, R.layout.dedao_y2016_dajun_home_level_media_layout, this);
  }

  public HomeItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.dedao_y2016_dajun_home_level_media_layout, this);
  }

  public HomeItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.dedao_y2016_dajun_home_level_media_layout, this);
  }

  /**
   * The cached fields stay null until this runs, so the getters and setTitleStyle depend on
   * inflation having finished.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    rightLayout = (LinearLayout) findViewById(R.id.rightLayout);
    guessLikeSwitch = (LinearLayout) findViewById(R.id.guess_u_like_switch);
    titleTextView = (TextView) findViewById(R.id.titleTextView);
    rightTitleTextView = (TextView) findViewById(R.id.rightTitleTextView);
    mediaGridView = (FattyEmbedGridView) findViewById(R.id.mediaGridView);
  }

  public FattyEmbedGridView getMediaGridView() {
    return mediaGridView;
  }

  public LinearLayout getGuessLikeSwitch() {
    return guessLikeSwitch;
  }

  public LinearLayout getRightLayout() {
    return rightLayout;
  }

  public void setTitleStyle(String title, int style) {
    titleTextView.setText(title);
    // Style 1 shows the "more" layout and hides the switch; any other value, such as 0 or 2, shows
    // the switch and hides the "more" layout.
    if (style == 1) {
      rightLayout.setVisibility(VISIBLE);
      guessLikeSwitch.setVisibility(GONE);
    } else {
      rightLayout.setVisibility(GONE);
      guessLikeSwitch.setVisibility(VISIBLE);
    }
  }

  /**
   * Returns false without reading or changing any view.
   */
  public boolean setData() {

    return false;
  }
}
