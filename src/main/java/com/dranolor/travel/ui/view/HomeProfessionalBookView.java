/*
 * Shows a featured banner and three book covers built from a list of ProfessionalBookBean. Item 0
 * drives the banner and items 1 to 3 drive the covers. setData stores the list, fills the names,
 * sizes the banner and loads every image through loadImage, which picks the audio-detail URL or
 * falls back to the column URL. A tap on the banner or a cover opens the audio player through a
 * login check, and "more" opens a list screen using item 0's list id.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.ImageUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.AudioDetail;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.adapter.HomeTravelBookAdapter;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HomeProfessionalBookView extends LinearLayout implements View.OnClickListener {

  @BindView(R.id.professionnal) ImageView professionnal;
  @BindView(R.id.book_cover1) ImageView bookCover1;
  @BindView(R.id.book_cover2) ImageView bookCover2;
  @BindView(R.id.book_cover3) ImageView bookCover3;
  @BindView(R.id.book_name1) TextView book_name1;
  @BindView(R.id.book_name2) TextView book_name2;
  @BindView(R.id.book_name3) TextView book_name3;

  private Context mContext;

  private HomeTravelBookAdapter mAdapter;

  /**
   * Starts empty, so seeMore returns early and every onClick guard fails until setData stores a
   * list.
   */
  private List<ProfessionalBookBean> mBooks = new ArrayList<>();

  public HomeProfessionalBookView(Context context) {
    this(context, null);
  }

  public HomeProfessionalBookView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HomeProfessionalBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    inflate(context, R.layout.layout_home_professional_book, this);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public HomeProfessionalBookView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflate(context, R.layout.layout_home_professional_book, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    professionnal.setOnClickListener(this);
    bookCover1.setOnClickListener(this);
    bookCover2.setOnClickListener(this);
    bookCover3.setOnClickListener(this);
  }

  public void setData(List<ProfessionalBookBean> books) {
    // Needs indices 0 to 3, so at least four items are required; a list of exactly three is
    // ignored here, and mBooks keeps its previous value.
    if (books != null && books.size() > 3) {
      mBooks = books;
      // The names come from items 1 to 3; item 0 has no name label and only feeds the banner.
      book_name1.setText(books.get(1).getSpecial_column_txt_item_info_book_name());
      book_name2.setText(books.get(2).getSpecial_column_txt_item_info_book_name());
      book_name3.setText(books.get(3).getSpecial_column_txt_item_info_book_name());
      // The featured image prefers the image URL from the audio detail and falls back to
      // the column image URL.
      ImageUtil.loadCircleRoundImg(professionnal, loadImage(
          books.get(0).getAudioDetail().getImage_url(),
          books.get(0).getSpecial_column_txt_item_info_image_url()), 6);
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) professionnal.getLayoutParams();
      // The banner height follows a 345:200 width-to-height ratio of App.sWidth, and the int cast
      // truncates. For example, an sWidth of 1080 gives 200 × 1080 / 345 = 626.08, so the height
      // is 626.
      layoutParams.height = (int) (200f * App.sWidth / 345f);
      professionnal.setLayoutParams(layoutParams);
      // FIT_XY stretches the image to fill that computed box instead of keeping its own aspect
      // ratio.
      professionnal.setScaleType(ImageView.ScaleType.FIT_XY);
      ImageUtil.loadCircleRoundImg(bookCover1, loadImage(
          books.get(1).getAudioDetail().getImage_url(),
          books.get(1).getSpecial_column_txt_item_info_image_url()), 6);
      ImageUtil.loadCircleRoundImg(bookCover2, loadImage(
          books.get(2).getAudioDetail().getImage_url(),
          books.get(2).getSpecial_column_txt_item_info_image_url()), 6);
      ImageUtil.loadCircleRoundImg(bookCover3, loadImage(
          books.get(3).getAudioDetail().getImage_url(),
          books.get(3).getSpecial_column_txt_item_info_image_url()), 6);
    }
  }

  /**
   * A null first value is replaced by the second, and an empty first value also returns the
   * second. For example, (null, "b") and ("", "b") both give "b", ("a", "b") gives "a", and (null,
   * null) gives null.
   */
  public String loadImage(String one, String last) {
    if (one == null) {
      one = last;
    }
    return "".equals(one) ? last : one;
  }

  /**
   * Bound to R.id.more. It opens the list screen with a fixed title and the list id taken from
   * item 0.
   */
  @OnClick(R.id.more) public void seeMore() {
    if (mBooks.isEmpty()) {
      return;
    }
    ListActivity.start(mContext, 0, "职场加油站",
        mBooks.get(0).getWorkplace_refuel_book_list_id());
  }

  @Override public void onClick(View view) {

    // The player-start code runs only when UserManager.isLogin invokes this callback. setData
    // stores only lists with more than three items, so mBooks is either empty or was stored with
    // at least four.
    UserManager.getInstance().isLogin(view.getContext(), () -> {
      AudioDetail mediaItem;
      DailyAudio dailyAudio;
      ArrayList<DailyAudio> dailyAudios;
      switch (view.getId()) {
        case R.id.professionnal:
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(0).getAudioDetail();
            // Sets the same fallback image URL that setData displayed before converting, so the
            // player receives the image the view shows.
            mediaItem.setImage_url(loadImage(mBooks.get(0).getAudioDetail().getImage_url(),
                mBooks.get(0).getSpecial_column_txt_item_info_image_url()));
            dailyAudio = DailyAudio.convertDataByAudioDetail(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            // A user_identity of 0 passes false as the third argument, and any other value passes
            // true; the other arguments do not change.
            if (App.user_identity == 0){
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }

          }

          break;
        case R.id.book_cover1:
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(1).getAudioDetail();
            mediaItem.setImage_url(loadImage(mBooks.get(1).getAudioDetail().getImage_url(),
                mBooks.get(1).getSpecial_column_txt_item_info_image_url()));
            dailyAudio = DailyAudio.convertDataByAudioDetail(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            if (App.user_identity == 0){
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }

          }

          break;
        case R.id.book_cover2:
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(2).getAudioDetail();
            mediaItem.setImage_url(loadImage(mBooks.get(2).getAudioDetail().getImage_url(),
                mBooks.get(2).getSpecial_column_txt_item_info_image_url()));
            dailyAudio = DailyAudio.convertDataByAudioDetail(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            if (App.user_identity == 0){
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }
          }

          break;
        case R.id.book_cover3:
          // This case reads index 3, so it needs more than three items, unlike the size >= 3
          // checks above.
          if (mBooks.size() > 3) {
            mediaItem = mBooks.get(3).getAudioDetail();
            mediaItem.setImage_url(loadImage(mBooks.get(3).getAudioDetail().getImage_url(),
                mBooks.get(3).getSpecial_column_txt_item_info_image_url()));
            dailyAudio = DailyAudio.convertDataByAudioDetail(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            if (App.user_identity == 0){
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                      dailyAudio.getResource_name());
            }
          }

          break;
        default:
          break;
      }
    });
  }
}
