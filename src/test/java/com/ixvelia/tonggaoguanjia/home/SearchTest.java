package com.ixvelia.tonggaoguanjia.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.ui.fragment.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** H8: SearchFragment's public call (newInstance, setSearch), through a short example search screen. */
public class SearchTest extends HomeTestBase {

    /** The example host: one result page per type, all searched with the same keyword. */
    public static class SearchHost extends FragmentActivity {
        final SearchFragment[] pages = {SearchFragment.newInstance("tonggao", ""),
                SearchFragment.newInstance("yuedan", ""), SearchFragment.newInstance("work", "")};

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            setContentView(root);
            for (SearchFragment page : pages) {
                FrameLayout box = new FrameLayout(this);
                box.setId(View.generateViewId());
                root.addView(box, new LinearLayout.LayoutParams(0, -1, 1));
                getSupportFragmentManager().beginTransaction().add(box.getId(), page).commitNow();
            }
        }

        void search(String key) {
            for (SearchFragment page : pages) {
                page.setSearch(key);
            }
        }
    }

    /** The search screen, once each page has its own first results (no keyword: everything), the bookings too. */
    private SearchHost open() {
        SearchHost host = Robolectric.buildActivity(SearchHost.class).setup().get();
        waitFor(() -> count(host.pages[0]) == 11 && count(host.pages[1]) == 11 && count(host.pages[2]) == 3);
        return host;
    }

    @Test
    public void h8SearchByKeywordInEachType() {
        SearchHost host = open();
        host.search("约摄影师");
        waitFor(() -> count(host.pages[1]) == 4   // 3 bookings + footer
                && "没有找到“约摄影师”的相关通告".equals(text(host.pages[0].getView(), R.id.tv_permission_content))
                && "没有找到“约摄影师”的相关作品".equals(text(host.pages[2].getView(), R.id.tv_permission_content)));
        host.search("模特");
        // every page's answer is in before the next search, which would otherwise race the older answer
        waitFor(() -> count(host.pages[0]) == 3 && count(host.pages[1]) == 3
                && "没有找到“模特”的相关作品".equals(text(host.pages[2].getView(), R.id.tv_permission_content)));
        host.search("走秀");
        waitFor(() -> count(host.pages[2]) == 2);
        // A page taken out and put back, as a pager does, loads again (with its given keyword, none: all
        // notices) and shows its next results in its kept view.
        waitFor(() -> "没有找到“走秀”的相关通告".equals(text(host.pages[0].getView(), R.id.tv_permission_content)));
        host.pages[0].setSearch("模特");   // its answer comes while the page is out
        host.getSupportFragmentManager().beginTransaction().detach(host.pages[0]).commitNow();
        host.pages[2].setSearch("模特");
        waitFor(() -> host.pages[2].getView().findViewById(R.id.ll_no_item).getVisibility() == View.VISIBLE);
        host.getSupportFragmentManager().beginTransaction().attach(host.pages[0]).commitNow();
        waitFor(() -> count(host.pages[0]) == 11);   // the first 10 notices + footer
        host.search("没有这个词");
        waitFor(() -> "没有找到“没有这个词”的相关通告".equals(text(host.pages[0].getView(), R.id.tv_permission_content)));
        assertEquals(View.VISIBLE, host.pages[0].getView().findViewById(R.id.ll_no_item).getVisibility());
    }

    @Test
    public void aNetworkErrorShowsTheRetryBlock() throws Exception {
        SearchHost host = open();
        host.search("模特");
        waitFor(() -> count(host.pages[1]) == 3);
        server.stop();
        server = com.ixvelia.stubserver.StubServer.start();   // an unused one, for the base class to stop
        host.search("模特");
        for (int i = 1; i < 3; i++) {
            View page = host.pages[i].getView();
            waitFor(() -> page.findViewById(R.id.tv_permission_button).getVisibility() == View.VISIBLE);
            assertEquals("刷新", text(page, R.id.tv_permission_button));
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_item).getVisibility());
        }
    }
}
