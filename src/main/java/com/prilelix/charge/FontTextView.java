/*
 * TextView that applies the farsi.ttf asset through FontHelper in every constructor.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        // Each constructor repeats this call after super, so inflated views get the font as well
        // as ones built in code.
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to TextView.
        super.onDraw(canvas);
    }
}
