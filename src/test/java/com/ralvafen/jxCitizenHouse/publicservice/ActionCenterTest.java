/*
 * Robolectric tests of the activity centre: paging its list, opening rows as detail pages or as
 * the Nongfu campaign page, and loading on an empty list. activities(n) seeds n ordinary
 * activities followed by one campaign entry "nf", so the list always has n + 1 rows. Tests wait
 * until both the rows and the activity's nongFuList field are loaded before tapping, and tap lays
 * the row out before clicking it.
 */
package com.ralvafen.jxCitizenHouse.publicservice;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ralvafen.jxCitizenHouse.AppTest;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NongFuShanQuanActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.CitizenCardActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ActionCenterActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The activity centre, its pages and the Nongfu campaign. */
public class ActionCenterTest extends AppTest {

    /** n activities, a1 the newest; nf (the Nongfu campaign) last. */
    static String activities(int n) {
        // Every ordinary activity has activityFlag 2 and ends with a comma. The nf entry, with
        // activityFlag 1, closes the array.
        StringBuilder sb = new StringBuilder(",\"activities\":[");
        for (int i = 1; i <= n; i++)
            sb.append("{\"activityId\":\"a").append(i).append("\",\"title\":\"活动").append(i).append("\",\"activityFlag\":\"2\",\"pubTime\":\"2018-03-01\",\"imageId\":\"7\"},");
        return sb.append("{\"activityId\":\"nf\",\"title\":\"免费领水\",\"activityFlag\":\"1\",\"nongfu\":true}]").toString();
    }

    static RecyclerView list(ActionCenterActivity a) {
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.mNewsListView)).getRecyclerView();
    }

    static void tap(ActionCenterActivity a, int row) {
        RecyclerView rv = list(a);
        // After scrolling, the row must be laid out before findViewHolderForAdapterPosition can
        // return it. has(a, "") runs between the scroll and the lookup, and its result is ignored.
        rv.scrollToPosition(row);
        PublicServiceTest.has(a, "");
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void headerOpensPagedListUntilNoMore() throws Exception {
        // Twenty activities plus nf make 21 rows: 20 on the first page, then 1 from loadMore.
        serve(activities(20));
        login();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.title_right_image).performClick();
        ActionCenterActivity a = next(home, ActionCenterActivity.class);
        await(() -> list(a).getAdapter() != null && PublicServiceTest.has(a, "活动1"));
        assertEquals(20, list(a).getAdapter().getItemCount());
        ((PullLoadMoreRecyclerView) a.findViewById(R.id.mNewsListView)).loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list(a).getAdapter().getItemCount() == 21);
        ((PullLoadMoreRecyclerView) a.findViewById(R.id.mNewsListView)).loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With all 21 rows loaded, a further loadMore toasts that there is no more.
        await(() -> "没有更多数据了".equals(toast()));
    }

    @Test
    public void citizenCardEntryRowsOpenTheirPages() throws Exception {
        // Two activities plus nf make 3 rows, so row 1 is a2 and row 2 is nf.
        serve(activities(2));
        login();
        CitizenCardActivity card = start(CitizenCardActivity.class);
        card.findViewById(R.id.mActionCenter).performClick();
        ActionCenterActivity a = next(card, ActionCenterActivity.class);
        // a tap needs the campaign list (getCenterId) as well as the rows
        await(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 3
                && ReflectionHelpers.getField(a, "nongFuList") != null);
        tap(a, 1);
        NewsDetailActivity page = next(a, NewsDetailActivity.class);
        assertEquals("https://service-host.example/smzj/medical/activitdetailHtml.htm?activityId=a2&userCode=" + ACCOUNT + "&type=2",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // With nongfu true, nf opens the campaign page instead of a detail page.
        tap(a, 2);
        NongFuShanQuanActivity nf = next(a, NongFuShanQuanActivity.class);
        assertTrue(PublicServiceTest.has(nf, "农夫山泉活动"));
        assertEquals("https://service-host.example/smzj/nfsq/nfsqActivityOver.htm?userCode=U0001&Id=nf",
                shadowOf((WebView) nf.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    @Test
    public void emptyListStillLoadsMore() throws Exception {
        // No activities table is served. Waiting for nongFuList makes sure the campaign request
        // has finished before loadMore.
        serve("");
        login();
        ActionCenterActivity a = start(ActionCenterActivity.class);
        await(() -> ReflectionHelpers.getField(a, "nongFuList") != null);
        ((PullLoadMoreRecyclerView) a.findViewById(R.id.mNewsListView)).loadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No rows ever arrive, so the adapter is never set.
        assertNull(list(a).getAdapter());
    }

    @Test
    public void rowsOpenTheirPagesWithNoCampaignRunning() throws Exception {
        // With nongfu false, nf becomes row 1 and opens the ordinary detail page with type=2, even
        // though its activityFlag is 1.
        serve(activities(1).replace("\"nongfu\":true", "\"nongfu\":false"));
        login();
        ActionCenterActivity a = start(ActionCenterActivity.class);
        await(() -> list(a).getAdapter() != null && PublicServiceTest.has(a, "免费领水")
                && ReflectionHelpers.getField(a, "nongFuList") != null);
        tap(a, 1);
        NewsDetailActivity page = next(a, NewsDetailActivity.class);
        assertEquals("https://service-host.example/smzj/medical/activitdetailHtml.htm?activityId=nf&userCode=" + ACCOUNT + "&type=2",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
