/*
 * Tests the order history screen against orders created directly through ApiClient at the
 * StubServer. Orders are made before GoodsDetailActivity is built, and the first page is awaited
 * through the activity's adapter. The loading and empty views, the row texts and colours, and the
 * next-page flag are then read from its fields. A direct call on a scroll listener stands in for
 * the user reaching the end of the list.
 */
package com.dalvilia.streamgo.ui;

import static com.dalvilia.streamgo.ui.PayActivityTest.logIn;
import static com.dalvilia.streamgo.ui.PayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order history, 15 orders a page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConstants.serverUrl = server.url();
        userId = logIn(server, PayActivityTest.PHONE).user.getId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds an order for the logged-in user and phone at the goods' own price, with pay id 2. It
     * returns the createOrder result, which markPaid takes to mark that order as paid.
     */
    private String order(Goods goods) {
        OrderInfo info = new OrderInfo();
        info.setUserId(userId);
        info.setPhone(PayActivityTest.PHONE);
        info.setGoodsId(goods.getId());
        info.setGoodsSn(goods.getSn());
        info.setGoodsName(goods.getName());
        info.setGoodsPrice(goods.getPrice());
        info.setPrice(goods.getPrice());
        info.setPayId((byte) 2);
        return ApiClient.createOrder(info);
    }

    @Test
    public void listsTheOrdersPageByPage() throws Exception {
        // 16 unpaid orders plus one paid order make 17, more than the 15 a page holds.
        for (int i = 0; i < 16; i++) {
            order(server.goods.get(0));
        }
        server.markPaid(order(server.goods.get(2)));

        GoodsDetailActivity history = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        // The first page is loaded off the main thread.
        waitFor(() -> history.goodsAdapter.getCount() == 15);
        assertEquals(View.GONE, history.loadingView.getVisibility());
        assertEquals(View.GONE, history.emptyView.getVisibility());
        ListView list = (ListView) history.findViewById(R.id.lst_pay_points);
        View first = history.goodsAdapter.getView(0, null, list);
        // The paid order was created last yet sits in row 0, so the newest orders come first.
        assertEquals("移动100M", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("￥10.00", ((TextView) first.findViewById(R.id.tv_change)).getText().toString());
        assertEquals("已完成", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        View second = history.goodsAdapter.getView(1, null, list);
        // Row 1 is one of the unpaid orders.
        assertEquals("处理中", ((TextView) second.findViewById(R.id.tv_status)).getText().toString());
        // a recycled row takes the colours of its own state
        View recycled = history.goodsAdapter.getView(0, second, list);
        assertEquals(history.getResources().getColor(R.color.normal_text),
                ((TextView) recycled.findViewById(R.id.tv_change)).getCurrentTextColor());
        // 15 of 17 are loaded, so another page remains.
        assertTrue(history.hasNextPage());

        // scrolling to the last row, past the top, loads the next page
        new GoodsDetailScrollListener(history).onScroll(list, 5, 11, 16);
        waitFor(() -> history.goodsAdapter.getCount() == 17);
        // The second page brings the remaining 2, so the count is 17 and no page remains.
        assertFalse(history.hasNextPage());
    }

    @Test
    public void emptyHistorySaysSo() throws Exception {
        GoodsDetailActivity history = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        // With no orders the empty view is shown once loading ends.
        waitFor(() -> history.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.loadingView.getVisibility());
        assertEquals(0, history.goodsAdapter.getCount());
    }
}
