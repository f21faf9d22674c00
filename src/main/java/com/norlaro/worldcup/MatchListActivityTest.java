/*
 * Shows the full match list from the feed's match endpoint, each row carrying venue, location,
 * status, winner, date, time and both team countries. onCreate inflates the match-list layout into
 * ll_body, starts the interstitial and banner, sets the title and wires a MatchAdapter over
 * matches before calling getData once. getData's Volley response callback turns each match object
 * into a MatchList, adds it to matches and notifies the adapter once. Both the response and the
 * error callback close the loading dialog. onDestroy releases the dialog, queue and ads that
 * onCreate and getData created.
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
import com.norlaro.worldcup.adapter.MatchAdapter;
import com.norlaro.worldcup.model.MatchList;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchListActivityTest extends BaseActivity {
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    View childView;
    /**
     * Endpoint built once from the shared feed base and the matches path.
     */
    private static String url=StaticData.FEED_URL + "/matches";

    private RecyclerView mList;

    private LinearLayoutManager linearLayoutManager;
    private DividerItemDecoration dividerItemDecoration;
    private List<MatchList> matches;
    private  RecyclerView.Adapter adapter;
    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childView = getLayoutInflater().inflate(R.layout.activity_match_list, null);
        ll_body.addView(childView);
        showFullAd();
        showbanner();
        tv_locname.setText("MATCH LIST");
        mList= (RecyclerView) findViewById(R.id.recycler_match);
        matches=new ArrayList<>();
        // The adapter is built over matches, which getData fills later.
        adapter=new MatchAdapter(getApplicationContext(),matches);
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
     * Fills matches from the full match feed and refreshes the adapter once after the loop.
     * Nothing clears the list, so a second call repeats every row.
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
                        // winner is read with getString, so a JSON null comes back as the text
                        // "null" and is replaced below.
                        String winner=jsonObject.getString("winner");
                        String datetime=jsonObject.getString("datetime");
                        String status=jsonObject.getString("status");
                        // datetime is split into its date part and its time part
                        String date=datetime.substring(0,10);
                        // Characters 0 to 9 give the date and everything from index 11 on gives
                        // the time, so the single character at index 10 is in neither part.
                        String time=datetime.substring(11);
                        JSONObject hmteam= jsonObject.getJSONObject("home_team");
                        // Rows show each team's country field, not its code as on the live screen.
                        String home_team=hmteam.getString("country");

                        JSONObject awayteam=jsonObject.getJSONObject("away_team");
                        String away_team=awayteam.getString("country");

                        MatchList matchList=new MatchList();
                        matchList.setTv_6(venue);
                        matchList.setTv_8(location);
                        // Only "future" is renamed, to Upcoming. Every other status, including "in
                        // progress", is shown as the feed sends it.
                        if (status.equals("future")){
                            matchList.setTv_status("Upcoming");
                        }
                        else{
                            matchList.setTv_status(status);
                        }
                        // Undecided matches get the label To Be Determined in place of the "null"
                        // text.
                        if (winner.equals("null")){
                            matchList.setTv_winr("To Be Determined");
                        }
                        else {
                            matchList.setTv_winr(winner);
                        }

                        // Field mapping: tv_12 holds the time, tv_10 the date, tv_2 the home
                        // country and tv_4 the away country, with venue and location in tv_6 and
                        // tv_8.
                        matchList.setTv_12(time);
                        matchList.setTv_10(date);
                        matchList.setTv_2(home_team);
                        matchList.setTv_4(away_team);
                        // A match is added only once all its fields have parsed, so a failure
                        // leaves no partial row.
                        matches.add(matchList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Dismisses early on a parse error, and the dismiss after the loop runs as
                        // well.
                        pDialog.dismiss();
                    }
                }
                adapter.notifyDataSetChanged();
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a request error matches stays empty and the list shows no rows.
                Log.e("Volley", error.toString());
                pDialog.dismiss();
            }
        });
        // A new Volley queue is created for each call; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Places a 320 by 50 banner, made from the fb_banner string resource, into the adViewContaine
     * container of the inflated layout and loads it.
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
     * Loads the fb_full interstitial and shows it from its load callback. Errors are only logged.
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
        // Every field used here was set during onCreate, since onCreate calls showFullAd,
        // showbanner and getData.
        pDialog.dismiss();
        requestQueue.stop();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
