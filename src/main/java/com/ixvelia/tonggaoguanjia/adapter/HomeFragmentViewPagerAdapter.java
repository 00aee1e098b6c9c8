/*
 * Pages through a fixed list of BaseFragment instances in the given order, with one page per list
 * entry.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;

import java.util.List;

/**
 * @Description:按给定页面列表显示的 ViewPager 适配器（保留 setUserVisibleHint 懒加载行为）
 */
public class HomeFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragmentList;

    public HomeFragmentViewPagerAdapter(FragmentManager fm, Context context, List<BaseFragment> fragmentList) {
        // The one-argument FragmentPagerAdapter constructor keeps BEHAVIOR_SET_USER_VISIBLE_HINT,
        // so pages still get setUserVisibleHint calls when they become current.
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
