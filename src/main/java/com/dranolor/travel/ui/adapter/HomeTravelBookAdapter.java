/*
 * Binds one list of home-screen entries to a single row layout, where the `type` field decides
 * which bean class each element is cast to: 0 ProfessionalBookBean, 1, 5 and 6 PostRoadListBean, 2
 * ResourceInfoBean, 3 DailyAudio, 4 ClassifyRecordsBean. bindData fills each row through setData
 * and attaches a click listener that, after the UserManager login check, branches on the same
 * `type`. Most branches turn the list into DailyAudio items and open AudioPlayerActivity. Type 5
 * opens ListActivity instead, and types 1 and 6 go through doSomething, which may show a prompt
 * dialog before openTravel starts playback. setType must be called before rows bind, and the
 * elements must match that type, or the casts fail.
 */
package com.dranolor.travel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.base.util.JsonUtils;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.AudioDetail;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.ClassifyRecordsBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.dialog.OpenTravelDialog;
import com.dranolor.travel.ui.view.TagsView;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游书PostRoadListBean
 */
public class HomeTravelBookAdapter extends BaseRecyclerAdapter
{
    /**
     * Used to start activities and to build the dialogs and toasts.
     */
    Context mContext;
    /**
     * Set by the type 2 and type 0 click paths; the type 3 and type 4 branches declare a local
     * `da` that hides this field.
     */
    DailyAudio da;
    /**
     * One list shared by every row. bindData hands it to each row's TagsView before setData runs,
     * and setData replaces its contents only when a type 1 or type 5 item has a label, so a row
     * without a label shows whichever tags were stored last.
     */
    ArrayList<String> tags = new ArrayList<>();
    /**
     * Defaults to 1, so an adapter built without setType treats its elements as PostRoadListBean.
     */
    int type = 1;
    private Activity mActivity;

    /**
     * Changing the type does not rebind rows, and the elements already held must match the new
     * value.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    /**
     * The list is passed on as List<PostRoadListBean>, but the other paths cast its elements to
     * the bean class that `type` names. Generic erasure lets this run as long as every element
     * matches.
     */
    public HomeTravelBookAdapter(Context context, List<PostRoadListBean> data)
    {
        super(context, data);
        mContext = context;
        mActivity = mActivity;
    }

    @Override
    public int getItemLayout()
    {
        // Every type shares this one row layout, which supplies the tour_name, tour_introduce,
        // book_cover, tour_tags, item and item_divider views used below.
        return R.layout.item_ylsx;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object model)
    {
        // Only the last row hides its divider: with 5 items, position 4 hides it.
        if (position == getItemCount() - 1)
        {
            holder.getView(R.id.item_divider).setVisibility(View.GONE);
        }
        ((TagsView) holder.getView(R.id.tour_tags)).setTags(tags);
        setData(holder, model);
        // A new listener is made on each bind, so `position` is the one captured when this row was
        // last bound.
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener()
        {
            // Playlist handed to the player, rebuilt on each click.
            private ArrayList<DailyAudio> lll = new ArrayList<>();

            @Override
            public void onClick(View v)
            {
                // The switch runs only inside the callback that UserManager invokes for a
                // logged-in user.
                UserManager.getInstance().isLogin(v.getContext(), () ->
                {
                    // Cleared so that repeated clicks on the same row do not stack duplicate
                    // entries.
                    lll.clear();
                    switch (type)
                    {
                        case 2:
                            ResourceInfoBean ri = (ResourceInfoBean) mData.get(position);
                            da = DailyAudio.convertDataByResourceInfoBean(ri);
                            lll.add(da);

                            // A user_identity of 0 passes false as the third argument, and any
                            // other identity passes true.
                            if (App.user_identity == 0)
                            {
                                AudioPlayerActivity.start(mContext, position,false
                                        , false, lll, "", da.getResource_name());
                            } else
                            {
                                AudioPlayerActivity.start(mContext, position, true, false
                                        , lll, "", da.getResource_name());
                            }
                            break;
                        case 3:
                        {
                            DailyAudio da = (DailyAudio) mData.get(position);
                            // The whole list is copied, so the player's start index `position`
                            // points at the clicked item.
                            lll.addAll(mData);
                            if (App.user_identity == 0)
                            {
                                AudioPlayerActivity.start(mContext, position, false
                                        , false, lll, "", da.getResource_name());
                            } else
                            {
                                AudioPlayerActivity.start(mContext, position, true, false
                                        , lll, "", da.getResource_name());
                            }
                            break;
                        }
                        case 0:
                            ProfessionalBookBean pfb = (ProfessionalBookBean) mData.get(position);
                            List<ProfessionalBookBean> pll = (ArrayList<ProfessionalBookBean>) mData;
                            // Every element's AudioDetail is changed in place: its image becomes
                            // the second image URL, falling back to the first through loadImage,
                            // before it is converted.
                            for (ProfessionalBookBean orl : pll)
                            {
                                orl.getAudioDetail().setImage_url(loadImage(orl.getSpecial_column_txt_item_info_image_url_two(), orl.getSpecial_column_txt_item_info_image_url()));
                                DailyAudio DA = DailyAudio.convertDataByAudioDetail(orl.getAudioDetail());
                                lll.add(DA);
                            }
                            // Converted after the loop, so the clicked item's DailyAudio already
                            // carries the updated image URL.
                            da = DailyAudio.convertDataByAudioDetail(pfb.getAudioDetail());
                            if (App.user_identity == 0)
                            {
                                AudioPlayerActivity.start(mContext, position, false
                                        , false, lll, "", da.getResource_name());
                            } else
                            {
                                if (Player.getInstance().isPlaying() && Player.getInstance().getPlayingSong().getPath().equals(da.getAudio_file_url()))
                                {
                                    AudioPlayerActivity.start(mContext, position, true, false
                                            , lll, "", da.getResource_name());
                                } else
                                {
                                    AudioPlayerActivity.start(mContext, position, true, false
                                            , lll, "", da.getResource_name());
                                }

                            }
                            break;
                        case 1:
                        // Both PostRoadListBean types go through doSomething's access check rather
                        // than straight to the player.
                        case 6://判断行程是否开启
                            doSomething(position);
                            break;
                        case 4:
                        {
                            ClassifyRecordsBean cfr = (ClassifyRecordsBean) mData.get(position);
                            List<ClassifyRecordsBean> lc = (ArrayList<ClassifyRecordsBean>) mData;
                            // Read before the loop, but setData's type 4 case already replaced a
                            // null AudioDetail when this row was bound, so this value is non-null.
                            AudioDetail audioDetail = cfr.getAudioDetail();
                            for (ClassifyRecordsBean c : lc)
                            {
                                if (c.getAudioDetail() == null)
                                {
                                    c.setAudioDetail(new AudioDetail());
                                }
                                // loadImage is reused here for names: the detail's resource name
                                // is kept unless null or empty, in which case the title takes its
                                // place.
                                c.getAudioDetail().setResource_name(loadImage(c.getAudioDetail().getResource_name(), c.getTitle()));
                                c.getAudioDetail().setImage_url(loadImage(c.getAudioDetail().getImage_url(), c.getImage_url()));
                                DailyAudio DA = DailyAudio.convertDataByAudioDetail(c.getAudioDetail());
                                lll.add(DA);
                            }
                            DailyAudio da = DailyAudio.convertDataByAudioDetail(audioDetail);
                            if (App.user_identity == 0)
                            {
                                AudioPlayerActivity.start(mContext, position, false
                                        , false, lll, "", da.getResource_name());
                            } else
                            {
                                AudioPlayerActivity.start(mContext, position, true, false
                                        , lll, "", da.getResource_name());
                            }
                            break;
                        }
                        case 5:
                            // 进入列表页
                            PostRoadListBean prlb = (PostRoadListBean) mData.get(position);
                            // Opens the list screen with mode 0, a fixed title and this route's
                            // id.
                            ListActivity.start(mContext, 0, "凤凰书苑", prlb.getId());
                            break;
                    }
                });

            }
        });
    }

    /**
     * Reads the JSON string stored under "post" and parses it as a ClassifyBean. If nothing parses
     * to an object, the click does nothing. The prompt appears only when the item is not free, the
     * identity is 0 or less, and it is not bought: isFree 0, identity 0, isbuy 0 gives the dialog,
     * while isbuy 1 goes to openTravel.
     */
    final void doSomething(int pos)
    {
        String s = SPUtils.ins().getStringData("post", null);
        ClassifyBean object = JsonUtils.getObject(s, ClassifyBean.class);
        if (object != null)
        {
            if (object.getIsFree() != 1 && App.user_identity <= 0 && object.getIsbuy() != 1)
            {
                showDialog("您还未开启行程，是否开启行程？", 1);
            } else
            {
                // Passes mData as a PostRoadListBean list, which holds for types 1 and 6.
                openTravel(mData, pos);
            }
        }
    }

    /**
     * `i` chooses the follow-up after OK is pressed, and only 1 opens the trip dialog. The dialog
     * is dismissed first; with no network connection a toast is shown and nothing else happens.
     */
    private void showDialog(String s, int i)
    {

        AlertBuilder localAlertBuilder = AlertBuilder.getInstance(mContext);
        localAlertBuilder.withTitle("提示")
                .withMessage(s)
                .withDuration(300)
                .withEffect(Effectstype.SlideBottom)
                .withOkButtonText("确定")
                .withCancelButtonText("以后再说")
                .setOnOkButtonClick(v ->
                {
                    localAlertBuilder.dismiss();
                    if (!NetWorkUtil.isNetConnected(mContext))
                    {
                        Toast.makeText(mContext, "请先检查网络连接哦", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //我要开启行程
                    if (i == 1)
                    {
                        openTravelDialog();
                    }
                })
                .setOnCacnelButtonClick(v ->
                {
                    localAlertBuilder.dismiss();
                })
                .show();
    }

    /**
     * 开启行程
     */
    private void openTravelDialog()
    {
        // Shows the dialog that opens the trip once the user confirms.
        OpenTravelDialog op = new OpenTravelDialog(mContext);
        op.show();
    }

    /**
     * Converts every book to DailyAudio, so index `pos` in the playlist is the clicked book. The
     * flag is saved before startFromTravel is called. The selected book must have a non-null
     * AudioDetail, because its resource name becomes the title.
     */
    private void openTravel(List<PostRoadListBean> books, int pos)
    {
        ArrayList<DailyAudio> list = new ArrayList<>();
        PostRoadListBean prl = books.get(pos);
        for (PostRoadListBean p : books)
        {
            DailyAudio da = DailyAudio.convertDataByPostRoadList(p);
            list.add(da);
        }
        SPUtils.ins().saveAudioFromTravel(true);
        AudioPlayerActivity.startFromTravel(mContext, pos, true, false, list, "", prl.getAudioDetail().getResource_name());
    }


    /**
     * Returns the first argument unless it is null or empty, in which case the second is used. A
     * null second argument always gives "". For example ("a","b") gives "a", (null,"b") or
     * ("","b") gives "b", and ("a",null) gives "".
     */
    public String loadImage(String imageurl, String itemImageUrl)
    {
        if (imageurl == null)
        {
            imageurl = itemImageUrl;
        }
        if ("".equals(imageurl))
        {
            imageurl = itemImageUrl;
        }
        if (itemImageUrl == null)
        {
            return "";
        }
        return imageurl;
    }

    /**
     * Fills the title, introduction and cover of a row from the model cast by `type`. Type 6 and
     * the body of type 5 are handled after the switch.
     */
    private void setData(BaseRecyclerViewHolder holder, Object model)
    {
        switch (type)
        {
            case 0:
                ProfessionalBookBean pb = (ProfessionalBookBean) model;
                // The introduction view also shows the title field.
                holder.setText(R.id.tour_name, pb.getSpecial_column_txt_item_info_title())
                        .setImageUrl(R.id.book_cover, loadImage(pb.getSpecial_column_txt_item_info_image_url_two(), pb.getSpecial_column_txt_item_info_image_url()))
                        .setText(R.id.tour_introduce, pb.getSpecial_column_txt_item_info_title());
                break;
            case 1:
                PostRoadListBean prl = (PostRoadListBean) model;
                // Sources are tried in the order ColumnTxtInfo, Resource, AudioDetail. When all
                // three are null, the text and cover are not set.
                if (prl.getColumnTxtInfo() != null)
                {
                    holder.setText(R.id.tour_name, prl.getColumnTxtInfo().getItemTitle())
                            .setText(R.id.tour_introduce, prl.getColumnTxtInfo().getItem_introduce())
                            .setImageUrl(R.id.book_cover, prl.getColumnTxtInfo().getItemImageUrl() == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : prl.getColumnTxtInfo().getItemImageUrl());
                } else if (prl.getResource() != null)
                {
                    holder.setText(R.id.tour_name, prl.getResource().getResource_name())
                            .setText(R.id.tour_introduce, prl.getResource().getResource_content())
                            .setImageUrl(R.id.book_cover, prl.getResource().getImage_url() == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : prl.getResource().getImage_url());
                } else if (prl.getAudioDetail() != null)
                {
                    holder.setText(R.id.tour_name, prl.getAudioDetail().getResource_name())
                            .setText(R.id.tour_introduce, prl.getAudioDetail().getResource_content())
                            .setImageUrl(R.id.book_cover, prl.getAudioDetail().getImage_url() == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : prl.getAudioDetail().getImage_url());
                }
                if (prl.getLabel() != null)
                {
                    // Splits on the full-width comma "，", so "a，b" gives two tags while "a,b" with
                    // an ASCII comma stays one tag.
                    String[] label = prl.getLabel().split("，");
                    if (label != null)
                    {
                        // Replaces the shared list's contents, which later rows also see through
                        // bindData.
                        tags.clear();
                        for (String s : label)
                        {
                            tags.add(s);
                            CLog.e("标签" + s);
                        }
                        CLog.e("标签大小" + tags.size());
                        ((TagsView) holder.getView(R.id.tour_tags)).setTags(tags);
                    }
                }

                break;
            case 2:
                ResourceInfoBean ri = (ResourceInfoBean) model;
                holder.setText(R.id.tour_name, ri.getResource_name())
                        .setImageUrl(R.id.book_cover, ri.getImage_url() == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : ri.getImage_url())
                        .setText(R.id.tour_introduce, ri.getResource_content());
                break;
            case 3:
                DailyAudio da = (DailyAudio) model;
                holder.setText(R.id.tour_name, da.getResource_name())
                        .setImageUrl(R.id.book_cover, da.getImage_url() == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : da.getImage_url())
                        .setText(R.id.tour_introduce, da.getResource_content());
                break;
            case 4:
                ClassifyRecordsBean cfr = (ClassifyRecordsBean) model;
                // Fills in an empty placeholder on the model itself, which also keeps the type 4
                // click path from finding a null AudioDetail.
                if (cfr.getAudioDetail() == null)
                {
                    cfr.setAudioDetail(new AudioDetail());
                    cfr.getAudioDetail().setResource_name("");
                    cfr.getAudioDetail().setResource_content("");
                }
                String image;
                // Uses image_url_two unless it is null or empty, then falls back to image_url, and
                // then to the default cover if that is null too.
                if (cfr.getImage_url_two() == null)
                {
                    image = cfr.getImage_url();
                } else if (cfr.getImage_url_two().equals(""))
                {
                    image = cfr.getImage_url();
                } else
                {
                    image = cfr.getImage_url_two();
                }
                holder.setText(R.id.tour_name, cfr.getTitle())
                        .setImageUrl(R.id.book_cover, image == null ? "http://imgcdn.besttoptoday.com/img/dedao_default_chang.jpg" : image)
                        .setText(R.id.tour_introduce, cfr.getAudioDetail().getResource_content());
                break;
            // Left empty because type 5 is filled after the switch.
            case 5:
                break;
        }
        if (type == 5)
        {
            PostRoadListBean prlb = (PostRoadListBean) model;
            // The cover URL is passed as is, with no default for null.
            holder.setText(R.id.tour_name, prlb.getRoute_title())
                    .setText(R.id.tour_introduce, prlb.getRoute_introduce())
                    .setImageUrl(R.id.book_cover, prlb.getRoute_image_url());
            if (prlb.getLabel() != null)
            {
                // Same full-width comma split and shared-list replacement as for type 1.
                String[] split = prlb.getLabel().split("，");
                if (split != null)
                {
                    tags.clear();
                    for (String s : split)
                    {
                        tags.add(s);
                        CLog.e("标签" + s);
                    }
                    CLog.e("标签大小" + tags.size());
                    ((TagsView) holder.getView(R.id.tour_tags)).setTags(tags);
                }
            }

        } else if (type == 6)
        {
            // With ColumnTxtInfo the cover comes from loadImage(image_url_two, image_url). With
            // only a Resource the item's own image_url is used directly. With neither, the row is
            // left unset.
            PostRoadListBean prlbb = (PostRoadListBean) model;
            if (prlbb.getColumnTxtInfo() != null)
            {
                holder.setText(R.id.tour_name, prlbb.getColumnTxtInfo().getItemTitle())
                        .setText(R.id.tour_introduce, prlbb.getColumnTxtInfo().getItem_introduce())
                        .setImageUrl(R.id.book_cover, loadImage(prlbb.getImage_url_two(), prlbb.getImage_url()));
            } else if (prlbb.getResource() != null)
            {
                holder.setText(R.id.tour_name, prlbb.getResource().getResource_name())
                        .setText(R.id.tour_introduce, prlbb.getResource().getResource_content())
                        .setImageUrl(R.id.book_cover, prlbb.getImage_url());
            }
        }

    }


    /**
     * Replaces the shared tag list by splitting on the full-width comma; rows pick it up the next
     * time they bind. A null argument throws NullPointerException at the split.
     */
    public void setTags(String tags)
    {
        String[] tagArr = tags.split("，");
        this.tags.clear();
        for (int i = 0; i < tagArr.length; i++)
        {
            this.tags.add(tagArr[i]);
        }

    }
}
