/*
 * Shows the feed's matches for today as rows of venue, location, status, winner, date, time and
 * team countries. onCreate inflates its layout into ll_body, loads a gms banner, the interstitial
 * and a second banner, sets the title and wires a TodayAdapter over todayMatches before calling
 * getData once. getData's Volley response callback converts each match object into a TodayList,
 * appends it and notifies the adapter once. Both callbacks close the loading dialog. onDestroy
 * stops the queue and destroys the dialog and all three ads, relying on onCreate having created
 * them.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.google.android.gms.ads.AdRequest;
import com.norlaro.worldcup.adapter.TodayAdapter;
import com.norlaro.worldcup.model.TodayList;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayMatchActivity extends BaseActivity {
    private InterstitialAd interstitialAd;
    private AdView adView;
    View childView;
    private RecyclerView mList;

    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private List<TodayList> todayMatches;
    private  RecyclerView.Adapter adapter;
    /**
     * Built once from the shared feed base plus the today path.
     */
    private static String url=StaticData.FEED_URL + "/matches/today";
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childView = getLayoutInflater().inflate(R.layout.activity_today_match, null);
        ll_body.addView(childView);
       // A gms AdView already in the layout under adView_ loads with a plain AdRequest, and
       // onDestroy looks it up again by id to destroy it.
       com.google.android.gms.ads.AdView mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_);
       AdRequest adRequest = new AdRequest.Builder().build();
       mAdView.loadAd(adRequest);
       showFullAd();
       // showbanner runs after the layout is added to ll_body, because it looks up its container
       // there.
       showbanner();
        tv_locname.setText("TODAY MATCHES");
        mList= (RecyclerView) findViewById(R.id.recycler_today);
        todayMatches=new ArrayList<>();
        // todayMatches starts empty and is shared with the adapter.
        adapter=new TodayAdapter(getApplicationContext(),todayMatches);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration=new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);
        getData();
    }

    /**
     * Fills todayMatches from the today feed, with one row for each match object that parses. A
     * JSONException skips only that match. An empty array gives an empty list and no message.
     */
    private  void getData(){
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        final JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                for (int i=0;i<response.length();i++){
                    try {
                        JSONObject jsonObject=response.getJSONObject(i);
                        String venue=jsonObject.getString("venue");
                        String location=jsonObject.getString("location");
                        // winner comes back as the text "null" when the feed sends a JSON null,
                        // and that text is replaced below.
                        String winner=jsonObject.getString("winner");
                        String datetime=jsonObject.getString("datetime");
                        String status=jsonObject.getString("status");
                        // Unlike the full match list, the time comes from the feed's own time
                        // field and is not cut out of datetime. Only the date is taken from the
                        // first 10 characters.
                        String time=jsonObject.getString("time");
                        String date=datetime.substring(0,10);

                        JSONObject hmteam= jsonObject.getJSONObject("home_team");
                        // Teams are shown by their country field.
                        String home_team=hmteam.getString("country");

                        JSONObject awayteam=jsonObject.getJSONObject("away_team");
                        String away_team=awayteam.getString("country");

                        TodayList matchList=new TodayList();
                        matchList.setTv_6(venue);
                        matchList.setTv_8(location);
                        // Status is stored as sent, with no renaming. The full match list turns
                        // "future" into Upcoming, and the live screen maps statuses to UPCOMING
                        // and LIVE.
                        matchList.setTv_status(status);
                        // For example, a JSON null winner becomes To Be Determined, while a named
                        // winner is shown unchanged.
                        if (winner.equals("null")){
                            matchList.setTv_winr("To Be Determined");
                        }
                        else {
                            matchList.setTv_winr(winner);
                        }


                        matchList.setTv_12(time);
                        matchList.setTv_10(date);
                        matchList.setTv_2(home_team);
                        matchList.setTv_4(away_team);
                        // Reached only when every read above succeeded, so one bad match adds no
                        // partial row.
                        todayMatches.add(matchList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Closes the dialog on a parse error, and the call after the loop
                        // dismisses it again.
                        pDialog.dismiss();
                    }
                }
                // A single notify after the loop. The adapter holds todayMatches itself, so the
                // rows added above show up without being passed in again.
                adapter.notifyDataSetChanged();
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a request error todayMatches stays empty and the screen shows no rows and no
                // message.
                Log.e("Volley", error.toString());
                pDialog.dismiss();
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }
    /**
     * Adds a 320 by 50 banner from the fb_banner resource to the adViewContaine container and
     * loads it.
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
     * Creates and loads the fb_full interstitial. Its listener shows it on load, logs errors and
     * ignores the other events.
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
        // pDialog and requestQueue come from getData and the ad objects from onCreate, so all of
        // them are set by the time the screen is destroyed.
        pDialog.dismiss();
        requestQueue.stop();
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView_)).destroy();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
