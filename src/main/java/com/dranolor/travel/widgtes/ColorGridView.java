/*
 * Paints a white-to-light-gray vertical gradient stripe behind each row of a GridView, then draws
 * the grid's children on top. Stripes start at the first visible child's top and repeat every
 * child height until the view's bottom, so they line up with rows only when all rows share that
 * height.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.GridView;

import com.dranolor.travel.App;
import com.dranolor.travel.R;

public class ColorGridView extends GridView {


    private Shader mShader;

    public ColorGridView(Context context) {
        super(context);
    }

    public ColorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int top = getChildAt(0).getTop();
            if (childCount > 0) {
                int line_h = getChildAt(0).getHeight();
                int width = (int) App.sWidth;
                int height = getHeight();

                Paint paint = new Paint();
                // With top -20, line_h 100 and height 350, stripes start at -20, 80, 180 and 280,
                // each spanning line_h pixels, so a partly scrolled-off first row still gets its
                // full gradient.
                for (int i = top;i < height;i += line_h) {
                    // The gradient runs from white at each stripe's top to color_f2f2f2 at its
                    // bottom, and the stripe width is App.sWidth rather than this view's width.
                    mShader = new LinearGradient(0,i,0,line_h + i, Color.WHITE, App.getAppResources().getColor(R.color.color_f2f2f2), Shader.TileMode.MIRROR);
                    paint.setShader(mShader);
                    canvas.drawRect(0,i,width,line_h + i,paint);
                }


            }
        }
        // Called after the stripes so the children are painted over them.
        super.dispatchDraw(canvas);
    }
}
