/*
 * RecyclerView row holder for one message. It looks up its four child views once, at construction,
 * and update copies a MessageBean's text, sender name, time and photo into them.
 */
package com.dranolor.travel.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.ImageUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.MessageBean;

public class MessageHolder extends RecyclerView.ViewHolder {
    private ImageView user_photo;
    TextView time,user_name,user_message;
    public MessageHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /**
     * Each id must exist in the row layout. A missing id leaves its field null, and update then
     * throws.
     */
    private void initView(View itemView) {
        user_photo=(ImageView) itemView.findViewById(R.id.user_photo);
        time=(TextView) itemView.findViewById(R.id.user_time);
        user_name=(TextView) itemView.findViewById(R.id.user_name);
        user_message=(TextView) itemView.findViewById(R.id.message);
    }

    /**
     * Can be called again when the row is recycled, because every field is overwritten. The photo
     * is loaded through ImageUtil.loadRoundImg.
     */
    public void update(MessageBean messageBean) {
        user_message.setText(messageBean.getMessage());
        user_name.setText(messageBean.getUser_name());
        ImageUtil.loadRoundImg(user_photo,messageBean.getImage_url());
        time.setText(messageBean.getTime());
    }
}
