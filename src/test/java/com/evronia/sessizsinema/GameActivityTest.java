/*
 * Robolectric tests that drive the game screen the way a player reaches it. play() clicks a
 * category on MainActivity, takes the intent that click started and builds GameActivity from it.
 * Game time passes only when the paused main looper's clock is advanced, so each countdown step is
 * exact. Dialogs are read through the latest one ShadowDialog recorded. Ad behaviour is checked by
 * counting "Ads" log lines. Assertions also read GameActivity's package-private fields: its lists,
 * the chosen list and the ring's progress.
 */
package com.evronia.sessizsinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Text colour of the team whose turn it is.
     */
    private static final int LIT = Color.WHITE;
    /**
     * Text colour of the waiting team, the same value as the ring's track colour.
     */
    private static final int DIMMED = Color.parseColor("#55ffffff");

    /**
     * Set by each play() call, which replaces the previous one; tests use it for lifecycle calls
     * such as pause and resume.
     */
    private ActivityController<GameActivity> controller;

    /** Clicks a category button of the menu and opens the game from the intent the menu sent. */
    private GameActivity play(int categoryButton) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(categoryButton).performClick();
        // Takes the intent the click queued, so a later call in the same test sees only newer
        // starts.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), sent.getComponent().getClassName());
        // setup() runs create, start and resume, so anything those callbacks do, such as the
        // banner request, has already happened.
        controller = Robolectric.buildActivity(GameActivity.class, sent).setup();
        return controller.get();
    }

    private static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static void click(GameActivity game, int id) {
        game.findViewById(id).performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due within that span. idle(0) runs
        // only tasks already due, such as freshly posted ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private static long adLogs(String message) {
        // Exact matches only, so banner and interstitial requests are counted apart.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals(message)).count();
    }

    private static void assertLit(GameActivity game, int lit, int dimmed) {
        assertEquals(LIT, ((TextView) game.findViewById(lit)).getCurrentTextColor());
        assertEquals(DIMMED, ((TextView) game.findViewById(dimmed)).getCurrentTextColor());
    }

    /** The round was reset: 60, empty ring, the next title, and the labels of a new round. */
    private static void assertReset(GameActivity game, int titleIndex) {
        assertEquals("60", text(game, R.id.time));
        assertEquals(0, game.circularProgressBar.progress);
        assertEquals(game.oyunListe[titleIndex], text(game, R.id.film));
        assertEquals("Yeni Film", text(game, R.id.buttonLeft));
        assertEquals("Oyuna Başla", text(game, R.id.start));
    }

    @Test
    public void categoryButtonsPickTheirLists() {
        // assertSame checks identity: the activity must hold the very array field for that
        // category, not a copy of it.
        assertSame(play(R.id.nativeButton).yerliSinema, controller.get().oyunListe);
        assertSame(play(R.id.strangerButton).yabanciSinema, controller.get().oyunListe);
        assertSame(play(R.id.allButton).karisikSinema, controller.get().oyunListe);
    }

    @Test
    public void typeOutsideTheThreeGivesMixedList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Sets the static field directly to a value the menu never sends, then starts the game
        // through the menu's own startGame.
        GameActivity.type = 5;
        main.startGame();
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertSame(game.karisikSinema, game.oyunListe);
    }

    @Test
    public void gameScreenOpens() {
        GameActivity game = play(R.id.nativeButton);
        assertEquals(game.oyunListe[0], text(game, R.id.film));
        assertEquals("1.Takım : 0", text(game, R.id.team1Text));
        assertEquals("2.Takım : 0", text(game, R.id.team2Text));
        assertLit(game, R.id.team1Text, R.id.team2Text);
        assertEquals("60", text(game, R.id.time));
        assertTrue((game.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1, adLogs("banner requested"));
    }

    @Test
    public void noConnectedNetworkRequestsNoAd() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With neither a mobile network nor an active network, the device appears offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(null);
        GameActivity game = play(R.id.allButton);
        click(game, R.id.start);
        click(game, R.id.buttonLeft);
        // Runs any posted ad load before checking that no "Ads" line was logged at all, neither
        // banner nor interstitial.
        idle(1);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void newFilmShowsNextTitle() {
        GameActivity game = play(R.id.strangerButton);
        // Before a round starts, the left button skips to the next title.
        click(game, R.id.buttonLeft);
        assertEquals(game.oyunListe[1], text(game, R.id.film));
        // Past the end of the list the titles start again from the first.
        for (int i = 1; i < game.oyunListe.length; i++) {
            click(game, R.id.buttonLeft);
        }
        assertEquals(game.oyunListe[0], text(game, R.id.film));
    }

    @Test
    public void roundCountsDownPausesAndResumes() {
        GameActivity game = play(R.id.allButton);
        click(game, R.id.start);
        idle(10);
        // After 10 seconds the label reads 49 while the ring holds 10, so the label runs one step
        // ahead of the ring.
        assertEquals("49", text(game, R.id.time));
        assertEquals(10, game.circularProgressBar.progress);
        // A second click on start pauses the round; the five idle seconds that follow leave the
        // label unchanged.
        click(game, R.id.start);
        assertEquals("Oyuna Devam Et", text(game, R.id.start));
        idle(5);
        assertEquals("49", text(game, R.id.time));
        click(game, R.id.start);
        // The label drops to 48 with no time passing, so resuming ticks at once.
        idle(0);
        assertEquals("48", text(game, R.id.time));
        // Pausing the activity pauses the round the same way the button does, relabelling start
        // and stopping the clock.
        controller.pause();
        assertEquals("Oyuna Devam Et", text(game, R.id.start));
        idle(5);
        assertEquals("48", text(game, R.id.time));
    }

    @Test
    public void roundStartedAfterBackgroundingCanBeSolved() {
        GameActivity game = play(R.id.allButton);
        // A pause and resume before the first round must not stop a later round from being started
        // and solved.
        controller.pause().resume();
        click(game, R.id.start);
        // While a round runs, the left button marks the answer correct and scores for the team on
        // turn.
        click(game, R.id.buttonLeft);
        assertEquals("1.Takım : 1", text(game, R.id.team1Text));
    }

    @Test
    public void correctAnswerScoresAndContinuePassesTurn() {
        GameActivity game = play(R.id.allButton);
        click(game, R.id.start);
        idle(3);
        click(game, R.id.buttonLeft);
        assertTrue(dialogText(R.id.textView).startsWith("Tebrikler"));
        assertEquals("1.Takım : 1", text(game, R.id.team1Text));
        // Continue resets the round to the next title, index 1, and passes the turn to team 2.
        click(dialog(), R.id.button1);
        assertReset(game, 1);
        assertLit(game, R.id.team2Text, R.id.team1Text);
        // Team 2 plays now and scores its own point.
        click(game, R.id.start);
        click(game, R.id.buttonLeft);
        assertEquals("2.Takım : 1", text(game, R.id.team2Text));
        assertEquals("1.Takım : 1", text(game, R.id.team1Text));
    }

    @Test
    public void exitKeepsThePointAndOpensHome() {
        GameActivity game = play(R.id.allButton);
        click(game, R.id.start);
        click(game, R.id.buttonLeft);
        // On the correct-answer dialog, the second button exits: the point stays, and the home
        // screen is launched.
        click(dialog(), R.id.button2);
        assertEquals("1.Takım : 1", text(game, R.id.team1Text));
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void timeUpOpensOneDialogAndCorrectGivesThePoint() {
        GameActivity game = play(R.id.nativeButton);
        click(game, R.id.start);
        // 58 seconds leaves 1 on the label and no dialog. One more second reaches 0 and opens the
        // time-up dialog, and 10 further seconds must not open another.
        idle(58);
        assertEquals("1", text(game, R.id.time));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        idle(1);
        // Time going on opens no second dialog.
        idle(10);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("0", text(game, R.id.time));
        // Progress keeps going to 61, past TICKS, which the ring draws as a full circle.
        assertEquals(61, game.circularProgressBar.progress);
        assertTrue(dialogText(R.id.textView).startsWith("Süreniz bitti"));
        assertEquals("Doğru Cevap", dialogText(R.id.button1));
        click(dialog(), R.id.button1);
        assertEquals("1.Takım : 1", text(game, R.id.team1Text));
        assertReset(game, 1);
        assertLit(game, R.id.team2Text, R.id.team1Text);
    }

    @Test
    public void timeUpWrongAnswerPassesTurnWithoutPoint() {
        GameActivity game = play(R.id.nativeButton);
        click(game, R.id.start);
        idle(59);
        // At 59 seconds the time-up dialog is showing; its second button means the answer was
        // wrong.
        click(dialog(), R.id.button2);
        assertEquals("1.Takım : 0", text(game, R.id.team1Text));
        assertReset(game, 1);
        assertLit(game, R.id.team2Text, R.id.team1Text);
    }

    @Test
    public void interstitialOnFirstAndEighthDialog() {
        GameActivity game = play(R.id.allButton);
        // Each pass starts a round and answers it, opening dialog number `dialogs`. An
        // interstitial is requested on dialog 1 and again on dialog 8. Its load finishes on a task
        // posted to the main looper, so the shown count lags by one until idle(0) runs that task.
        // For dialog 8: requested 2, shown 1, then 2 after idling.
        for (int dialogs = 1; dialogs <= 8; dialogs++) {
            click(game, R.id.start);
            click(game, R.id.buttonLeft);
            long requested = dialogs < 8 ? 1 : 2;
            boolean loading = dialogs == 1 || dialogs == 8;
            assertEquals(requested, adLogs("interstitial requested"));
            // Shown only once it has loaded, later on the main looper.
            assertEquals(loading ? requested - 1 : requested, adLogs("interstitial shown"));
            idle(0);
            assertEquals(requested, adLogs("interstitial shown"));
            // Continue resets the round, so the next pass can start again.
            click(dialog(), R.id.button1);
        }
    }
}
