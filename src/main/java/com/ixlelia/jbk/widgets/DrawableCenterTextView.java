/*
 * Measures the text plus the left drawable and its padding, then shifts the canvas so that
 * combined width sits centered; the left gravity set in the constructor keeps TextView from moving
 * it again.
 */
package com.ixlelia.jbk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Draws its left compound drawable and its text together in the middle of the view.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth = getPaint().measureText(getText().toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null)
            bodyWidth += left.getBounds().width() + getCompoundDrawablePadding();
        canvas.save();
        // Example: width 300, left padding 10, text 100 and a 20-pixel drawable with padding 4
        // give a body of 124 and a shift of 88 - 10 = 78.
        canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
