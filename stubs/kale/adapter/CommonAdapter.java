// Replacement of kale CommonAdapter (not served): a ListView adapter that inflates one AdapterItem's
// layout per row view, keeps the item in the view's tag and binds each row's data through it.
package kale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kale.adapter.item.AdapterItem;

public abstract class CommonAdapter<T> extends BaseAdapter {

    private List<T> mDataList;
    private final int mViewTypeCount;
    /** The item of each row view (the rows' own tags are left to the items). */
    private final Map<View, AdapterItem<T>> mItems = new WeakHashMap<>();

    public CommonAdapter(List<T> data, int viewTypeCount) {
        mDataList = data == null ? new ArrayList<T>() : data;
        mViewTypeCount = viewTypeCount;
    }

    public abstract AdapterItem createItem(Object type);

    public List<T> getData() {
        return mDataList;
    }

    public void setData(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0 in this stub, so createItem always gets 0; kale derives types
        // from getItemType.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItem<T> item;
        if (convertView == null) {
            item = createItem(getItemViewType(position));
            convertView = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
            mItems.put(convertView, item);
            item.bindViews(convertView);
            item.setViews();
        } else {
            item = mItems.get(convertView);
        }
        item.handleData(mDataList.get(position), position);
        return convertView;
    }
}
