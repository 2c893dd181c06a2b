package com.misaza.dailydazhou.newsfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the news and food tests: clicks, rows, started screens; a tall screen so whole lists lay out. */
@Config(qualifiers = "h3000dp")
abstract class NewsFoodTestBase extends AppTestBase {

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of the list whose texts include the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** The main screen showing the home tab's food category. */
    MainTabActivity foodTab() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor("home tabs", () -> texts(main.findViewById(R.id.stl_home)).contains("美食"));
        click(findText(main.findViewById(R.id.stl_home), "美食"));
        return main;
    }

    View waitRow(RecyclerView list, String text) throws Exception {
        waitFor("row " + text, () -> row(list, text) != null);
        return row(list, text);
    }

    /** The screen the activity started, checked to be of the class, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The first view under the group showing the text. */
    static View findText(View group, String text) {
        ArrayList<View> out = new ArrayList<>();
        group.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
