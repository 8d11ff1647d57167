/*
 * Lets a viewer write notes to a live room and lists the notes sent in this session. onAttach
 * hands mHandler to the host LivesActivity; a message with what 1 shows the hint text and the
 * input row. A send click checks that the text is not empty, then sendMessage needs a room record
 * and a logged-in user before posting through ApiUtil. A response clears the input and appends a
 * MessageBean on the UI thread. The list lives only in memory and starts empty on each
 * onCreateView.
 */
package com.dranolor.travel.ui.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.data.pojo.MessageBean;
import com.dranolor.travel.data.pojo.NewZhiboInfosBean;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.adapter.MessageAdapter;
import com.dranolor.travel.ui.live.LivesActivity;
import com.dranolor.travel.ui.me.Me_EditProfileActivity;
import com.dranolor.travel.util.DateUtils;
import com.dranolor.travel.util.UserManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MessageFragment extends Fragment implements View.OnClickListener {
    private View view;
    private TextView backText;
    private RecyclerView rv;
    /**
     * The adapter shares this list object, so new notes are added here and then the adapter is
     * notified.
     */
    private ArrayList<MessageBean> list;

    TextView send;
    EditText edit_text;
    private MessageAdapter messageAdapter;
    private LivesActivity mActivity;
    NewZhiboInfosBean data;
    /**
     * Holds the text captured at send time, because the input is cleared before updateUI reads it.
     */
    private String message;
    LinearLayout edit_line;


    /**
     * Data passed here is lost on recreation, and data is then null, so sendMessage does nothing.
     */
    @SuppressLint("ValidFragment")
    public MessageFragment(NewZhiboInfosBean zhiboinfo) {
        data = zhiboinfo;
    }

    public MessageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        send.setOnClickListener(this);
    }

    private void initData() {

        // A vertical linear layout lists notes in the order they were added.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        // The adapter gets this exact list, so replacing list later would detach it from what the
        // adapter shows.
        messageAdapter = new MessageAdapter(list);
        rv.setAdapter(messageAdapter);
    }

    private void initView() {
        backText = (TextView) view.findViewById(R.id.background);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        edit_text = (EditText) view.findViewById(R.id.edit_text);
        send = (TextView) view.findViewById(R.id.send);
        edit_line = (LinearLayout) view.findViewById(R.id.edit_line);
    }

    public void startVideo() {
        backText.setText("您还没有递过纸条，不妨发表一下您的看法~\r\n纸条只有您和主播可以看见哦");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a LivesActivity.
        mActivity = (LivesActivity) activity;
        // The activity can then post to this fragment. A what-1 message must arrive only after
        // onCreateView, because the handler uses backText and edit_line.
        mActivity.setHandler(mHandler);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startVideo();
                    edit_line.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // isEmpty is true for null or zero-length text, so text of only spaces still goes
                // through.
                if (TextUtils.isEmpty(edit_text.getText())) {
                    Toast.makeText(getContext(), "纸条不可以为空~", Toast.LENGTH_SHORT).show();
                } else {
                    // This toast appears before the room, login and network steps, so it shows
                    // even when nothing is posted.
                    Toast.makeText(getContext(), "发送~", Toast.LENGTH_SHORT).show();
                    sendMessage();

                }
                break;
            default:
                break;
        }
    }

    private void sendMessage() {
        // Without a room record the click ends here silently, and the text stays in the field.
        if (data == null) {
            return;
        }
        int room_id = data.getId();

        boolean login = UserManager.isLogin();
        // When not logged in, the text is not posted this time and stays in the field.
        if (!login) {
            UserManager.getInstance().isLogin(mActivity, () -> {
                Me_EditProfileActivity.start(getContext());
            });
        } else {
            User userInfo = UserManager.getInstance().getUserInfo();
            String token = userInfo.getToken();
            String user_id = userInfo.getUser_id();
            String nick_name = userInfo.getNick_name();
            // Copying the text into the field lets the response callback still use it after the
            // input is cleared.
            message = edit_text.getText().toString();
            String header_url = userInfo.getHeader_url();
            ApiUtil.postMessage(room_id, user_id, token, nick_name, message, header_url, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("zl ", "message error  ");

                }

                @Override
                public void onResponse(String response, int id) {
                    // Any string response counts as success; the body is logged but not checked.
                    Log.e("zl ", "message response  " + response);
                    edit_text.setText("");

                    updateUI(message);
                }
            });
        }
    }

    /**
     * The message parameter shadows the field, and both hold the text sent.
     */
    private void updateUI(String message) {
        // getActivity() returns null once the fragment is detached, so the note is not shown then.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // runOnUiThread runs at once on the UI thread, and otherwise posts, so list and adapter
        // changes stay on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageBean msg = new MessageBean();
                // The sender's name and avatar are read again here, so they reflect the user held
                // when the response arrives.
                User userInfo = UserManager.getInstance().getUserInfo();
                msg.setImage_url(userInfo.getHeader_url());
                msg.setMessage(message);
                // The current time in milliseconds is passed as text to DateUtils.parseTimes to
                // build the note's time label.
                msg.setTime(DateUtils.parseTimes("" + System.currentTimeMillis()));
                msg.setUser_name(userInfo.getNick_name());
                list.add(msg);
                // The hint is cleared once the first note appears.
                backText.setText("");
                // A full refresh redraws every row, even though only one row was appended.
                messageAdapter.notifyDataSetChanged();
            }
        });
    }
}
