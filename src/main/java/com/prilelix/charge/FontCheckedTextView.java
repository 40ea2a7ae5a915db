/*
 * CheckedTextView that passes itself and the farsi.ttf asset name to FontHelper.applyFont from
 * each constructor.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class FontCheckedTextView extends android.widget.CheckedTextView {

    public FontCheckedTextView(Context context) {
        super(context);
        // Each of the three constructors, for code, XML and styled XML, makes the same call after
        // super.
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to the base class without change.
        super.onDraw(canvas);
    }
}
