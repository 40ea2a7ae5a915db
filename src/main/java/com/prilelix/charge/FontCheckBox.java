/*
 * CheckBox that applies the farsi.ttf asset through FontHelper whatever constructor creates it.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class FontCheckBox extends CheckBox {

    public FontCheckBox(Context context) {
        super(context);
        // The font is applied after super so the view is fully built first; the other two
        // constructors repeat this.
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is unchanged from CheckBox.
        super.onDraw(canvas);
    }
}
