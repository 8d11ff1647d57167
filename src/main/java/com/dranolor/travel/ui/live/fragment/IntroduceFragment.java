/*
 * Shows a live session's introduction tab: title, subtitle, start time, descriptions and speaker
 * photo, taken from the record given to the constructor. It also fills a grid with the ranked
 * resources passed in, and links to the ranking screen. onCreateView inflates the layout, then
 * runs initView, initData and initListener in that order. That order matters because filling data
 * and attaching listeners both need the views found first.
 */
package com.dranolor.travel.ui.live.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.ImageUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.NewZhiboInfosBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.ui.adapter.V4AudioAdapter;
import com.dranolor.travel.ui.rank.RankActivity;
import com.dranolor.travel.ui.view.HomeItem;
import com.dranolor.travel.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IntroduceFragment extends Fragment implements View.OnClickListener {
    private View view;
    private TextView subscribe;
    private TextView title;
    private TextView subtitle;
    private TextView start_time;
    private TextView bookDes;
    private TextView zhuboDes;
    private TextView name;
    ImageView photo;
    HomeItem topcharts;
    ArrayList<EveryBook> list;
    NewZhiboInfosBean zhuboInfo;
    private ArrayList<ResourceInfoBean> rankData;

    /**
     * The framework uses this constructor when it recreates the fragment; it sets no data, so
     * zhuboInfo and rankData stay null and initData leaves the live details empty.
     */
    public IntroduceFragment() {

    }

    /**
     * Both values are kept by reference, and zhiboinfo must be non-null because the log line reads
     * its speaker name.
     */
    @SuppressLint("ValidFragment")
    public IntroduceFragment(NewZhiboInfosBean zhiboinfo, ArrayList<ResourceInfoBean> everyBooks) {
        this.zhuboInfo = zhiboinfo;
        this.rankData = everyBooks;
        Log.e("zl introduce fragment", "speaker " + zhuboInfo.getSpeaker_name());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means container only supplies layout parameters; the fragment manager
        // attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_introduce, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.sub_title);
        start_time = (TextView) view.findViewById(R.id.start_time);
        bookDes = (TextView) view.findViewById(R.id.book_des);
        zhuboDes = (TextView) view.findViewById(R.id.zhubo_des);
        name = (TextView) view.findViewById(R.id.name);
        photo = (ImageView) view.findViewById(R.id.photo);
        subscribe = (TextView) view.findViewById(R.id.subscribe);
        topcharts = (HomeItem) view.findViewById(R.id.topcharts);
        list = new ArrayList<>();
        // The adapter receives rankData as-is, which is null when the fragment was built through
        // the no-argument constructor.
        topcharts.getMediaGridView().setAdapter(new V4AudioAdapter(getActivity(), rankData));

    }

    private void initData() {
        // Selecting the title lets a marquee scroll if the layout gives the title marquee
        // ellipsizing.
        title.setSelected(true);
        // Without a session record the text views keep their layout defaults.
        if (zhuboInfo != null) {
            title.setText(zhuboInfo.getTitle());
            subtitle.setText(zhuboInfo.getSubtitle());
            Log.e("zl", "time " + TimeUtils.formatLongToDate(zhuboInfo.getStarttime()));
            Log.e("zl", "current " + System.currentTimeMillis());
            // The formatted start time is followed by a fixed suffix in the same text view.
            start_time.setText(TimeUtils.formatLongToDate(zhuboInfo.getStarttime()) + "准时开播");
            bookDes.setText(zhuboInfo.getDetails());
            zhuboDes.setText(zhuboInfo.getSpeaker_details());
            name.setText(zhuboInfo.getSpeaker_name());
            ImageUtil.loadRoundImg(photo, zhuboInfo.getSpeaker_head_url());
        }
        // The section title and its click target are set whether or not a session record exists.
        topcharts.setTitleStyle("每日精选", 1);
        // The click opens RankActivity from the host activity and passes no extras.
        topcharts.getRightLayout().setOnClickListener(v -> {
            getActivity().startActivity(new Intent(getActivity(), RankActivity.class));
        });
    }

    /**
     * timeStamp is read as seconds and multiplied by 1000 into milliseconds, then formatted with
     * the given pattern in the default locale and time zone. For example, a timeStamp of 1 becomes
     * new Date(1000), while 0 returns an empty string without formatting.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            result = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(dataFormat);
            result = format.format(new Date(timeStamp * 1000));
        }
        return result;
    }

    /**
     * Only the subscribe view gets this fragment as its click listener.
     */
    private void initListener() {
        subscribe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
