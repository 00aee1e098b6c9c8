/*
 * Serves the given fragments as pages, so that position n shows list entry n.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Description:首页各标签页的适配器；保留 setUserVisibleHint 的行为，页面靠它懒加载
 */
public class HomeMainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public HomeMainViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // Asks explicitly for setUserVisibleHint behaviour, so each page is told when it becomes
        // or stops being current, instead of having its lifecycle capped.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
