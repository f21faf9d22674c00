// Stand-in for the Audience Network SDK (not served here): a banner that stays an empty view
// (an empty FrameLayout, so it takes no room).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to free. */
    public void destroy() {
    }
}
