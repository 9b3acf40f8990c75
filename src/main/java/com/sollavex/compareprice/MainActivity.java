/*
 * Hosts a swipeable pager and a row of nine icon tabs that mirror each other by position: choosing
 * a tab moves the pager, and scrolling the pager moves the tab. onCreate builds the tabs first,
 * then gives the pager its adapter, and finally passes in a first-page fragment carrying a value
 * read from shared preferences. After each tab change the tab colours are repainted.
 */
package com.sollavex.compareprice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.Toast;

/**
 * Serves as both the tab-change and the page-change listener, so tabs and pages share one index.
 */
public class MainActivity extends FragmentActivity implements OnTabChangeListener, OnPageChangeListener {
    public String saved_selecta;
    private Intent rateintent;



    private TabHost mTabHost;
    private ViewPager mViewPager;
    private TabsPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        mViewPager = findViewById(R.id.viewpager);
            // Keeps up to nine pages on each side of the current one alive, so with nine tabs no
            // page is destroyed while swiping.
            mViewPager.setOffscreenPageLimit(9);
        initialiseTabHost();
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(MainActivity.this);




        SharedPreferences settingscreen = getSharedPreferences("First_share_memory",
                Context.MODE_PRIVATE);
        // If the key was never stored, the default string is what reaches both the toast and the
        // first fragment.
        String selectedValue = settingscreen.getString("share_selecteda", "DATA NOT RECEIVED");
        Toast.makeText(this, 	"Button is clicked!    " +
                selectedValue, Toast.LENGTH_SHORT).show();
        Bundle args = new Bundle();
        // The first fragment reads the stored value under the "params" key; it is handed to the
        // adapter only after the adapter is attached to the pager.
        args.putString("params", selectedValue);
        Tab1Fragment tab1  = new Tab1Fragment();
        tab1.setArguments(args);
        mAdapter.setFirstPage(tab1);
    }

    private static void AddTab(MainActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        // The tab's content comes from a MyTabFactory bound to this activity.
        tabSpec.setContent(new MyTabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tabs and pages are matched by index, so tab i always drives page i.
        int pos = this.mTabHost.getCurrentTab();
        this.mViewPager.setCurrentItem(pos);

        setTabColor();

    }

    /**
     * Paints every tab salmon, then repaints the current one cyan; run in the other order, the
     * loop would overwrite the highlight.
     */
    private void setTabColor() {
        for(int i=0;i<mTabHost.getTabWidget().getChildCount();i++){
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#FA8072")); // unselected
        }
        mTabHost.getTabWidget().getChildAt(mTabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#00FFFF")); // selected
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keep the selected tab in step with the pager
        int pos = this.mViewPager.getCurrentItem();
        // TabHost ignores a request for the tab that is already current, so this fires
        // onTabChanged only when the index really changes.
        this.mTabHost.setCurrentTab(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    private void initialiseTabHost() {
        mTabHost = findViewById(android.R.id.tabhost);

        // Must run before any addTab on a TabHost found by id, since it locates the tab widget and
        // content area.
        mTabHost.setup();

        // Several tags repeat, but nothing here looks tabs up by tag, only by position.
        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("ImageTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));
        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("ImageTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));

        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("ImageTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));
        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("FourthTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));
        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("TextTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));

        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("FourthTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));

        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("FifthTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));
        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("TextTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));

        AddTab(MainActivity.this, this.mTabHost,
                this.mTabHost.newTabSpec("SixthTab").setIndicator(" ", getResources().getDrawable(R.drawable.view)));

        // Attached after all tabs exist, so adding them fires no tab callbacks; setTabColor then
        // highlights tab 0.
        mTabHost.setOnTabChangedListener(MainActivity.this);
        setTabColor();

    }
}
