/*
 * Robolectric tests that drive the message centre, a message's page, the news list and the opening
 * of a pushed notification against a stub server. Each test seeds the server through serve with
 * JSON fragments built by messages(n) or news(n), logs in where the screen needs a user, and moves
 * between screens with start and next. The helpers find and tap views by their exact text, force a
 * RecyclerView to lay out so its rows exist, and reach the swipe callback by reflection. Tests
 * then check both what the screen shows and the rows left on the server. A test that reseeds the
 * server stops the previous one first.
 */
package com.ralvafen.jxCitizenHouse.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsListActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.MessageActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.MessageDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.PersonalCenterActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.http.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, a message's page, the news list and a pushed message. */
public class MessagesNewsPushTest extends AppTest {

    /** n unread messages of the user, ids 1..n, type 1 (2 for id 2); first one of another user with id 1. */
    static String messages(int n) {
        // The seed row belongs to another owner and has no readFlag. Tests check that it survives
        // deletes and clear-all, so server row 0 always keeps title "x" and the user's messages
        // sit at server rows 1..n.
        StringBuilder sb = new StringBuilder(",\"messages\":[{\"owner\":\"330402199001014321\",\"msgBatchId\":\"1\",\"msgType\":\"1\",\"title\":\"x\"}");
        for (int i = 1; i <= n; i++) {
            // Message 2 alone gets type 2, which the tests expect to open as an activity page
            // (activityId=2, type=1 in the URL). The send day is i % 9 + 1, always 1..9, so
            // "2018-03-0" plus one digit stays a valid date; for example i=9 gives day 1 and i=10
            // gives day 2.
            sb.append(",{\"owner\":\"" + ACCOUNT + "\",\"msgBatchId\":\"" + i + "\",\"msgType\":\"" + (i == 2 ? 2 : 1)
                    + "\",\"title\":\"消息" + i + "\",\"realSendTime\":\"2018-03-0" + (i % 9 + 1) + "\",\"readFlag\":\"0\"}");
        }
        // The fragment begins with a comma because it is spliced into the server's JSON object
        // after the users array.
        return sb.append("]").toString();
    }

    /** The shown view showing exactly text (first found), or null. */
    private static View find(View v, String text) {
        // A hidden or gone view ends the search of its whole subtree, so matching text under an
        // invisible parent is never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The search is depth first, over children in index order. For a plain View the loop
        // condition fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        // On no match, callers that dereference the result, such as click, throw
        // NullPointerException.
        return null;
    }

    /** Waits until the view shows text; else fails with what it shows. */
    public static void shows(View v, String text) throws Exception {
        // await polls the condition and, on timeout, throws AssertionError. It is rethrown with
        // texts(v) as the message so that a failure shows what the view actually held.
        try {
            await(() -> texts(v).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(texts(v));
        }
    }

    public static void shows(Activity a, String text) throws Exception {
        shows(a.getWindow().getDecorView(), text);
    }

    /** Taps the view of the screen that shows text. */
    public static void click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
    }

    static RecyclerView list(MessageActivity m) {
        return ((PullLoadMoreRecyclerView) m.findViewById(R.id.message_recycler)).getRecyclerView();
    }

    static int rows(RecyclerView rv) {
        // A RecyclerView only creates view holders while it lays out. Measuring and laying it out
        // at a fixed 480 by 4000 makes rows exist for findViewHolderForAdapterPosition. The count
        // comes from the adapter, not from the laid-out children, and is 0 while no adapter is
        // set.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int i) {
        rows(rv);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // then itemView throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What ItemTouchHelper calls when a row has been swiped away. */
    static ItemTouchHelper.Callback touch(RecyclerView rv) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration. Its private mCallback is read
        // from the last decoration, so this depends on the swipe helper being the last one added.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(rv.getItemDecorationCount() - 1));
    }

    private MessageActivity messageCentre(PersonalCenterActivity pc) {
        pc.findViewById(R.id.message).performClick();
        // The message entry of the personal centre opens MessageActivity, which next returns.
        return next(pc, MessageActivity.class);
    }

    @Test
    public void messageCentrePagesSwipeDeletesAndTheUnreadCountFollows() throws Exception {
        // Twenty-five messages of the user plus one of another owner: the badge waits for 25, so
        // the other owner's message is not counted.
        serve(messages(25));
        login();
        ActivityController<HomeActivity> hc = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = hc.get().findViewById(R.id.show_number);
        await(() -> "25".equals(badge.getText().toString()));
        hc.get().findViewById(R.id.title_left_image).performClick();
        MessageActivity m = messageCentre(next(hc.get(), PersonalCenterActivity.class));
        RecyclerView rv = list(m);
        // The first page holds 20 rows, and loadMore adds the remaining 5.
        await(() -> rows(rv) == 20);
        ((PullLoadMoreRecyclerView) m.findViewById(R.id.message_recycler)).loadMore();
        await(() -> rows(rv) == 25);
        assertTrue(texts(row(rv, 1)).contains("活动消息 | 消息2"));

        // The callback is invoked directly, as if row 0 (message 1) had been swiped toward the
        // start. The adapter drops it at once, 25 to 24, and message 2 moves up to row 0.
        touch(rv).onSwiped(rv.getChildViewHolder(row(rv, 0)), ItemTouchHelper.START);
        assertEquals(24, rows(rv));
        assertTrue(texts(row(rv, 0)).contains("消息2"));
        // The server goes from 26 rows to 25, and row 0 is still the other owner's "x", so only
        // the user's message was removed.
        await(() -> server.rows("messages").size() == 25);
        assertEquals("x", server.rows("messages").get(0).get("title"));
        // Pausing and resuming the home screen makes it read the unread count again, now 24.
        hc.pause().resume();
        await(() -> "24".equals(badge.getText().toString()));

        ((PullLoadMoreRecyclerView) m.findViewById(R.id.message_recycler)).loadMore();
        await(() -> "没有更多".equals(toast()));
        assertEquals(24, rows(rv));
    }

    @Test
    public void clearingAllNeedsTheSnackbarAction() throws Exception {
        // Three messages plus the other owner's row make four server rows.
        serve(messages(3));
        login();
        MessageActivity m = messageCentre(start(PersonalCenterActivity.class));
        await(() -> rows(list(m)) == 3);
        // Tapping 清空 alone deletes nothing. After idling the main looper, the server still has 4
        // rows until the snackbar's 清除 action is tapped.
        click(m, "清空");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, server.rows("messages").size());
        click(m, "清除");
        // Clearing empties the list and shows the empty text, while the server keeps only the
        // other owner's row.
        await(() -> rows(list(m)) == 0 && texts(m).contains("暂无数据"));
        assertEquals("x", server.rows("messages").get(0).get("title"));
        assertEquals(1, server.rows("messages").size());
    }

    @Test
    public void aFailedFirstPageShowsNoRowsAndLoadMoreAndClearAllKeepTheListTrue() throws Exception {
        serve(messages(3));
        login();
        PersonalCenterActivity pc = start(PersonalCenterActivity.class);
        GlobalConfig.BASE_URL = "http://127.0.0.1:1";   // nothing listens: the first page fails as with no network
        MessageActivity m = messageCentre(pc);
        // A first page that fails leaves no rows and the empty text.
        await(() -> texts(m).contains("暂无数据") && rows(list(m)) == 0);
        // The real base URL is restored before loadMore, so the next request reaches the server
        // and fills all 3 rows.
        GlobalConfig.BASE_URL = server.baseUrl();
        PullLoadMoreRecyclerView plv = m.findViewById(R.id.message_recycler);
        plv.loadMore();
        await(() -> rows(list(m)) == 3);
        click(m, "清空");
        shadowOf(Looper.getMainLooper()).idle();
        click(m, "清除");
        await(() -> rows(list(m)) == 0 && server.rows("messages").size() == 1);
        // The server is replaced by one seeded with two messages, and the test logs in again
        // against it before loading more into the same list.
        server.stop();
        serve(messages(2));
        login();
        plv.loadMore();
        await(() -> rows(list(m)) == 2);
        // Even after a failed first page and a clear-all, row 1 is message 2 (type 2) and opens
        // the activity page.
        row(list(m), 1).performClick();
        assertEquals("https://service.example/smzj/medical/activitdetailHtml.htm?activityId=2&userCode=" + ACCOUNT + "&type=1",
                shadowOf((WebView) next(m, MessageDetailActivity.class).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void readingAMessageOpensItsPageAndMarksItRead() throws Exception {
        serve(messages(2));
        login();
        PersonalCenterActivity pc = start(PersonalCenterActivity.class);
        // The third child of the message entry is taken as the unread count, so this depends on
        // that layout's child order.
        TextView count = (TextView) ((ViewGroup) pc.findViewById(R.id.message)).getChildAt(2);
        MessageActivity m = messageCentre(pc);
        await(() -> rows(list(m)) == 2);
        row(list(m), 0).performClick();
        MessageDetailActivity d = next(m, MessageDetailActivity.class);
        WebView web = d.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://service.example/smzj/msg/msgdetailHtml.htm?msgBatchId=1&userCode=" + ACCOUNT, url);
        // The page is fetched through OkHttpUtils.toLocalUrl. The "\\A" delimiter makes Scanner
        // return the whole stream as one token.
        try (InputStream in = new URL(OkHttpUtils.toLocalUrl(url)).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("消息1"));
        }
        // Full load progress is reported by hand through the page's chrome client; after it the
        // count falls from 2 to 1.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        await(() -> "1".equals(count.getText().toString()));
        // Server row 1 is message 1, now read, while row 2 (message 2) stays unread.
        assertEquals("1", server.rows("messages").get(1).get("readFlag"));
        assertEquals("0", server.rows("messages").get(2).get("readFlag"));

        row(list(m), 1).performClick();
        assertEquals("https://service.example/smzj/medical/activitdetailHtml.htm?activityId=2&userCode=" + ACCOUNT + "&type=1",
                shadowOf((WebView) next(m, MessageDetailActivity.class).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** n news items, ids n1.., titled 新闻i. */
    private static String news(int n) {
        // Ids are "n1", "n2" and so on; only entries after the first are preceded by a comma.
        StringBuilder news = new StringBuilder(",\"news\":[");
        for (int i = 1; i <= n; i++) {
            news.append(i > 1 ? "," : "").append("{\"news_id\":\"n" + i + "\",\"news_title\":\"新闻" + i + "\",\"content\":\"内容" + i + "\",\"image_id\":\"" + i + "\"}");
        }
        // Concatenating with the StringBuilder calls its toString.
        return news + "]";
    }

    @Test
    public void newsListLoadsMoreWhenEmptyAndRefreshShowsTheNewPage() throws Exception {
        // No news table is served, so the list starts empty and the first loadMore finds nothing.
        serve("");
        NewsListActivity list = start(NewsListActivity.class);
        PullLoadMoreRecyclerView plv = list.findViewById(R.id.mNewsListView);
        plv.loadMore();
        // Advances the main looper's clock by two seconds so that tasks the list posts with a
        // delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.stop();
        serve(news(1));
        plv.loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(plv.getRecyclerView()) == 1);
        server.stop();
        serve(news(2));
        // refresh reloads from the first page and replaces the rows: the result is 2, not 1 + 2 =
        // 3.
        plv.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(plv.getRecyclerView()) == 2);
    }

    @Test
    public void newsTickerOpensThePagedNewsListAndAnArticle() throws Exception {
        // Twelve news items: the home ticker shows the first, the list's first page shows 10, and
        // loadMore brings the last 2.
        serve(news(12));
        HomeActivity home = start(HomeActivity.class);
        await(() -> texts(home).contains("新闻1"));
        home.findViewById(R.id.home_ad).performClick();
        NewsListActivity list = next(home, NewsListActivity.class);
        PullLoadMoreRecyclerView plv = list.findViewById(R.id.mNewsListView);
        await(() -> rows(plv.getRecyclerView()) == 10);
        plv.loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(plv.getRecyclerView()) == 12);
        // Row 10 is the eleventh item, shown as title and content.
        assertTrue(texts(row(plv.getRecyclerView(), 10)).contains("新闻11 | 内容11"));
        row(plv.getRecyclerView(), 11).performClick();
        NewsDetailActivity detail = next(list, NewsDetailActivity.class);
        // Row 11 opens the detail page for news_id n12.
        assertEquals("https://portal.example/smzj/index/newdetailHtml.htm?news_id=n12",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        // A third page has nothing left, so the list toasts and stays at 12 rows.
        plv.loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "没有更多数据了".equals(toast()));
        assertEquals(12, rows(plv.getRecyclerView()));
    }

    @Test
    public void openingAPushOpensItsMessageWhoseDeviceTheLoginNamed() throws Exception {
        serve(messages(1));
        login();
        // Login stores the device's JPush registration id on the user's server row.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), server.user(ACCOUNT).get("registration_id"));
        // The broadcast stands for the user opening a notification whose extras name message batch
        // 1, type 1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_batch_id\":\"1\",\"msg_type\":\"1\"}"));
        // Idling lets the receiver run. The activity it starts is taken from the application and
        // started with that same intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageDetailActivity d = start(MessageDetailActivity.class, it);
        assertEquals("https://service.example/smzj/msg/msgdetailHtml.htm?msgBatchId=1&userCode=" + ACCOUNT,
                shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
