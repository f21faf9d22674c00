// Stand-in for the Google Mobile Ads SDK (not served here): a banner inflated from XML that
// stays an empty view (an empty FrameLayout, so it takes no room).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /** Nothing was loaded, so there is nothing to free. */
    public void destroy() {
    }
}
