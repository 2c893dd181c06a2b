/*
 * Small view helpers: converting density-independent pixels to screen pixels, and striking through
 * a TextView's text.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * @ClassName ViewTool
 * @Deccription 控件相关
 */
public class ViewTool {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3dp at density 1.5
        // gives 4.5, plus 0.5 is 5.0, cast to 5; truncating alone would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 中划线 (an original price struck through)
     */
    public static void onTextMiddleLine(TextView textView) {
        // Keeps the existing paint flags and adds strike-through and anti-aliasing on top.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
