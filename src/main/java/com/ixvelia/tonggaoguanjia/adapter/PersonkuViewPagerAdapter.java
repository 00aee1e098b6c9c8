/*
 * Builds one PersonKuFragment page per tab in the server's tab list, getting each page from the
 * factory by position.
 */
package com.ixvelia.tonggaoguanjia.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvelia.tonggaoguanjia.entity.TabListBean;
import com.ixvelia.tonggaoguanjia.ui.fragment.PersonKuFragment;

/**
 * @Description:人才库的页面适配器，每个服务器标签一页（保留 setUserVisibleHint 懒加载行为）
 */
public class PersonkuViewPagerAdapter extends FragmentPagerAdapter {

    private final TabListBean result;

    public PersonkuViewPagerAdapter(FragmentManager fm, Context context, TabListBean result) {
        // The one-argument constructor keeps setUserVisibleHint behaviour for the pages.
        super(fm);
        this.result = result;
    }

    @Override
    public Fragment getItem(int position) {
        return PersonKuFragment.FragmentFactory.getFragment(position, result);
    }

    @Override
    public int getCount() {
        // The page count is the size of the tab list. The result, its data and its tab list must
        // therefore be non-null whenever the pager asks for the count.
        return result.getData().getTab_list().size();
    }
}
