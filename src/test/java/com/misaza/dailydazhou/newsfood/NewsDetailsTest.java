/*
 * Tests the news details screen: the article body loaded into the WebView, comments and
 * recommendations, like and favourite for each user, writing and replying to comments with
 * sorting, the sign-in prompts when signed out, reward, the share board, and how a playing list
 * video follows the details screen's pause, resume and destroy. Most tests open article 6 of
 * category 3 directly and wait for its title before acting.
 */
package com.misaza.dailydazhou.newsfood;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.RewardActivity;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailsTest extends NewsFoodTestBase {

    /** Article 6 of the food category (3), as the food tab opens it. */
    private NewsDetailsActivity openArticle6() throws Exception {
        Intent intent = new Intent().putExtra("id", "6").putExtra("pareId", "3");
        NewsDetailsActivity d = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // Waiting for the title means the details request has answered before the test acts.
        waitFor("details", () -> "达州灯影牛肉的百年传承".equals(((TextView) d.findViewById(R.id.tv_content_title)).getText().toString()));
        return d;
    }

    /** The page the WebView shows: loadData's text is the body of a data URL, which ends at the first '#'. */
    private static String shownPage(WebView wb) {
        ShadowWebView w = shadowOf(wb);
        // A page given with a base URL is taken whole and is preferred over a plain loadData page.
        return w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : w.getLastLoadData().data.split("#")[0];
    }

    private static ImageView likeIcon(NewsDetailsActivity d) {
        return d.findViewById(R.id.rl_like).findViewById(R.id.iv_like);
    }

    @Test
    public void articleFromTheFoodTabShowsBodyCommentsAndRecommendations() throws Exception {
        MainTabActivity main = foodTab();
        click(waitRow(main.findViewById(R.id.rv_footer_food), "达州灯影牛肉的百年传承"));

        NewsDetailsActivity d = follow(main, NewsDetailsActivity.class);
        // The food tab passes its category, 3, as pareId.
        assertEquals("3", d.getIntent().getStringExtra("pareId"));
        waitFor("details", () -> "记者 李四".equals(((TextView) d.findViewById(R.id.tv_author)).getText().toString()));
        assertEquals("阅读量871", ((TextView) d.findViewById(R.id.tv_read_count)).getText().toString());
        String page = shownPage(d.findViewById(R.id.wb));
        // The expected text holds a '#', so it can only match a page loaded with a base URL; a
        // loadData page would be cut before it.
        assertTrue(page, page.contains("color:#8b4513\">薄如纸、透如灯影，一口百年滋味。</p>"));
        waitRow(d.findViewById(R.id.rv_comment), "从小吃到大的味道");
        RecyclerView recommend = d.findViewById(R.id.rv_recommend);
        // The list is complete only when three rows have arrived, so the test waits for that
        // count.
        waitFor("recommendations", () -> recommend.getAdapter().getItemCount() == 3);
        assertTrue(texts(recommend).contains("图集：通川区夜市美食大盘点"));
        // The loading dialog must be closed once every load has answered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likeAndFavouriteToggleForThisUserAndTheIconsFollow() throws Exception {
        signIn("13800000001");
        NewsDetailsActivity d = openArticle6();
        ImageView like = likeIcon(d), star = d.findViewById(R.id.iv_right2);
        // This user starts with the article neither liked nor a favourite.
        assertEquals(R.mipmap.ic_agree_u, icon(like));
        assertEquals(R.mipmap.ic_star_empty_, icon(star));
        click(d.findViewById(R.id.rl_like));
        waitFor("liked", () -> icon(like) == R.mipmap.ic_agree_s);
        click(star);
        waitFor("favourite", () -> icon(star) == R.mipmap.ic_star_full_);
        // The loading dialog closes after each toggle request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(d.findViewById(R.id.rl_like));
        waitFor("like taken back", () -> icon(like) == R.mipmap.ic_agree_u);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second user opening the same article sees an empty star, so favourites are kept per
        // user.
        signIn("13800000002");
        NewsDetailsActivity other = openArticle6();
        assertEquals(R.mipmap.ic_star_empty_, icon(other.findViewById(R.id.iv_right2)));
    }

    @Test
    public void commentReplyCommentLikeAndSortByLikesShowInTheList() throws Exception {
        signIn("13800000001");
        NewsDetailsActivity d = openArticle6();
        RecyclerView list = d.findViewById(R.id.rv_comment);
        EditText box = d.findViewById(R.id.et_comment);
        box.setText("真香");
        click(d.findViewById(R.id.rl_comments));
        waitRow(list, "真香");
        // A posted comment gives a toast and empties the box.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());

        // The reply icon puts a reply prefix in the box; the posted reply shows the replied
        // comment's author before the text.
        click(row(list, "从小吃到大的味道").findViewById(R.id.iv_review));
        assertEquals("回复：", box.getText().toString());
        box.append("同感");
        click(d.findViewById(R.id.rl_comments));
        waitRow(list, "回复巴山夜雨：同感");

        click(row(list, "从小吃到大的味道").findViewById(R.id.ll_like));
        // The liked comment's count becomes 1.
        waitFor("comment liked", () -> texts(row(list, "从小吃到大的味道")).contains("1"));
        click(d.findViewById(R.id.tv_comment_like));
        // Sorting by likes puts the liked comment first; sorting by newest puts the fresh reply
        // first.
        waitFor("most liked first", () -> texts(list.getChildAt(0)).contains("从小吃到大的味道"));
        click(d.findViewById(R.id.tv_comment_new));
        waitFor("newest first", () -> texts(list.getChildAt(0)).contains("回复巴山夜雨：同感"));
    }

    @Test
    public void signedOutActionsAskForSignInAndEmptyCommentsAreRefused() throws Exception {
        NewsDetailsActivity d = openArticle6();
        RecyclerView list = d.findViewById(R.id.rv_comment);
        View comment = waitRow(list, "从小吃到大的味道");
        // Each of the five actions must open sign-in; getNextStartedActivity takes the start off
        // the queue, so each check sees only its own click.
        for (View v : new View[]{d.findViewById(R.id.rl_like), d.findViewById(R.id.iv_right2), d.findViewById(R.id.rl_comments),
                comment.findViewById(R.id.ll_like), comment.findViewById(R.id.iv_review)}) {
            click(v);
            assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
        EditText box = d.findViewById(R.id.et_comment);
        // The reply icon did not put a prefix in the box while signed out.
        assertEquals("", box.getText().toString());

        signIn("13800000001");
        click(d.findViewById(R.id.rl_comments));
        // Once signed in, an empty box is refused, and so is a box holding only the reply prefix;
        // the list keeps its one comment.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        click(comment.findViewById(R.id.iv_review));
        click(d.findViewById(R.id.rl_comments));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void rewardOpensTheRewardScreenForThisArticle() throws Exception {
        NewsDetailsActivity d = openArticle6();
        click(d.findViewById(R.id.tv_reward));
        RewardActivity reward = follow(d, RewardActivity.class);
        // The article id 6 goes under the key intnet_news_id.
        assertEquals("6", reward.getIntent().getStringExtra("intnet_news_id"));
        assertEquals("打赏", ((TextView) reward.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shareShowsTheArticleShareAddressOnTheShareBoard() throws Exception {
        NewsDetailsActivity d = openArticle6();
        click(d.findViewById(R.id.iv_right));
        Dialog board = ShadowDialog.getLatestDialog();
        List<String> shown = texts(board.getWindow().getDecorView());
        // The board's text joins the heading, the title and the share address with article id 6,
        // one per line.
        assertTrue(shown.toString(), shown.contains("分享到\n达州灯影牛肉的百年传承\n" + HttpPath.SHARE + "?id=6"));
        assertTrue(shown.contains("微信"));
    }

    @Test
    public void aPlayingVideoPausesResumesAndIsReleasedWithTheDetailsScreen() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor("home list", () -> main.findViewById(R.id.rv_home_content) != null);
        RecyclerView home = main.findViewById(R.id.rv_home_content);
        StandardGSYVideoPlayer player = waitRow(home, "视频｜莲花湖湿地公园迎来候鸟").findViewById(R.id.video_player);
        // The play glyph inside the player starts the video in the home list.
        click(findText(player, "\u25B6"));
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());

        click(row(home, "达州市召开2025年经济工作会议"));
        // The details screen is built by hand from the started intent, so its lifecycle can be
        // stepped one call at a time.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("pareId"));
        ActivityController<NewsDetailsActivity> details = Robolectric.buildActivity(NewsDetailsActivity.class, opened).setup();
        details.pause();
        // Pausing the details screen pauses the list's player, resuming resumes it, and destroying
        // the screen returns the player to its normal state.
        assertEquals(StandardGSYVideoPlayer.STATE_PAUSED, player.getCurrentState());
        details.resume();
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
        details.pause().stop().destroy();
        assertEquals(StandardGSYVideoPlayer.STATE_NORMAL, player.getCurrentState());
    }
}
