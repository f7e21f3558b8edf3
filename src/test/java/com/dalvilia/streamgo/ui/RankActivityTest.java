/*
 * Tests the ranking screen's points and people pages and the points statement screen, each loading
 * from a fresh StubServer. Helpers make other accounts by phone number, add ledger entries to
 * them, and open RankActivity, waiting until both pages finish loading and the left title has
 * text. The tests read rows straight from each page's adapter and check rank, masked or plain
 * phone, value, colour and click behaviour. One test points serverUrl at a stopped server to check
 * the empty state, and another pages through 25 statement entries, 20 at a time.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.adapter.RankPagerAdapter;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.DataItem;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** The points and people rankings, and the points statement they open. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Pads i to two digits to make distinct numbers; for example, 7 gives "13900000007". This only
     * works for 0..99.
     */
    private static String other(int i) {
        return String.format("139000000%02d", i);
    }

    /**
     * Adds one ledger entry per change, stamped with the current time in seconds and stat type 1.
     * It holds the server's lock, as the other tests do when they touch account data the server
     * serves.
     */
    private void points(StubServer.Account account, int... changes) {
        synchronized (server) {
            for (int change : changes) {
                DataItem d = new DataItem();
                d.setTime((int) (System.currentTimeMillis() / 1000));
                d.setChange((double) change);
                // For example, change 21 gives the remark that the statement test later expects at
                // row 20.
                d.setRemark("积分" + change);
                d.setStatType((byte) 1);
                account.ledger.add(d);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits for loadingView to be non-null before reading its visibility, so the check cannot fail
     * before the fragment's view exists.
     */
    private RankActivity openRanks() throws InterruptedException {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankPagerAdapter pages = (RankPagerAdapter) ((ViewPager) rank.findViewById(R.id.vp_rank)).getAdapter();
        StatRankFragment points = (StatRankFragment) pages.getItem(0);
        RankFragment people = (RankFragment) pages.getItem(1);
        // the rank pages show loadingView while they load
        waitFor(() -> points.loadingView != null && points.loadingView.getVisibility() == View.GONE
                && people.loadingView != null && people.loadingView.getVisibility() == View.GONE
                && rank.titleLeft.getText().length() > 0);
        return rank;
    }

    @Test
    public void rankingsListTheStandInsUsersInItsOrderWithTheOwnRow() throws Exception {
        // eleven others: points 10..110, scores 101..111; mine: 55 points (7th), score 0 (unranked)
        for (int i = 1; i <= 11; i++) {
            StubServer.Account a = logIn(server, other(i));
            points(a, i * 10);
            a.user.setScore(100 + i);
        }
        StubServer.Account me = logIn(server, PayActivityTest.PHONE);
        points(me, 50, 5);
        me.user.setScore(0);

        RankActivity rank = openRanks();
        RankPagerAdapter pages = (RankPagerAdapter) ((ViewPager) rank.findViewById(R.id.vp_rank)).getAdapter();
        StatRankFragment points = (StatRankFragment) pages.getItem(0);
        RankFragment people = (RankFragment) pages.getItem(1);
        // titleLeft matches my score of 0. titleRight is the sum of the eleven other scores, 1166,
        // since mine adds 0.
        assertEquals("0", rank.titleLeft.getText().toString());
        assertEquals(String.valueOf(101 + 102 + 103 + 104 + 105 + 106 + 107 + 108 + 109 + 110 + 111), rank.titleRight.getText().toString());

        ListView list = (ListView) points.getView().findViewById(R.id.lstRankAccount);
        // Eleven others plus me make twelve, but only ten rows are listed, so other(1) and
        // other(2), at 10 and 20, drop out.
        assertEquals(10, points.adapter.getCount());
        String[] order = {other(11), other(10), other(9), other(8), other(7), other(6), PayActivityTest.PHONE, other(5), other(4), other(3)};
        String[] values = {"110", "100", "90", "80", "70", "60", "55", "50", "40", "30"};
        for (int i = 0; i < 10; i++) {
            View row = points.adapter.getView(i, null, list);
            assertEquals(String.valueOf(i + 1), text(row, R.id.tv_rank_top));
            // Only my own row shows the phone unmasked; every other row goes through
            // AppUtil.maskPhone.
            assertEquals(i == 6 ? order[i] : AppUtil.maskPhone(order[i]), text(row, R.id.tv_rank_account));
            assertEquals(values[i], text(row, R.id.tv_rank_value));
        }
        // my row is in the list, so the row above it stays hidden; my list row opens the statement
        assertEquals(View.GONE, points.myRankLayout.getVisibility());
        // A null convertView makes the adapter build a fresh row for index 6, which is mine.
        View mine = points.adapter.getView(6, null, list);
        int blue = rank.getResources().getColor(R.color.blue);
        assertEquals(blue, ((TextView) mine.findViewById(R.id.tv_rank_account)).getCurrentTextColor());
        assertTrue(mine.performClick());
        assertEquals(PayPointsDetailActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
        // a recycled row of another user loses my colour and my click
        View recycled = points.adapter.getView(7, mine, list);
        assertFalse(blue == ((TextView) recycled.findViewById(R.id.tv_rank_account)).getCurrentTextColor());
        assertFalse(recycled.isClickable());

        // people: the ten highest scores; I am unranked, shown as "-" above the list, with no link
        assertEquals(10, people.adapter.getCount());
        for (int i = 0; i < 10; i++) {
            // The points ListView serves only as the parent for inflating rows here.
            View row = people.adapter.getView(i, null, list);
            // Scores run from 111 down to 102, so other(11) comes first and other(2) last;
            // other(1)'s 101 would be eleventh and is cut.
            assertEquals(AppUtil.maskPhone(other(11 - i)), text(row, R.id.tv_rank_account));
            assertEquals(String.valueOf(111 - i), text(row, R.id.tv_rank_value));
        }
        assertEquals(View.VISIBLE, people.myRankLayout.getVisibility());
        assertEquals("-", people.rankText.getText().toString());
        assertEquals(PayActivityTest.PHONE, people.nameText.getText().toString());
        assertEquals("0", people.scoreText.getText().toString());
        assertFalse(people.myRankLayout.isClickable());

        // switching tabs restyles them
        TextView peopleTab = (TextView) rank.findViewById(R.id.tv_rank_people);
        // The tab click moves the pager to item 1 and gives that tab the selected colour.
        peopleTab.performClick();
        assertEquals(1, ((ViewPager) rank.findViewById(R.id.vp_rank)).getCurrentItem());
        assertEquals(rank.getResources().getColor(R.color.title_color_ex), peopleTab.getCurrentTextColor());
    }

    @Test
    public void myRowAboveTheListOpensTheStatementWhenIAmOutsideTheTopTen() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Ten others at 10..100 fill the top ten, so my 5 points put me 11th, outside the
            // list.
            points(logIn(server, other(i)), i * 10);
        }
        points(logIn(server, PayActivityTest.PHONE), 5);

        RankActivity rank = openRanks();
        StatRankFragment points = (StatRankFragment) ((RankPagerAdapter) ((ViewPager) rank.findViewById(R.id.vp_rank)).getAdapter()).getItem(0);
        assertEquals(10, points.adapter.getCount());
        assertEquals(View.VISIBLE, points.myRankLayout.getVisibility());
        // No list row is mine, so my rank of 11 and my 5 points show in the row above the list,
        // with the arrow and click that open the statement.
        assertEquals("11", points.rankText.getText().toString());
        assertEquals("5", points.scoreText.getText().toString());
        assertEquals(View.VISIBLE, points.arrowImage.getVisibility());
        assertTrue(points.myRankLayout.performClick());
        assertEquals(PayPointsDetailActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendDownShowsNoRanksAndZeroTotals() throws Exception {
        // The login goes to the live server. serverUrl then moves to a server that is started and
        // stopped at once, so nothing answers at that address.
        logIn(server, PayActivityTest.PHONE);
        StubServer down = StubServer.start();
        AppConstants.serverUrl = down.url();
        down.stop();

        RankActivity rank = openRanks();
        StatRankFragment points = (StatRankFragment) ((RankPagerAdapter) ((ViewPager) rank.findViewById(R.id.vp_rank)).getAdapter()).getItem(0);
        // Both totals fall back to 0, and the points page shows its empty view in place of a list.
        assertEquals("0", rank.titleLeft.getText().toString());
        assertEquals("0", rank.titleRight.getText().toString());
        assertEquals(View.GONE, points.myRankLayout.getVisibility());
        assertEquals(View.VISIBLE, points.emptyView.getVisibility());
        assertEquals(View.GONE, points.loadingView.getVisibility());
    }

    @Test
    public void theStatementLoadsTheNextPageOnScroll() throws Exception {
        StubServer.Account me = logIn(server, PayActivityTest.PHONE);
        int[] changes = new int[25];
        for (int i = 0; i < 25; i++) {
            // Every fifth entry is negative: i=4 gives -5 and i=9 gives -10. The rest are i+1, so
            // entry 0 is +1.
            changes[i] = i % 5 == 4 ? -(i + 1) : i + 1;
        }
        points(me, changes);

        // a finger on the screen: no row is selected, so nothing scrolls by itself
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        PayPointsDetailActivity statement = Robolectric.buildActivity(PayPointsDetailActivity.class).setup().get();
        // The first page holds 20 of the 25 entries, so hasMore is true afterwards.
        waitFor(() -> statement.pointsAdapter.getCount() == 20);
        assertEquals(View.GONE, statement.emptyView.getVisibility());
        assertEquals(View.GONE, statement.loadingView.getVisibility());
        assertTrue(statement.hasMore());
        ListView list = (ListView) statement.findViewById(R.id.lst_pay_points);
        View first = statement.pointsAdapter.getView(0, null, list);
        assertEquals("积分1", text(first, R.id.tv_points_desc));
        assertEquals("+1", text(first, R.id.tv_points_change));
        View minus = statement.pointsAdapter.getView(4, null, list);
        assertEquals("-5", text(minus, R.id.tv_points_change));
        // A negative change is drawn in the points_minus colour.
        assertEquals(statement.getResources().getColor(R.color.points_minus), ((TextView) minus.findViewById(R.id.tv_points_change)).getCurrentTextColor());

        // page 2 fails while the backend is down: it is asked for again on the next scroll
        String url = AppConstants.serverUrl;
        StubServer down = StubServer.start();
        AppConstants.serverUrl = down.url();
        down.stop();
        // startLoadTask is called directly to ask for page 2 while the URL points at the dead
        // server. The footer label hides after the failure, and hasMore stays true, so the page is
        // still owed.
        statement.startLoadTask();
        waitFor(() -> statement.footerLabel.getVisibility() == View.GONE);
        assertTrue(statement.hasMore());
        // Restoring the URL lets the scroll below reach the live server again.
        AppConstants.serverUrl = url;

        // the last row (the footer) coming into view past the top loads page 2
        list.setSelection(20);
        // Page 2 brings the last five entries, 25 in all. With none left, hasMore turns false and
        // the footer stays hidden.
        waitFor(() -> statement.pointsAdapter.getCount() == 25);
        // Row 20 is entry i=20, whose remark carries change 21.
        assertEquals("积分21", text(statement.pointsAdapter.getView(20, null, list), R.id.tv_points_desc));
        assertFalse(statement.hasMore());
        assertEquals(View.GONE, statement.footerLabel.getVisibility());
    }

    @Test
    public void anEmptyStatementSaysSo() throws Exception {
        // This account has no ledger entries, so the first page comes back empty.
        logIn(server, PayActivityTest.PHONE);
        PayPointsDetailActivity statement = Robolectric.buildActivity(PayPointsDetailActivity.class).setup().get();
        waitFor(() -> statement.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, statement.loadingView.getVisibility());
        assertFalse(statement.hasMore());
    }
}
