/* Stand-in for SimpleTagImageView (net.wujingchao.android.view.SimpleTagImageView): an ImageView with rounded
   corners and a diagonal ribbon across its top-left corner showing the tag text; written from the app's calls; not
   the library's code. */
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private String tagText;
    private float tagWidth = dp(16), radius;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        band.setColor(0xFFFF4444);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        setTagTextSize(12);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    /** In sp. */
    public void setTagTextSize(int sp) {
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** Ribbon thickness in dp. */
    public void setTagWidth(int dp) {
        tagWidth = dp(dp);
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        band.setColor(color);
        invalidate();
    }

    /** Corner radius of the image in dp. */
    public void setTagRoundRadius(int dp) {
        radius = dp(dp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
        if (tagText != null && tagText.length() > 0) {
            // After rotating -45 degrees about the top-left corner, the line y = c cuts that corner diagonally.
            float c = text.measureText(tagText) / 2 + tagWidth;
            canvas.rotate(-45);
            canvas.drawRect(-2 * c, c - tagWidth / 2, 2 * c, c + tagWidth / 2, band);
            Paint.FontMetrics fm = text.getFontMetrics();
            canvas.drawText(tagText, 0, c - (fm.ascent + fm.descent) / 2, text);
        }
        canvas.restore();
    }
}
