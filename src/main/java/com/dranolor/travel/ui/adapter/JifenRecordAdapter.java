/*
 * Feeds an expandable list of points records grouped by month: setData copies a list of month keys
 * and a map from each key to its records, and the group and child counts and views read those two
 * collections. Headers show the month with earned and spent totals, while child rows show an icon,
 * description, signed amount and time chosen by the record's state. Views are recycled through
 * holders kept in each view's tag, and getDockingState tells the list how the first visible row
 * relates to its group.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.JiFenListKey;
import com.dranolor.travel.data.pojo.JiFenRecord;
import com.dranolor.travel.ui.adapter.controller.IDockingController;
import com.dranolor.travel.ui.view.MyExpandableListView;
import com.dranolor.travel.util.CLog;

import java.util.ArrayList;
import java.util.HashMap;

public class JifenRecordAdapter extends BaseExpandableListAdapter implements IDockingController {

  /**
   * Header views bound by ButterKnife when the holder is created; one holder lives in the tag of
   * each inflated header.
   */
  static class GroupHolder {
    @BindView(R.id.jf_list_group_month) TextView month;
    @BindView(R.id.jf_list_group_getJf) TextView getJf;
    @BindView(R.id.jf_list_group_payJf) TextView payJf;
    @BindView(R.id.jf_list_group_split) TextView splitText;

    GroupHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }

  static class ChildHolder {
    @BindView(R.id.iv_jf_list_type_icon) ImageView type_icon;
    @BindView(R.id.tv_jf_list_type_content) TextView type_content;
    @BindView(R.id.tv_jf_list_time) TextView time;
    @BindView(R.id.tv_jf_list_type_money) TextView type_money;

    ChildHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }

  private Context mContext;

  /**
   * Group order; each entry must also be a key in childs.
   */
  private ArrayList<JiFenListKey> groups = new ArrayList<>();

  /**
   * Records per month key, looked up through the key's equals and hashCode.
   */
  private HashMap<JiFenListKey, ArrayList<JiFenRecord>> childs = new HashMap<>();

  /**
   * Receives one header offset per getGroupView call, so it grows on every redraw, including
   * rebinds of the same group.
   */
  private ArrayList<Integer> groupIndex = new ArrayList<>();

  private MyExpandableListView mListView;

  public JifenRecordAdapter(Context mContext, MyExpandableListView listView) {
    this.mContext = mContext;
    this.mListView = listView;
  }

  @Override public int getGroupCount() {
    return groups.size();
  }

  /**
   * Throws NullPointerException if the group has no entry in childs; an empty list gives zero.
   */
  @Override public int getChildrenCount(int groupPosition) {
    JiFenListKey group = groups.get(groupPosition);
    return childs.get(group).size();
  }

  @Override public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  /**
   * Any lookup failure, such as a bad position or a missing list, is swallowed and yields null,
   * which getChildView treats as nothing to bind.
   */
  @Override public Object getChild(int groupPosition, int childPosition) {
    Object result = null;
    try {
      JiFenListKey group = groups.get(groupPosition);
      result = childs.get(group).get(childPosition);
    } catch (Exception e) {
    }
    return result;
  }

  /**
   * Ids are plain positions, which is why hasStableIds reports false.
   */
  @Override public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override public boolean hasStableIds() {
    return false;
  }

  @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

    GroupHolder groupHolder;
    // Counts the headers before this group plus all of their children: with groups of 3 and 2
    // children, group 2 gives 2 + 3 + 2 = 7, and group 0 gives 0.
    int totalGroupCount = 0;

    if (groupPosition == 0) {
      totalGroupCount = 0;
    } else {
      totalGroupCount += groupPosition;
      for (int i = 1; i <= groupPosition; i++) {
        totalGroupCount += getChildrenCount(i - 1);
      }
    }
    groupIndex.add(totalGroupCount);

    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.me_jf_record_title, parent, false);
      groupHolder = new GroupHolder(convertView);
      convertView.setTag(groupHolder);
    } else {
      groupHolder = (GroupHolder) convertView.getTag();
    }

    JiFenListKey group = (JiFenListKey) getGroup(groupPosition);
    if (group != null) {
      if (groupPosition == 0) CLog.d("czj", "group:" + group.toString());
      groupHolder.month.setText(group.month);
      // Visibility is reset first because a recycled header may carry views hidden for an earlier
      // group. When both totals are zero no branch below runs, so all three views stay visible
      // with their previous text.
      groupHolder.splitText.setVisibility(View.VISIBLE);
      groupHolder.getJf.setVisibility(View.VISIBLE);
      groupHolder.payJf.setVisibility(View.VISIBLE);
      if (group.payMoney != 0 && group.getMoney != 0) {
        groupHolder.getJf.setText("+" + String.valueOf(group.getMoney));
        groupHolder.payJf.setText(String.valueOf(group.payMoney));
      }
      if (group.payMoney != 0 && group.getMoney == 0) {
        groupHolder.payJf.setText(String.valueOf(group.payMoney));
        groupHolder.splitText.setVisibility(View.GONE);
        groupHolder.getJf.setVisibility(View.GONE);
      }
      if (group.payMoney == 0 && group.getMoney != 0) {
        groupHolder.getJf.setText("+" + String.valueOf(group.getMoney));
        groupHolder.splitText.setVisibility(View.GONE);
        groupHolder.payJf.setVisibility(View.GONE);
      }
    }


    return convertView;
  }

  @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

    JiFenRecord jfr = (JiFenRecord) getChild(groupPosition, childPosition);
    ChildHolder childHolder;

    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.me_jf_record_list, parent, false);
      childHolder = new ChildHolder(convertView);
      convertView.setTag(childHolder);
    } else {
      childHolder = (ChildHolder) convertView.getTag();
    }

    if (jfr != null) {
      // States 1 to 4 show getGetjjcoin with a plus sign, and state 5 shows it with a minus sign
      // and a different color. Any other state leaves the recycled row's icon, text and amount
      // untouched and only updates the time.
      switch (jfr.getState()) {
        case 1:
          childHolder.type_icon.setImageResource(R.drawable.me_jf_list_icon_qd);
          childHolder.type_content.setText("每日签到");
          childHolder.type_money.setText("+" + jfr.getGetjjcoin());
          childHolder.type_money.setTextColor(Color.parseColor("#FF252525"));
          break;
        case 2:
          childHolder.type_icon.setImageResource(R.drawable.me_jf_list_icon_ty);
          childHolder.type_content.setText("邀请好友" + jfr.getBeinvitedPoepleName() + "试听");
          childHolder.type_money.setText("+" + jfr.getGetjjcoin());
          childHolder.type_money.setTextColor(Color.parseColor("#FF252525"));
          break;
        case 3:
          childHolder.type_icon.setImageResource(R.drawable.me_jf_list_icon_ty);
          childHolder.type_content.setText("邀请好友" + jfr.getBeinvitedPoepleName() + "体验");
          childHolder.type_money.setText("+" + jfr.getGetjjcoin());
          childHolder.type_money.setTextColor(Color.parseColor("#FF252525"));
          break;
        case 4:
          childHolder.type_icon.setImageResource(R.drawable.me_jf_list_icon_rh);
          childHolder.type_content.setText("邀请好友" + jfr.getBeinvitedPoepleName() + "入会");
          childHolder.type_money.setText("+" + jfr.getGetjjcoin());
          childHolder.type_money.setTextColor(Color.parseColor("#FF252525"));
          break;
        case 5:
          childHolder.type_icon.setImageResource(R.drawable.me_jf_list_icon_exchange);
          childHolder.type_content.setText("兑换" + jfr.getGoodsdetails());
          childHolder.type_money.setText("-" + jfr.getGetjjcoin());
          childHolder.type_money.setTextColor(Color.parseColor("#FFF13030"));
          break;
      }
      childHolder.time.setText(jfr.getCreateTime());
    }


    return convertView;
  }

  @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
    return false;
  }

  /**
   * Clears before copying so the adapter keeps its own collections, though the inner record lists
   * are still shared with the caller's map; notifyDataSetChanged makes the list re-query counts
   * and views.
   */
  public void setData(ArrayList<JiFenListKey> g, HashMap<JiFenListKey, ArrayList<JiFenRecord>> c) {
    groups.clear();
    childs.clear();

    groups.addAll(g);
    childs.putAll(c);

    notifyDataSetChanged();
  }


  /**
   * Returns 1 when the header of a collapsed group is first visible, 2 when the last child is, and
   * 3 otherwise. An expanded group with no children and firstVisibleChild of -1 gives 2, since
   * getChildrenCount minus one is also -1.
   */
  @Override public int getDockingState(int firstVisibleGroup, int firstVisibleChild) {


    //该组没有子选项或折叠时
    if (firstVisibleChild == -1 && !mListView.isGroupExpanded(firstVisibleGroup)) {
      return 1;
    }else if (firstVisibleChild == getChildrenCount(firstVisibleGroup) - 1){
      return 2;
    }else {
      return 3;
    }



  }
}
