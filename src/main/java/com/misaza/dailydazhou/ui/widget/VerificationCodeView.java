/*
 * The constructor sets the first code, so onDraw always has one to paint; refreshCode swaps it and
 * asks for a redraw, and onDraw paints it over a light gray box.
 */
package com.misaza.dailydazhou.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a random four-character picture code; refreshCode draws a new one.
 */
public class VerificationCodeView extends View {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        refreshCode();
    }

    public void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setTextSize(getHeight() * 0.6f);
        // Five steps for four characters leave side margins: a width of 200 gives a step of 40, so
        // the glyphs start at 24, 64, 104 and 144.
        float step = getWidth() / 5f;
        for (int i = 0; i < code.length(); i++) {
            // Keeping each channel below 150 keeps the text dark, and the colors change on every
            // redraw.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), getHeight() * 0.7f, paint);
        }
    }
}
