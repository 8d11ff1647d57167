/*
 * Shows one price row with a price label, a button and a bottom line. The child views are bound in
 * onFinishInflate, so setEntity only works on an inflated instance. setEntity keeps the
 * PriceEntity in entity and writes its price with a fixed suffix into priceTextView.
 */
package com.dranolor.travel.ui.me;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.PriceEntity;

public class BuyItemButton extends LinearLayout {
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.getItButton)
    Button getItButton;
    @BindView(R.id.bottomLine)
    View bottomLine;
    PriceEntity entity;

    public BuyItemButton(Context context) {
        super(context);
    }

    public BuyItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuyItemButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only available from Lollipop on, where LinearLayout has the four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BuyItemButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so binding happens here. Until then all
        // @BindView fields are null.
        ButterKnife.bind(this);
    }

    public void setEntity(PriceEntity entity) {
        this.entity = entity;
        // Example: a price of 30 shows as "30" followed by the suffix.
        priceTextView.setText(entity.getPrice() + "今币");
    }
}
