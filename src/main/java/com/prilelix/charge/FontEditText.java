/*
 * EditText that has FontHelper apply the farsi.ttf asset in each of its three constructors.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

public class FontEditText extends EditText{

    public FontEditText(Context context) {
        super(context);
        // The font call follows super, so the same text field works when built from code or from
        // layout XML.
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to EditText.
        super.onDraw(canvas);
    }
}
