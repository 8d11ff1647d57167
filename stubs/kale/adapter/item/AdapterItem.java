// Replacement of kale CommonAdapter's AdapterItem (not served): one item view of an adapter: its
// layout, the view lookups, the one-time setup and the binding of each row's data.
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {

    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
