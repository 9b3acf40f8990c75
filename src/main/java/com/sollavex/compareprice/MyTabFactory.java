package com.sollavex.compareprice;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/** Gives every tab an empty content view, since the ViewPager shows the pages. */
public class MyTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
