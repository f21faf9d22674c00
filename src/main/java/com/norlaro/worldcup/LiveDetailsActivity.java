/*
 * Shows live statistics for one match chosen by the launching screen, picked out of a JSON array
 * fetched over HTTP by comparing each entry's fifa_id with the id passed in the intent. onCreate
 * puts the layout into the inherited body container and binds two parallel sets of stat views: the
 * plain names for the home team and the names ending in 1 for the away team. It also wires two tab
 * headers that switch which set is visible. Every tab tap, and the end of onCreate, calls getData,
 * which fetches the whole array again and fills only the set whose panel is visible at that
 * moment. The panel visibility flags are therefore the shared state that steers parsing. A banner
 * and a full-screen ad are requested at start-up, apart from the data fetch.
 */
package com.norlaro.worldcup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.norlaro.worldcup.adapter.ListEventAdapter;
import com.norlaro.worldcup.model.ListHomeTeam;
import com.norlaro.worldcup.util.CustomFontTextView;
import com.norlaro.worldcup.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveDetailsActivity extends BaseActivity {
    /**
     * The endpoint for the match array. getData fetches the whole array on every call and filters
     * it on the device by fifa_id.
     */
    private static String url = StaticData.FEED_URL + "/matches/current";
    private AdView adView;
    /**
     * Kept as a field so the anonymous listener in showFullAd can call show() on it once the ad
     * has loaded.
     */
    private InterstitialAd interstitialAd;
    View childView;
    /**
     * Fields without a suffix show home-team figures inside ll_details1, and the same names ending
     * in 1 show away-team figures inside ll_details2. Each one must be found by findViewById in
     * onCreate, or its later setText in getData fails on a null reference.
     */
    CustomFontTextView tv_home_tm, tv_away_tm, tv_atm_gl_home, tv_balls_recovered_hm,
            ball_possession, blocked, clearances,
            corners, distance_covered, fouls_committed,
            num_passes, offsides, off_target, on_target,
            passes_completed, pass_accuracy, red_cards, tackles,
            woodwork, yellow_cards, tv_atm_gl_home1, tv_balls_recovered_hm1,
            ball_possession1, blocked1, clearances1,
            corners1, distance_covered1, fouls_committed1,
            num_passes1, offsides1, off_target1, on_target1,
            passes_completed1, pass_accuracy1, red_cards1, tackles1,
            woodwork1, yellow_cards1;
    /**
     * Only one of these two panels is VISIBLE at a time, and getData reads them to decide whether
     * to parse home or away statistics.
     */
    LinearLayout ll_details1, ll_details2;
    /**
     * Tab headers. Tapping one switches panels and starts a new fetch.
     */
    LinearLayout ll_one, ll_two;
    /**
     * Indicator views, kept in step with the panel visibility.
     */
    View vie_one, vie_two;
    /**
     * The match id from the launching intent's "id" extra, compared by string equality with each
     * entry's fifa_id.
     */
    String match_id;
    /**
     * The backing list handed to ListEventAdapter. It is created empty in onCreate, and both
     * recycler views show it through the single adapter instance.
     */
    private List<ListHomeTeam> matchEvents;
    private RecyclerView mList, mList1;
    private RecyclerView.Adapter adapter;
    /**
     * Reassigned on each tab tap, because a LayoutManager can be attached to only one RecyclerView
     * at a time.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The divider of mList, and the one ending in 1 of mList1: a tab tap swaps its list's divider
     * for a new one, so each list draws one.
     */
    private DividerItemDecoration dividerItemDecoration, dividerItemDecoration1;
    private ProgressDialog progressDialog;
    /**
     * One queue serves every getData call, and onDestroy stops it.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then attached to ll_body from BaseActivity, so its child
        // views can be found with findViewById afterwards.
        childView = getLayoutInflater().inflate(R.layout.activity_live_details, null);
        ll_body.addView(childView);

        // Precondition: the starting intent must carry extras, because getExtras() returns null
        // otherwise and this line throws. If the "id" key is missing, the value is null and no
        // entry will ever match in getData.
        match_id = getIntent().getExtras().getString("id");
        // Both ad requests start before the views are bound. They load asynchronously and do not
        // touch the stat views.
        showFullAd();
        showbanner();

        // tv_locname is inherited from BaseActivity and is used as the screen title.
        tv_locname.setText("Live Update Details");
        ll_details1 = (LinearLayout) findViewById(R.id.ll_details1);
        ll_details2 = (LinearLayout) findViewById(R.id.ll_details2);
        ll_one = (LinearLayout) findViewById(R.id.ll_one);
        ll_two = (LinearLayout) findViewById(R.id.ll_two);
        vie_one = findViewById(R.id.vie_one);
        vie_two = findViewById(R.id.vie_two);

        tv_away_tm = (CustomFontTextView) findViewById(R.id.tv_away_tm);
        tv_home_tm = (CustomFontTextView) findViewById(R.id.tv_home_tm);
        tv_atm_gl_home = (CustomFontTextView) findViewById(R.id.tv_atm_gl_home);
        tv_balls_recovered_hm = (CustomFontTextView) findViewById(R.id.tv_balls_recovered_hm);
        ball_possession = (CustomFontTextView) findViewById(R.id.ball_possession);
        blocked = (CustomFontTextView) findViewById(R.id.blocked);
        clearances = (CustomFontTextView) findViewById(R.id.clearances);
        corners = (CustomFontTextView) findViewById(R.id.corners);
        distance_covered = (CustomFontTextView) findViewById(R.id.distance_covered);
        fouls_committed = (CustomFontTextView) findViewById(R.id.fouls_committed);
        num_passes = (CustomFontTextView) findViewById(R.id.num_passes);
        offsides = (CustomFontTextView) findViewById(R.id.offsides);
        off_target = (CustomFontTextView) findViewById(R.id.off_target);
        on_target = (CustomFontTextView) findViewById(R.id.on_target);
        passes_completed = (CustomFontTextView) findViewById(R.id.passes_completed);
        pass_accuracy = (CustomFontTextView) findViewById(R.id.pass_accuracy);
        red_cards = (CustomFontTextView) findViewById(R.id.red_cards);
        tackles = (CustomFontTextView) findViewById(R.id.tackles);
        woodwork = (CustomFontTextView) findViewById(R.id.woodwork);
        yellow_cards = (CustomFontTextView) findViewById(R.id.yellow_cards);

        tv_atm_gl_home1 = (CustomFontTextView) findViewById(R.id.tv_atm_gl_home1);
        tv_balls_recovered_hm1 = (CustomFontTextView) findViewById(R.id.tv_balls_recovered_hm1);
        ball_possession1 = (CustomFontTextView) findViewById(R.id.ball_possession1);
        blocked1 = (CustomFontTextView) findViewById(R.id.blocked1);
        clearances1 = (CustomFontTextView) findViewById(R.id.clearances1);
        corners1 = (CustomFontTextView) findViewById(R.id.corners1);
        distance_covered1 = (CustomFontTextView) findViewById(R.id.distance_covered1);
        fouls_committed1 = (CustomFontTextView) findViewById(R.id.fouls_committed1);
        num_passes1 = (CustomFontTextView) findViewById(R.id.num_passes1);
        offsides1 = (CustomFontTextView) findViewById(R.id.offsides1);
        off_target1 = (CustomFontTextView) findViewById(R.id.off_target1);
        on_target1 = (CustomFontTextView) findViewById(R.id.on_target1);
        passes_completed1 = (CustomFontTextView) findViewById(R.id.passes_completed1);
        pass_accuracy1 = (CustomFontTextView) findViewById(R.id.pass_accuracy1);
        red_cards1 = (CustomFontTextView) findViewById(R.id.red_cards1);
        tackles1 = (CustomFontTextView) findViewById(R.id.tackles1);
        woodwork1 = (CustomFontTextView) findViewById(R.id.woodwork1);
        yellow_cards1 = (CustomFontTextView) findViewById(R.id.yellow_cards1);

        // Only mList is set up here. mList1 gets its layout manager and adapter the first time the
        // away tab is tapped.
        mList = (RecyclerView) findViewById(R.id.recycler_eventHome);
        mList1 = (RecyclerView) findViewById(R.id.recycler_eventHome1);
        matchEvents = new ArrayList<>();
        adapter = new ListEventAdapter(getApplicationContext(), matchEvents);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider decoration uses the same vertical orientation as the layout manager, so
        // dividers are drawn between rows.
        dividerItemDecoration = new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());

        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        mList.setHasFixedSize(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(dividerItemDecoration);
        mList.setAdapter(adapter);

        // Starting state: the home panel and its indicator are shown, so the first getData parses
        // home_team_statistics. INVISIBLE keeps the hidden panel's space in the layout, which GONE
        // would collapse.
        vie_one.setVisibility(View.VISIBLE);
        vie_two.setVisibility(View.INVISIBLE);
        ll_details1.setVisibility(View.VISIBLE);
        ll_details2.setVisibility(View.INVISIBLE);

        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility must be set before getData runs, because the response handler picks
                // the home or away branch by reading ll_details1 and ll_details2 when the response
                // arrives.
                vie_one.setVisibility(View.VISIBLE);
                vie_two.setVisibility(View.INVISIBLE);
                ll_details1.setVisibility(View.VISIBLE);
                ll_details2.setVisibility(View.INVISIBLE);

                // A new manager is needed because the previous one may already be attached to
                // mList1 after an away tap, and one manager cannot serve two recycler views.
                linearLayoutManager = new LinearLayoutManager(LiveDetailsActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mList.removeItemDecoration(dividerItemDecoration);
                dividerItemDecoration = new DividerItemDecoration(mList.getContext(), linearLayoutManager.getOrientation());

                mList.setHasFixedSize(true);
                mList.setLayoutManager(linearLayoutManager);
                mList.addItemDecoration(dividerItemDecoration);
                mList.setAdapter(adapter);
                // Fetches the full array again instead of caching it, so each tab switch costs a
                // network round trip and shows a progress dialog.
                getData();
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the home handler: the away panel becomes the visible one, so getData
                // takes the away_team_statistics branch.
                vie_one.setVisibility(View.INVISIBLE);
                vie_two.setVisibility(View.VISIBLE);
                ll_details1.setVisibility(View.INVISIBLE);
                ll_details2.setVisibility(View.VISIBLE);

                linearLayoutManager = new LinearLayoutManager(LiveDetailsActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mList1.removeItemDecoration(dividerItemDecoration1);
                dividerItemDecoration1 = new DividerItemDecoration(mList1.getContext(), linearLayoutManager.getOrientation());

                mList1.setHasFixedSize(true);
                mList1.setLayoutManager(linearLayoutManager);
                mList1.addItemDecoration(dividerItemDecoration1);
                // This is the same adapter instance that mList uses, so both lists render the same
                // matchEvents.
                mList1.setAdapter(adapter);
                getData();
            }
        });
        // The first fetch, made while the home panel is visible.
        getData();
    }

    /**
     * Fetches the match array asynchronously and fills the visible panel for the entry whose
     * fifa_id equals match_id. The progress dialog is shown before the request is queued and
     * dismissed from either the success or the error callback, or from onDestroy. Volley delivers
     * both callbacks on the main thread, so the view updates happen there. For example, if the
     * array has three entries and only the second has a matching fifa_id, only that entry changes
     * the team names and stats. When nothing matches, the events list is emptied and every other
     * view keeps its earlier text.
     */
    private void getData() {
        // A field, so that onDestroy can dismiss it too.
        progressDialog = new ProgressDialog(LiveDetailsActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JsonArrayRequest jsArrayRequest = new JsonArrayRequest
                (url, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Each tab fetches again, so the events list starts empty on every
                        // response.
                        matchEvents.clear();
                        // Every entry is scanned. If two entries shared the id, the later one
                        // would overwrite the views with its values.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = response.getJSONObject(i);
                                // getString turns a numeric fifa_id into its string form, so the
                                // comparison works whether the server sends a number or a string.
                                // A missing fifa_id key throws JSONException, which sends that
                                // entry to the catch.
                                if (jsonObject.getString("fifa_id").equals(match_id)) {

                                    // Both team names are set whichever panel is visible, so both
                                    // headers refresh on every matching response.
                                    JSONObject json = jsonObject.getJSONObject("home_team");
                                    String country = json.getString("country");
                                    tv_home_tm.setText(country);

                                    JSONObject json1 = jsonObject.getJSONObject("away_team");
                                    String country1 = json1.getString("country");
                                    tv_away_tm.setText(country1);

                                    // The branch depends on panel visibility when the response
                                    // arrives, not when the request was sent. If the tab is
                                    // switched while loading, the other team's figures are filled
                                    // instead.
                                    if (ll_details1.getVisibility() == View.VISIBLE) {
                                        JSONObject json2 = jsonObject.getJSONObject("home_team_statistics");
                                        // Each statistic is shown as the JSON value's text, so a
                                        // value of 54 displays as 54. A missing key throws
                                        // JSONException and stops the remaining assignments for
                                        // this entry. Views set before that point then hold new
                                        // values, and the views after it keep their old ones.
                                        String atm_gl = json2.getString("attempts_on_goal");
                                        tv_atm_gl_home.setText(atm_gl);

                                        String blls_rcvd = json2.getString("balls_recovered");
                                        tv_balls_recovered_hm.setText(blls_rcvd);

                                        String ball_possession2 = json2.getString("ball_possession");
                                        ball_possession.setText(ball_possession2);

                                        String blocked2 = json2.getString("blocked");
                                        blocked.setText(blocked2);

                                        String clearances2 = json2.getString("clearances");
                                        clearances.setText(clearances2);

                                        String corners2 = json2.getString("corners");
                                        corners.setText(corners2);

                                        String distance_covered2 = json2.getString("distance_covered");
                                        distance_covered.setText(distance_covered2);

                                        String fouls_committed2 = json2.getString("fouls_committed");
                                        fouls_committed.setText(fouls_committed2);

                                        String num_passes2 = json2.getString("num_passes");
                                        num_passes.setText(num_passes2);

                                        String offsides2 = json2.getString("offsides");
                                        offsides.setText(offsides2);

                                        String off_target2 = json2.getString("off_target");
                                        off_target.setText(off_target2);

                                        String on_target2 = json2.getString("on_target");
                                        on_target.setText(on_target2);

                                        String passes_completed2 = json2.getString("passes_completed");
                                        passes_completed.setText(passes_completed2);

                                        String pass_accuracy2 = json2.getString("pass_accuracy");
                                        pass_accuracy.setText(pass_accuracy2);

                                        String red_cards2 = json2.getString("red_cards");
                                        red_cards.setText(red_cards2);

                                        String tackles2 = json2.getString("tackles");
                                        tackles.setText(tackles2);

                                        String woodwork2 = json2.getString("woodwork");
                                        woodwork.setText(woodwork2);

                                        String yellow_cards2 = json2.getString("yellow_cards");
                                        yellow_cards.setText(yellow_cards2);

                                        // home_team_events must be an array, and each event needs
                                        // player, time and type_of_event keys. If any is missing,
                                        // the JSONException ends processing of this entry.
                                        JSONArray events = jsonObject
                                                .getJSONArray("home_team_events");
                                        for (int j = 0; j < events.length(); j++) {
                                            if (!events.toString().equals("[]")) {
                                                JSONObject details = events.getJSONObject(j);
                                                String player = details.getString("player");
                                                // One short toast is made per event. When there are
                                                // several events, Android queues the toasts and
                                                // shows them one after another.
                                                Toast.makeText(getApplicationContext(), "player:" + player, Toast.LENGTH_SHORT).show();
                                                ListHomeTeam obj = new ListHomeTeam();
                                                obj.setPlayer(player);

                                                String time = details.getString("time");
                                                obj.setTime(time);

                                                String type = details.getString("type_of_event");
                                                obj.setType_of_event(type);
                                                matchEvents.add(obj);
                                            }
                                        }
                                    } else if (ll_details2.getVisibility() == View.VISIBLE) {
                                        // The away branch reads away_team_statistics into the
                                        // views ending in 1, using the same keys as the home
                                        // branch, with the same rules for missing keys.
                                        JSONObject json2 = jsonObject.getJSONObject("away_team_statistics");
                                        String atm_gl = json2.getString("attempts_on_goal");
                                        tv_atm_gl_home1.setText(atm_gl);

                                        String blls_rcvd = json2.getString("balls_recovered");
                                        tv_balls_recovered_hm1.setText(blls_rcvd);

                                        String ball_possession2 = json2.getString("ball_possession");
                                        ball_possession1.setText(ball_possession2);

                                        String blocked2 = json2.getString("blocked");
                                        blocked1.setText(blocked2);

                                        String clearances2 = json2.getString("clearances");
                                        clearances1.setText(clearances2);

                                        String corners2 = json2.getString("corners");
                                        corners1.setText(corners2);

                                        String distance_covered2 = json2.getString("distance_covered");
                                        distance_covered1.setText(distance_covered2);

                                        String fouls_committed2 = json2.getString("fouls_committed");
                                        fouls_committed1.setText(fouls_committed2);

                                        String num_passes2 = json2.getString("num_passes");
                                        num_passes1.setText(num_passes2);

                                        String offsides2 = json2.getString("offsides");
                                        offsides1.setText(offsides2);

                                        String off_target2 = json2.getString("off_target");
                                        off_target1.setText(off_target2);

                                        String on_target2 = json2.getString("on_target");
                                        on_target1.setText(on_target2);

                                        String passes_completed2 = json2.getString("passes_completed");
                                        passes_completed1.setText(passes_completed2);

                                        String pass_accuracy2 = json2.getString("pass_accuracy");
                                        pass_accuracy1.setText(pass_accuracy2);

                                        String red_cards2 = json2.getString("red_cards");
                                        red_cards1.setText(red_cards2);

                                        String tackles2 = json2.getString("tackles");
                                        tackles1.setText(tackles2);

                                        String woodwork2 = json2.getString("woodwork");
                                        woodwork1.setText(woodwork2);

                                        String yellow_cards2 = json2.getString("yellow_cards");
                                        yellow_cards1.setText(yellow_cards2);

                                        // Event parsing works the same way as in the home branch,
                                        // but reads from away_team_events.
                                        JSONArray events = jsonObject
                                                .getJSONArray("away_team_events");
                                        for (int j = 0; j < events.length(); j++) {
                                            if (!events.toString().equals("[]")) {
                                                JSONObject details = events.getJSONObject(j);
                                                String player = details.getString("player");
                                                Toast.makeText(getApplicationContext(), "player:" + player, Toast.LENGTH_SHORT).show();
                                                ListHomeTeam obj = new ListHomeTeam();
                                                obj.setPlayer(player);

                                                String time = details.getString("time");
                                                obj.setTime(time);

                                                String type = details.getString("type_of_event");
                                                obj.setType_of_event(type);
                                                matchEvents.add(obj);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // The catch is per entry: it logs the stack trace and dismisses
                                // the dialog, and the loop then continues with the next entry. The
                                // dismiss after the loop still runs afterwards.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                        // Runs after the scan, whether or not a matching entry was found.
                        adapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures only log and close the dialog. The views keep
                        // their earlier text, and no retry is made.
                        Log.e("Volley", error.toString());
                        progressDialog.dismiss();
                    }
                });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(jsArrayRequest);
    }

    /**
     * Creates a 320x50 banner with the placement id from the fb_banner string resource and adds it
     * to the adViewContaine layout before requesting an ad. That container must be found by
     * findViewById, or addView fails on a null reference.
     */
    private void showbanner() {
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContaine);
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Requests a full-screen ad using the fb_full placement id and shows it as soon as it loads.
     * It may therefore appear over the stats at any point after start-up. Load failures are only
     * logged under the "error" tag, and the remaining callbacks do nothing.
     */
    private void showFullAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_full));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("error", "msg-->" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown from the load callback because it can only be displayed once it
                // has finished loading.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Closes the loading dialog, stops the request queue and destroys both ads.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        requestQueue.stop();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
