/*
 * Sums all percents on each draw and gives every slice a sweep in proportion to its share, so the
 * values need not add up to 100. Slices are drawn from the top at -90 degrees, which canvas
 * angles, growing clockwise, put at 12 o'clock. Each slice gets its own oval. Only the selected
 * slice's oval is moved a tenth of the radius outward along the slice's bisector, and the radius
 * is shrunk to leave room for that move. Labels are placed on the same bisector.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Pie chart of PieHelper slices, drawn clockwise from the top in proportion to their percents.
 * The selected slice is pushed out from the center; percent labels are optional.
 */
public class PieView extends View {

    /**
     * Slice colors by index, repeating, so the sixth slice reuses the first color.
     */
    private static final int[] COLORS = {0xFFFC972A, 0xFF4291F1, 0xFFD8D8D8, 0xFF8BC34A, 0xFFE57373};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * The list is kept by reference. setDate asks for a redraw, while later changes to the list
     * appear only at the next redraw.
     */
    private ArrayList<PieHelper> mData = new ArrayList<>();
    /**
     * -1, or any index outside the list, moves no slice out.
     */
    private int mSelected = -1;
    private boolean mShowPercentLabel = true;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDate(ArrayList<PieHelper> data) {
        mData = data;
        invalidate();
    }

    public void selectedPie(int index) {
        mSelected = index;
        invalidate();
    }

    public void showPercentLabel(boolean show) {
        mShowPercentLabel = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieHelper helper : mData) {
            total += helper.getPercent();
        }
        // An empty list or a zero total draws nothing, which also keeps the sweep division below
        // from dividing by zero.
        if (total <= 0) {
            return;
        }
        // The centre is the view's centre, not adjusted for padding, while the radius below uses
        // the padded size.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A tenth of the radius is kept free for the selected slice to move out into.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f / 1.1f;
        float angle = -90;
        for (int i = 0; i < mData.size(); i++) {
            float percent = mData.get(i).getPercent();
            // Percents 30, 20 and 50 give sweeps of 108, 72 and 180 degrees. Percents 1 and 1 give
            // 180 each.
            float sweep = 360 * percent / total;
            double middle = Math.toRadians(angle + sweep / 2);
            // For example, a 220 px square view with no padding has radius 100, so the selected
            // slice moves out 10 px.
            float shift = i == mSelected ? radius * 0.1f : 0;
            float x = cx + (float) Math.cos(middle) * shift;
            float y = cy + (float) Math.sin(middle) * shift;
            mOval.set(x - radius, y - radius, x + radius, y + radius);
            mPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            if (mShowPercentLabel) {
                // The label shows the slice's rounded share of the total, so 1 of 3 gives "33%".
                // Its baseline is centred at 60% of the radius along the bisector.
                canvas.drawText(Math.round(percent * 100 / total) + "%",
                        x + (float) Math.cos(middle) * radius * 0.6f,
                        y + (float) Math.sin(middle) * radius * 0.6f, mTextPaint);
            }
            angle += sweep;
        }
    }
}
