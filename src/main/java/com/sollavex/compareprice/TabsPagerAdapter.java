package com.sollavex.compareprice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The nine item pages, one per tab and in tab order. Page one is the fragment that MainActivity
 * builds; every other page is a Tab1Fragment carrying the same arguments.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private Fragment firstPage;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFirstPage(Fragment page) {
        firstPage = page;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return firstPage;
        }
        Tab1Fragment page = new Tab1Fragment();
        page.setArguments(new Bundle(firstPage.getArguments()));
        return page;
    }

    @Override
    public int getCount() {
        return 9;
    }
}
