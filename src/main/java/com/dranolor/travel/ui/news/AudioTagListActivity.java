/*
 * Tag picker that returns a result to its caller. initView reads the current tag id, sets up a
 * single-choice list backed by mNames and starts loadTags. loadTags fills mTags and mNames in the
 * same order and checks the row of the current tag. A row click puts the matching tag's id in the
 * result under TAG_ID with RESULT_OK and closes.
 */
package com.dranolor.travel.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Lists the audio tags from the server; picking one returns its id as "TAG_ID" to the caller.
 */
@SupportSwipeBack
public class AudioTagListActivity extends TopBaseActivity {

    /**
     * One key for both the tag passed in and the id passed back.
     */
    private static final String TAG_ID = "TAG_ID";

    Button closeButton;
    View bottomLine;
    ListView audioTagListView;

    /**
     * mTags and mNames run in step: index i of mNames is the name of the tag at i in mTags, so a
     * clicked position indexes mTags directly.
     */
    private final List<AudioTagEntity> mTags = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * The tag to mark; null marks none, since no String.valueOf result equals null.
     */
    private String mTagId;

    /**
     * tagId is the tag shown now (null for none); it is marked in the list.
     */
    public static void startActivityForResult(Activity activity, String tagId, int requestCode) {
        Intent starter = new Intent(activity, AudioTagListActivity.class);
        starter.putExtra(TAG_ID, tagId);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tag_list;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        mTagId = getIntent().getStringExtra(TAG_ID);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, mNames);
        audioTagListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        audioTagListView.setAdapter(mAdapter);
        // position is a row of mNames, and so also of mTags.
        audioTagListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(TAG_ID, mTags.get(position).getId());
            setResult(RESULT_OK, data);
            finish();
        });
        loadTags();
    }

    private void loadTags() {
        Subscription subscription = RestApi.getV1Service().getApiService().getAllCategorys()
                .compose(RxSchedulers.<ResponseWrap<List<AudioTagEntity>>>io_main())
                .subscribe(listResponseWrap -> {
                    if (listResponseWrap.isOk() && listResponseWrap.getData() != null) {
                        // Both lists are emptied so a reload replaces the rows rather than
                        // appending to them.
                        mTags.clear();
                        mNames.clear();
                        for (AudioTagEntity tag : listResponseWrap.getData()) {
                            mTags.add(tag);
                            mNames.add(tag.getName());
                            // With mTagId "3", the tag whose id prints as 3 is checked at its own
                            // index, which is mTags.size() - 1 right after it is added.
                            if (String.valueOf(tag.getId()).equals(mTagId)) {
                                audioTagListView.setItemChecked(mTags.size() - 1, true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On a reply that is not ok or has no data, the server's description is
                        // shown and the lists stay as they were.
                        toast(listResponseWrap.getDes());
                    }
                }, throwable -> {
                    Logger.e(throwable, "getAllCategorys");
                    toast("加载失败");
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Closes without setResult, so the caller gets RESULT_CANCELED.
     */
    public void back() {
        finish();
    }
}
