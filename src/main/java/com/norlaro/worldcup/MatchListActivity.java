/*
 * Lists every match from the feed's match endpoint in a RecyclerView, alongside a banner and an
 * interstitial ad. onCreate hands off to initView, which inflates the layout into ll_body, starts
 * both ads, wires the MatchAdapter over matches and then calls getData. getData's Volley callback
 * adds one MatchList per match to matches and refreshes the adapter, and both callbacks close the
 * loading dialog. onDestroy releases the dialog, queue and ads that these steps created.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.norlaro.worldcup.adapter.MatchAdapter;
import com.norlaro.worldcup.model.MatchList;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchListActivity extends BaseActivity {


    private static final String TAG_SUCCESS = "success";
    /**
     * Built once from the shared feed base plus the matches path, the same endpoint
     * MatchListActivityTest uses.
     */
    private static String url = StaticData.FEED_URL + "/matches";
    private InterstitialAd interstitialAd;
    private AdView adView;
    View childView;
    /**
     * The loading dialog of getData, which onDestroy dismisses if the screen closes first.
     */
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;

    ArrayList<MatchList> matches;
    private RecyclerView recyclerView;
    private MatchAdapter mAdapter;

    private List<MatchList> mList;
    JSONObject json;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        childView = getLayoutInflater().inflate(R.layout.activity_match_list, null);
        ll_body.addView(childView);
        // The ads start before the list is set up. showbanner needs the inflated layout already in
        // ll_body to find its container.
        showFullAd();
        showbanner();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_match);
        recyclerView.setHasFixedSize(true);
        matches = new ArrayList<>();
        // The adapter and the fetch both use matches. mList is a separate list that is never
        // filled.
        mAdapter = new MatchAdapter(getApplicationContext(), matches);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator( new DefaultItemAnimator());
        mList=new ArrayList<>();
        // getData runs last, after the adapter is attached, so its single notify reaches a list
        // that is already showing.
        getData();
    }


    private  void getData(){
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        final JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                // Only venue is read from each match, and it is stored through setTv_12. No other
                // MatchList field is set here, and a match without venue is skipped by the catch.
                for (int i=0;i<response.length();i++){
                    try {
                        JSONObject jsonObject=response.getJSONObject(i);
                        MatchList matchList=new MatchList();
                        matchList.setTv_12(jsonObject.getString("venue"));
                        matches.add(matchList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error closes the dialog early, and it is dismissed again after
                        // the loop.
                        pDialog.dismiss();
                    }
                }
                mAdapter.notifyDataSetChanged();
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure matches stays empty and the list shows no rows.
                Log.e("Volley", error.toString());
                pDialog.dismiss();
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Builds a 320 by 50 banner from the fb_banner string resource and places it in the
     * adViewContaine container of the inflated layout before loading it, so it must run after the
     * layout is added.
     */
    private void showbanner(){
        RelativeLayout ln_showbanner= (RelativeLayout) findViewById(R.id.adViewContaine);
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
        // add the ad view to the activity layout
        ln_showbanner.addView(adView);
        // request to load an ad
        adView.loadAd();

    }

    /**
     * Loads the interstitial from the fb_full resource. Its listener shows it on load and logs
     * errors, and the other callbacks do nothing.
     */
    private void showFullAd(){
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(),getString(R.string.fb_full));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("error","msg-->"+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }
    @Override
    protected void onDestroy() {
        // Assumes initView has run, since initView set pDialog, requestQueue, adView and
        // interstitialAd.
        pDialog.dismiss();
        requestQueue.stop();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();

    }


}
