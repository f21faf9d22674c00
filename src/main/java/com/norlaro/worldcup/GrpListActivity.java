/*
 * Shows the eight groups, A to H, inside the base screen's frame, together with ads. onCreate
 * first puts its layout into the inherited ll_body and sets the title. It then starts one
 * interstitial load and two banner loads, and wires each group row to open GrpDetailsActivity with
 * that row's letter in the "groupnme" extra. The interstitial shows itself from its load callback.
 * onDestroy releases all three ads, so it relies on onCreate having created them.
 */
package com.norlaro.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class GrpListActivity extends BaseActivity {

    /**
     * One row per group; each is looked up in onCreate and used only to attach its click listener.
     */
    LinearLayout ll_grpA,ll_grpB,ll_grpC,ll_grpD,ll_grpE,ll_grpF,ll_grpG,ll_grpH;
    View childView;
    private AdView adView;
    private AdView secondAdView;
    private InterstitialAd interstitialAd;
    String groupnme;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, then attached to ll_body so that the findViewById lookups below
        // can reach its views; doing the lookups before addView would break them.
        childView = getLayoutInflater().inflate(R.layout.activity_grp_list, null);
        ll_body.addView(childView);

        tv_locname.setText("GROUPS");

        // Ads start only after childView is attached, because showbanner finds its containers with
        // findViewById.
        showFullAd();
        showbanner();

        ll_grpA=(LinearLayout)findViewById(R.id.ll_grpA);
        ll_grpB=(LinearLayout)findViewById(R.id.ll_grpB);
        ll_grpC=(LinearLayout)findViewById(R.id.ll_grpC);
        ll_grpD=(LinearLayout)findViewById(R.id.ll_grpD);
        ll_grpE=(LinearLayout)findViewById(R.id.ll_grpE);
        ll_grpF=(LinearLayout)findViewById(R.id.ll_grpF);
        ll_grpG=(LinearLayout)findViewById(R.id.ll_grpG);
        ll_grpH=(LinearLayout)findViewById(R.id.ll_grpH);

        // Every row follows this pattern: a fresh Intent carrying one letter ("A" here, up to "H"
        // for ll_grpH), which GrpDetailsActivity reads under the key "groupnme".
        ll_grpA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","A");
                startActivity(i);
            }
        });
        ll_grpB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","B");
                startActivity(i);
            }
        });
        ll_grpC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","C");
                startActivity(i);
            }
        });
        ll_grpD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","D");
                startActivity(i);
            }
        });
        ll_grpE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","E");
                startActivity(i);
            }
        });
        ll_grpF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","F");
                startActivity(i);
            }
        });
        ll_grpG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","G");
                startActivity(i);
            }
        });
        ll_grpH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(GrpListActivity.this, GrpDetailsActivity.class);
                i.putExtra("groupnme","H");
                startActivity(i);
            }
        });
    }

    /**
     * Adds two banners with the same placement id and size, one to each container, and keeps each
     * in a field so onDestroy can destroy it; loadAd only starts the request, and the banner fills
     * its container when the ad arrives.
     */
    private void showbanner() {

        // First 320x50 banner
        RelativeLayout adViewContainer = (RelativeLayout)findViewById(R.id.adViewContaine);
         adView = new  AdView(this,getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
         adView.loadAd();

        // Second 320x50 banner

        RelativeLayout secondAdViewContainer = (RelativeLayout)findViewById(R.id.adViewContainer);
        secondAdView = new  AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
        secondAdViewContainer.addView(secondAdView);
         secondAdView.loadAd();
    }

    private void showFullAd() {
        // Built with the application context rather than the activity; the field lets the listener
        // call show and lets onDestroy destroy it.
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_full));
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            // A failed load is only logged under the tag "error" and is never retried, so the
            // screen stays without an interstitial.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("error", "msg-->" + adError.getErrorMessage());
            }

            // The ad is shown as soon as it loads; onDestroy destroys it, so it can't show once
            // the user has left this screen.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Called after setAdListener so that the load and error callbacks reach the listener.
        interstitialAd.loadAd();

    }

    /**
     * Destroys both banners and the interstitial before handing on to the superclass; the fields
     * are set in onCreate, so this assumes onCreate ran through showFullAd and showbanner.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        secondAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
