/*
 * Shows three recommended books as rounded covers with names, swaps in a random new set on
 * request, and opens the audio player for a tapped cover. After inflation, ButterKnife fills the
 * view fields and the three covers get this view as their click listener. setData fills the covers
 * and names and keeps the list in mBooks, which onClick later reads. Tapping the refresh controls
 * spins the icon and calls getNewData, whose successful response goes back through setData.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.ImageUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.adapter.HomeTravelBookAdapter;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeGuessLikeBookView extends LinearLayout implements View.OnClickListener {

  @BindView(R.id.book_cover1) ImageView bookCover1;
  @BindView(R.id.book_cover2) ImageView bookCover2;
  @BindView(R.id.book_cover3) ImageView bookCover3;
  @BindView(R.id.book_name1) TextView book_name1;
  @BindView(R.id.book_name2) TextView book_name2;
  @BindView(R.id.book_name3) TextView book_name3;
  @BindView(R.id.change_image) ImageView changeImage;

  private HomeTravelBookAdapter mAdapter;

  /**
   * Assigned only in the three-argument constructor, which the one- and two-argument constructors
   * also reach; it is the context passed to AudioPlayerActivity.start.
   */
  private Context mContext;

  /**
   * Starts empty, so every size check in onClick fails until setData accepts a list; setData
   * stores the caller's list itself rather than a copy.
   */
  private List<ResourceInfoBean> mBooks = new ArrayList<>();

  public HomeGuessLikeBookView(Context context) {
    this(context, null);
  }

  public HomeGuessLikeBookView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HomeGuessLikeBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    inflate(context, R.layout.layout_home_guess_like, this);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public HomeGuessLikeBookView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflate(context, R.layout.layout_home_guess_like, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run before the listeners below are set, because the bound fields are null until
    // ButterKnife fills them.
    ButterKnife.bind(this);
    bookCover1.setOnClickListener(this);
    bookCover2.setOnClickListener(this);
    bookCover3.setOnClickListener(this);
  }

  public void setData(List<ResourceInfoBean> books) {
    // A null list or one with fewer than three items is ignored, so the current names, covers and
    // mBooks stay as they were. Items beyond index 2 are kept in mBooks but are not shown. For
    // example, a refresh that returns two items leaves the old three books on screen.
    if (books != null && books.size() >= 3) {
      mBooks = books;
      book_name1.setText(books.get(0).getResource_name());
      book_name2.setText(books.get(1).getResource_name());
      book_name3.setText(books.get(2).getResource_name());
      ImageUtil.loadCircleRoundImg(bookCover1, books.get(0).getImage_url(), 6);
      ImageUtil.loadCircleRoundImg(bookCover2, books.get(1).getImage_url(), 6);
      ImageUtil.loadCircleRoundImg(bookCover3, books.get(2).getImage_url(), 6);
    }
  }

  /**
   * Runs from both the change and change_image views; the generated binding wraps each in a
   * debouncing listener.
   */
  @OnClick({ R.id.change, R.id.change_image }) public void seeMore() {
    Animation circle_anim =
        AnimationUtils.loadAnimation(changeImage.getContext(), R.anim.anim_rotate);
    LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
    circle_anim.setInterpolator(interpolator);
    if (circle_anim != null) {
      changeImage.startAnimation(circle_anim);  //开始动画
    }
    // The shown books change only if the response reaches setData with at least three items.
    getNewData();
  }

  private void getNewData() {
    RestApi.getNewInstance2().getApiService()
        .getRandomResources()
        .compose(RxSchedulers.io_main())
        .subscribe(new Action1<ResponseWrap<ClassifyBean>>() {
          // Only a response whose getOk() is true reaches setData; a failed response and the empty
          // error handler below both leave the view unchanged.
          @Override public void call(ResponseWrap<ClassifyBean> ad) {
            if (ad.getOk()) {
              HomeGuessLikeBookView.this.setData(ad.getData().getRandomResources());
            }
          }
        }, throwable -> {
        });
  }

  @Override public void onClick(View view) {
    // The player-start code is passed as a callback to UserManager.isLogin, so it runs only when
    // that call invokes it, and mBooks is read at that moment rather than at click time.
    UserManager.getInstance().isLogin(view.getContext(), () -> {
      DailyAudio dailyAudio;
      ArrayList<DailyAudio> dailyAudios;
      ResourceInfoBean mediaItem;
      switch (view.getId()) {
        case R.id.book_cover1:
          // Uses the same three-item guard as setData. Covers 1, 2 and 3 map to indices 0, 1 and
          // 2. Each item is converted to a DailyAudio and wrapped in a one-element list that
          // starts at position 0.
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(0);
            dailyAudio = DailyAudio.convertDataByResourceInfoBean(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            // A user_identity of 0 passes false as the third argument, and any other value passes
            // true; every other argument is the same in both calls.
            if (App.user_identity == 0) {
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                  dailyAudio.getResource_name());
            } else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                  dailyAudio.getResource_name());
            }
          }
          break;
        case R.id.book_cover2:
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(1);
            dailyAudio = DailyAudio.convertDataByResourceInfoBean(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            if (App.user_identity == 0) {
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                  dailyAudio.getResource_name());
            } else {
              AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "",
                  dailyAudio.getResource_name());
            }
          }
          break;
        case R.id.book_cover3:
          if (mBooks.size() >= 3) {
            mediaItem = mBooks.get(2);
            dailyAudio = DailyAudio.convertDataByResourceInfoBean(mediaItem);
            dailyAudios = new ArrayList<>();
            dailyAudios.add(dailyAudio);
            if (App.user_identity == 0) {
              AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "",
                  dailyAudio.getResource_name());
            } else {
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
