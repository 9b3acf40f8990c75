package com.sollavex.compareprice;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Test-side shadow with no methods, so that the real TabHost runs instead of Robolectric's fake. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
