/*
 * Draws the text itself instead of calling super, but keeps the line breaks TextView's layout has
 * already computed. A line that ends a paragraph, or has fewer than two characters, is drawn as
 * is. Any other line is drawn one character at a time, with an equal extra gap after each, so its
 * last character ends at the right padding. Without a layout, drawing falls back to TextView.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that spreads the characters of every line except the last line of each paragraph
 * over the full width.
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Color and drawable state are copied onto the paint by hand, because TextView's own
        // drawing, which would set them, is skipped.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            // A line ends a paragraph when it is the last line or ends with a newline. The newline
            // is stripped afterwards so it is not drawn.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            if (line.endsWith("\n")) {
                line = line.substring(0, line.length() - 1);
            }
            float y = getPaddingTop() + layout.getLineBaseline(i);
            float x = getPaddingLeft();
            if (paragraphEnd || line.length() < 2) {
                canvas.drawText(line, x, y, paint);
                continue;
            }
            // The spare width is shared among the gaps between characters. A 300 px width and a
            // 270 px line of 7 characters give 30 / 6 = 5 px per gap.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
