/*
 * Button that applies the farsi.ttf asset through FontHelper in every constructor.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

public class FontButton extends Button {

    public FontButton(Context context) {
        super(context);
        // Every constructor applies the font, so it is set whether the view is built in code or
        // inflated from XML.
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontHelper.applyFont(this, "farsi.ttf");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left entirely to Button.
        super.onDraw(canvas);
    }
}
