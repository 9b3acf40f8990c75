package com.sollavex.compareprice;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Test-side shadow with no methods, so that the real TabHost.TabSpec runs instead of Robolectric's fake. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
