/*
 * Robolectric tests for each screen that reads the feed. Every test first serves hand-built JSON
 * at the paths those screens request, then starts the screen and waits for rows or for the dialog
 * to close. It checks texts by view id and, where a row starts another screen, the intent that row
 * sent. The string builders keep the data small: one live match, one future match and one
 * completed match, plus two groups holding three teams. Two tests cover failure paths: leaving a
 * screen while its answer is held back, and an HTTP 500.
 */
package com.norlaro.worldcup;

import static com.norlaro.worldcup.Feed.hold;
import static com.norlaro.worldcup.Feed.list;
import static com.norlaro.worldcup.Feed.row;
import static com.norlaro.worldcup.Feed.rows;
import static com.norlaro.worldcup.Feed.serve;
import static com.norlaro.worldcup.Feed.text;
import static com.norlaro.worldcup.Feed.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 to 11: the screens that read the feed, each served its own JSON. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    /**
     * The order of these names fixes each statistic's value in stats(first): the key at index i
     * gets first + i. attempts_on_goal is therefore first and yellow_cards is first + 17.
     */
    private static final String[] STATS = {"attempts_on_goal", "balls_recovered", "ball_possession", "blocked",
            "clearances", "corners", "distance_covered", "fouls_committed", "num_passes", "offsides", "off_target",
            "on_target", "passes_completed", "pass_accuracy", "red_cards", "tackles", "woodwork", "yellow_cards"};

    private static String team(String country, String code, int goals) {
        // goals goes in as a bare JSON number; country and code go in as quoted strings.
        return "{\"country\":\"%s\",\"code\":\"%s\",\"goals\":%d}".formatted(country, code, goals);
    }

    /** Statistics numbered from first on, in the order of STATS. */
    private static String stats(int first) {
        // For stats(10) this builds
        // {"attempts_on_goal":10,"balls_recovered":11,…,"yellow_cards":27}, with a comma before
        // every key but the first.
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < STATS.length; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(STATS[i]).append("\":").append(first + i);
        }
        return json.append('}').toString();
    }

    private static String event(String player, String time, String type) {
        return "{\"player\":\"%s\",\"time\":\"%s\",\"type_of_event\":\"%s\"}".formatted(player, time, type);
    }

    private static String match(String id, String status, String winner, String datetime, String venue,
                                String home, String away, String more) {
        // winner is inserted without quotes, so callers pass null or an already quoted name.
        // location is always the venue plus " Stadium" and time is always 67'. more is appended
        // after away_team and must be empty or begin with a comma.
        return """
                {"fifa_id":"%s","status":"%s","winner":%s,"datetime":"%s","time":"67'","venue":"%s",
                 "location":"%s Stadium","home_team":%s,"away_team":%s%s}"""
                .formatted(id, status, winner, datetime, venue, venue, home, away, more);
    }

    /**
     * fifa_id 7, in progress, with home statistics from 10 and away statistics from 50, two home
     * events and one away event.
     */
    private static final String LIVE = match("7", "in progress", "null", "2018-06-15T18:00:00Z", "Sochi",
            team("Portugal", "POR", 2), team("Spain", "ESP", 1),
            ",\"home_team_statistics\":" + stats(10) + ",\"away_team_statistics\":" + stats(50)
                    + ",\"home_team_events\":[" + event("Ronaldo", "4'", "goal") + "," + event("Pepe", "30'", "yellow-card")
                    + "],\"away_team_events\":[" + event("Costa", "24'", "goal") + "]");
    /**
     * A future match with no winner and no statistics or events.
     */
    private static final String FUTURE = match("8", "future", "null", "2018-06-19T20:00:00Z", "Kazan",
            team("Russia", "RUS", 0), team("Egypt", "EGY", 0), "");
    /**
     * A completed match whose winner is Russia by 5 to 0.
     */
    private static final String DONE = match("9", "completed", "\"Russia\"", "2018-06-14T15:00:00Z", "Moscow",
            team("Russia", "RUS", 5), team("Saudi Arabia", "KSA", 0), "");

    private static String group(String letter, String... teams) {
        return "{\"group\":{\"letter\":\"%s\",\"teams\":[%s]}}".formatted(letter, String.join(",", teams));
    }

    private static String standing(String country, String code, int wins, int goalsFor, int goalsAgainst, int played) {
        // Standings use fifa_code rather than code, which is the key the team screens read.
        return "{\"team\":{\"country\":\"%s\",\"fifa_code\":\"%s\",\"wins\":%d,\"goals_for\":%d,\"goals_against\":%d,\"games_played\":%d}}"
                .formatted(country, code, wins, goalsFor, goalsAgainst, played);
    }

    /**
     * Group B holds one team and group C holds two, for three teams in all.
     */
    private static final String GROUPS = "[" + group("B", standing("Spain", "ESP", 1, 3, 1, 2))
            + "," + group("C", standing("France", "FRA", 2, 3, 1, 2), standing("Peru", "PER", 0, 1, 3, 2)) + "]";

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // The intent names the screen explicitly and carries no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The row adapters start screens from the application context. */
    private static Intent startedFromApplication() {
        // The intent is read from the application's shadow, not the activity's, because these
        // starts go through the application context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void liveScoresShowEachMatchWithItsStatusAndWinner() throws Exception {
        // The order LIVE, FUTURE, DONE fixes which row each assertion below reads.
        serve("/matches/current", "[" + LIVE + "," + FUTURE + "," + DONE + "]");
        LiveScoreActivity activity = start(LiveScoreActivity.class);
        RecyclerView list = rows(activity, R.id.recycler_lvvv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll__live).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_live).getVisibility());
        View live = list.getChildAt(0);
        assertEquals("Sochi", text(live, R.id.tv_6));
        assertEquals("Sochi Stadium", text(live, R.id.tv_8));
        assertEquals("67'", text(live, R.id.tv_12));
        assertEquals("POR 2 1 ESP", text(live, R.id.tv_tm_nm1) + " " + text(live, R.id.tv_tm_goal1) + " "
                + text(live, R.id.tv_tm_goal2) + " " + text(live, R.id.tv_tm_nm2));
        // On this screen in progress shows as LIVE and a null winner as GAME ON, while future
        // shows as UPCOMING. A completed match keeps its raw status and shows the winner's name.
        assertEquals("LIVE", text(live, R.id.tv_status));
        assertEquals("GAME ON", text(live, R.id.tv_winr));
        assertEquals("UPCOMING", text(list.getChildAt(1), R.id.tv_status));
        // row scrolls first, so the third row exists even if only two fit on the screen.
        View done = row(list, 2);
        assertEquals("completed", text(done, R.id.tv_status));
        assertEquals("Russia", text(done, R.id.tv_winr));
    }

    @Test
    public void anEmptyLiveFeedShowsTheNoLivePanelThatOpensToday() throws Exception {
        serve("/matches/current", "[]");
        LiveScoreActivity activity = start(LiveScoreActivity.class);
        View noLive = activity.findViewById(R.id.ll_no_live);
        // Waits on the panel's visibility because an empty feed never lays out any rows to wait
        // for.
        waitFor(() -> noLive.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll__live).getVisibility());
        activity.findViewById(R.id.tv_today_mt).performClick();
        assertEquals(TodayMatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveDetailsShowTheChosenMatchHomeThenAway() throws Exception {
        // LIVE is put second so that clicking the second row's details proves the row sends its
        // own match id, 7, and not the first row's.
        serve("/matches/current", "[" + DONE + "," + LIVE + "]");
        RecyclerView scores = rows(start(LiveScoreActivity.class), R.id.recycler_lvvv);
        scores.getChildAt(1).findViewById(R.id.tv_details).performClick();
        Intent intent = startedFromApplication();
        assertEquals("7", intent.getStringExtra("id"));

        LiveDetailsActivity details = start(LiveDetailsActivity.class, intent);
        RecyclerView homeEvents = rows(details, R.id.recycler_eventHome);
        View screen = details.getWindow().getDecorView();
        assertEquals("Portugal", text(screen, R.id.tv_home_tm));
        assertEquals("Spain", text(screen, R.id.tv_away_tm));
        // These values come from stats(10): attempts_on_goal is 10 and yellow_cards is 10 + 17 =
        // 27.
        assertEquals("10", text(screen, R.id.tv_atm_gl_home));
        assertEquals("27", text(screen, R.id.yellow_cards));
        assertEquals(2, homeEvents.getAdapter().getItemCount());
        View first = homeEvents.getChildAt(0);
        assertEquals("Ronaldo 4' goal", text(first, R.id.tv_player) + " " + text(first, R.id.time) + " " + text(first, R.id.type_of_event));

        // ll_two switches to the away side. Its values come from stats(50), so attempts show 50
        // and yellow cards 67, and the away list holds the single away event.
        details.findViewById(R.id.ll_two).performClick();
        waitFor(() -> text(screen, R.id.tv_atm_gl_home1).equals("50"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_details2).getVisibility());
        assertEquals("67", text(screen, R.id.yellow_cards1));
        RecyclerView awayEvents = rows(details, R.id.recycler_eventHome1);
        assertEquals(1, awayEvents.getAdapter().getItemCount());
        assertEquals("Costa", text(awayEvents.getChildAt(0), R.id.tv_player));
    }

    @Test
    public void todayShowsItsMatchesAndAMatchInProgressBlinksLiveAndOpensLiveScores() throws Exception {
        serve("/matches/today", "[" + LIVE + "," + DONE + "]");
        RecyclerView list = rows(start(TodayMatchActivity.class), R.id.recycler_today);
        View live = list.getChildAt(0);
        assertEquals("Portugal", text(live, R.id.tv_2));
        assertEquals("Spain", text(live, R.id.tv_4));
        assertEquals("Sochi", text(live, R.id.tv_6));
        // Only the date part of datetime, the text before the T, is shown.
        assertEquals("2018-06-15", text(live, R.id.tv_10));
        assertEquals("67'", text(live, R.id.tv_12));
        assertEquals("in progress", text(live, R.id.tv_status));
        // Here a null winner reads To Be Determined, not the GAME ON shown on the live screen.
        assertEquals("To Be Determined", text(live, R.id.tv_winr));
        // The live marker is visible only on the in-progress row.
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_lliv).getVisibility());
        assertEquals("Russia", text(list.getChildAt(1), R.id.tv_winr));
        assertNotEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_lliv).getVisibility());

        live.findViewById(R.id.ll_liveee).performClick();
        assertEquals(LiveScoreActivity.class.getName(), startedFromApplication().getComponent().getClassName());

        // The live row recycled for the completed match: its marker stops and hides.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(live), 1);
        assertNotEquals(View.VISIBLE, live.findViewById(R.id.tv_lliv).getVisibility());
        assertNull(live.findViewById(R.id.tv_lliv).getAnimation());
    }

    @Test
    public void matchListShowsEveryMatchAndSkipsOneMissingAKey() throws Exception {
        // The middle object has only fifa_id, so the screen drops it and two rows remain. The
        // screen is started with an empty allP extra.
        serve("/matches", "[" + FUTURE + ",{\"fifa_id\":\"10\"}," + DONE + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchListActivityTest.class).putExtra("allP", "");
        RecyclerView list = rows(start(MatchListActivityTest.class, intent), R.id.recycler_match);
        assertEquals(2, list.getAdapter().getItemCount());
        View future = list.getChildAt(0);
        assertEquals("Russia v Egypt", text(future, R.id.tv_2) + " v " + text(future, R.id.tv_4));
        assertEquals("Kazan Stadium", text(future, R.id.tv_8));
        assertEquals("2018-06-19", text(future, R.id.tv_10));
        // The time part of datetime, the text after the T, is shown in place of the 67' field.
        assertEquals("20:00:00Z", text(future, R.id.tv_12));
        // This screen writes future as Upcoming, in a different case from the live screen's
        // UPCOMING.
        assertEquals("Upcoming", text(future, R.id.tv_status));
        assertEquals("To Be Determined", text(future, R.id.tv_winr));
        assertEquals("completed", text(list.getChildAt(1), R.id.tv_status));
        assertEquals("Russia", text(list.getChildAt(1), R.id.tv_winr));
    }

    @Test
    public void aGroupRowOpensThatGroupsStandingsOnly() throws Exception {
        serve("/teams/group_results", GROUPS);
        GrpListActivity groups = start(GrpListActivity.class);
        // The group C button sends "C" under groupnme, and the details screen then shows only C's
        // teams from the shared feed.
        groups.findViewById(R.id.ll_grpC).performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        assertEquals("C", intent.getStringExtra("groupnme"));

        RecyclerView list = rows(start(GrpDetailsActivity.class, intent), R.id.recycler_grp);
        assertEquals(2, list.getAdapter().getItemCount());
        View france = list.getChildAt(0);
        assertEquals("Group C FRA France", text(france, R.id.tv_grpn) + " " + text(france, R.id.tv_code) + " " + text(france, R.id.tv_cntry));
        // The four numbers are wins, goals for, goals against and games played for France, which
        // is 2 3 1 2.
        assertEquals("2 3 1 2", text(france, R.id.tv_win) + " " + text(france, R.id.tv_golfr) + " "
                + text(france, R.id.tv_glag) + " " + text(france, R.id.tv_gmpl));
        assertEquals("PER", text(list.getChildAt(1), R.id.tv_code));
    }

    @Test
    public void teamsListEveryTeamOfEveryGroup() throws Exception {
        serve("/teams/group_results", GROUPS);
        RecyclerView list = rows(start(AllTeamListActivity.class), R.id.recycler_team);
        // Three rows across two groups, in feed order, each labelled with its own group.
        assertEquals(3, list.getAdapter().getItemCount());
        String[][] expected = {{"Group B", "Spain", "ESP"}, {"Group C", "France", "FRA"}, {"Group C", "Peru", "PER"}};
        for (int i = 0; i < expected.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.tv_ggrp));
            assertEquals(expected[i][1], text(row, R.id.tv_cnt));
            assertEquals(expected[i][2], text(row, R.id.tv_tm));
        }
    }

    @Test
    public void leavingAScreenWhileItsFeedLoadsClosesTheLoadingDialog() {
        // One intent carries both extras the detail screens read. Each loop makes a copy of it
        // aimed at that screen.
        Intent intent = new Intent().putExtra("id", "7").putExtra("groupnme", "A");
        for (Class<? extends Activity> screen : List.of(LiveScoreActivity.class, LiveDetailsActivity.class,
                TodayMatchActivity.class, MatchListActivity.class, MatchListActivityTest.class,
                AllTeamListActivity.class, GrpDetailsActivity.class)) {
            // hold keeps the server from answering, so the loading dialog is still up when the
            // screen is destroyed. The finally block counts the latch down so the held server
            // thread is freed even if the assertion fails.
            CountDownLatch answer = hold();
            try {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(screen, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), screen)).setup();
                // The latest dialog is the loading dialog that the screen showed while starting.
                Dialog loading = ShadowDialog.getLatestDialog();
                // Tears the screen down through onDestroy while its request is still pending.
                controller.pause().stop().destroy();
                assertFalse(screen.getSimpleName(), loading.isShowing());
            } finally {
                answer.countDown();
            }
        }
    }

    @Test
    public void anHttpErrorLeavesTheListEmptyAndDismissesTheLoadingDialog() throws Exception {
        // null removes any answer for the path, so the server replies 500 and the screen's error
        // listener runs.
        serve("/matches", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchListActivityTest.class).putExtra("allP", "");
        MatchListActivityTest activity = start(MatchListActivityTest.class, intent);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits for the dialog to close, since no rows will ever appear.
        waitFor(() -> !loading.isShowing());
        assertEquals(0, list(activity, R.id.recycler_match).getAdapter().getItemCount());
    }
}
