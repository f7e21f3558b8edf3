/*
 * Tests that the score rules, rank rules and bonus info screens each load an HTML page from the
 * app's assets into a WebView. shown takes the URL that the Robolectric shadow last saw loaded and
 * checks that it lies under the asset prefix. It then opens that asset, checks for a body tag, and
 * returns the path relative to the assets. page reaches the WebView through the fragment that the
 * pager adapter gives for a position.
 */
package com.dalvilia.streamgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The rules pages show the pages bundled in the assets. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBibleActivityTest {
    /**
     * Stripping this prefix from a loaded URL gives the relative path that AssetManager.open
     * expects.
     */
    private static final String ASSETS = "file:///android_asset/";

    /** The url the web view shows, after checking that it names a bundled page. */
    private static String shown(Activity activity, WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ASSETS));
        // open throws if no such asset exists, which fails the test.
        try (InputStream page = activity.getAssets().open(url.substring(ASSETS.length()))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<body>"));
        }
        return url.substring(ASSETS.length());
    }

    private static String page(Activity activity, int pager, int position) throws Exception {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(pager)).getAdapter();
        // getView returns null until the fragment's view is created, so callers idle the main
        // looper first.
        return shown(activity, (WebView) pages.getItem(position).getView().findViewById(R.id.wvBible));
    }

    @Test
    public void scoreRulesShowTheirPagesAndTheTabsFollowThePager() throws Exception {
        ScoreBibleActivity bible = Robolectric.buildActivity(ScoreBibleActivity.class).setup().get();
        // Running pending main-thread work attaches the pager's fragments and loads their WebViews
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("score_bible/earn_score.html", page(bible, R.id.vp_score_bible, 0));
        assertEquals("score_bible/use_score.html", page(bible, R.id.vp_score_bible, 1));

        TextView earn = (TextView) bible.findViewById(R.id.tv_earn_score);
        TextView use = (TextView) bible.findViewById(R.id.tv_use_score);
        int selected = bible.getResources().getColor(R.color.title_color_ex);
        assertEquals(selected, earn.getCurrentTextColor());
        // Clicking the second tab moves the pager to item 1 and passes the selected colour from
        // the first tab to it.
        use.performClick();
        assertEquals(1, ((ViewPager) bible.findViewById(R.id.vp_score_bible)).getCurrentItem());
        assertEquals(selected, use.getCurrentTextColor());
        assertEquals(bible.getResources().getColor(R.color.title_color), earn.getCurrentTextColor());
    }

    @Test
    public void rankRulesAndBonusInfoShowTheirPages() throws Exception {
        RankBibleActivity rank = Robolectric.buildActivity(RankBibleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("score_bible/rank_info.html", page(rank, R.id.vp_score_bible, 0));
        assertEquals("score_bible/rank_pri.html", page(rank, R.id.vp_score_bible, 1));

        BonusInfoActivity bonus = Robolectric.buildActivity(BonusInfoActivity.class).setup().get();
        // BonusInfoActivity holds its WebView directly in the layout, so no pager is involved.
        assertEquals("score_bible/bonus.html", shown(bonus, (WebView) bonus.findViewById(R.id.wvBible)));
    }
}
