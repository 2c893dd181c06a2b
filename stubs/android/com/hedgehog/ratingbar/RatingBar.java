/* Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar.RatingBar): a row of 5 stars drawn in code (gold filled,
   grey empty, halves allowed) that reports taps to its listener; written from the app's calls; not the library's
   code. */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int COUNT = 5;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Five 18dp stars are drawn as paths, and attrs is only passed to the superclass, unlike
        // the library, which takes the star count, size and images from its layout attributes.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            final int value = i + 1;
            ImageView v = new ImageView(context);
            v.setImageDrawable(new Star());
            v.setPadding(size / 9, 0, size / 9, 0);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setStar(value);
                    if (listener != null) listener.onRatingChange(value);
                }
            });
            addView(v, new LayoutParams(size + 2 * (size / 9), size));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Fills stars up to the value (halves drawn half filled). */
    public void setStar(float value) {
        for (int i = 0; i < COUNT; i++) {
            ImageView v = (ImageView) getChildAt(i);
            ((Star) v.getDrawable()).fill = Math.max(0, Math.min(1, value - i));
            v.invalidate();
        }
    }

    private static class Star extends Drawable {
        float fill;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f, cx = b.exactCenterX(), cy = b.exactCenterY();
            Path p = new Path();
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) p.moveTo(x, y);
                else p.lineTo(x, y);
            }
            p.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(p, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(p, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
