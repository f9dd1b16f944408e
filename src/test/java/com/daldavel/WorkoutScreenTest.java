/*
 * Robolectric tests that open a Workout level from the main menu and play it by touch, checking
 * what the screen draws and what it stores. open seeds prefs for a returning player and swaps
 * every public BitmapFont in MainGame for a recording Shown font. play wraps the screen's
 * AppBridge in a proxy that logs each call into calls. Helpers read the last question and four
 * choices from those fonts, solve the question left to right and touch the matching keypad box.
 * Private WorkoutScreen fields are read by reflection, and static counters such as score are read
 * directly.
 */
package com.daldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.melratro.mathgames.AppDriver;
import com.melratro.screens.MainGame;
import com.telvirix.AppBridge;
import com.telvirix.problem.MathProblem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Workout level jobs, played from the main menu as a player does. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutScreenTest {
    private AppDriver app;
    /** The AppBridge calls the level makes, in order, as "name[args]". */
    private final List<String> calls = new ArrayList<>();

    /** A font that remembers the texts the screen draws with it. */
    static class Shown extends BitmapFont {
        /**
         * Grows for the font's whole life; shown() clears it before each sample.
         */
        final List<String> texts = new ArrayList<>();

        Shown(int size) {
            super(size);
        }

        @Override
        public void draw(SpriteBatch batch, String text, float x, float y) {
            // Only this four-argument draw overload is recorded, so text drawn through other
            // overloads is not seen.
            texts.add(text);
            super.draw(batch, text, x, y);
        }
    }

    @After
    public void finish() {
        if (app != null) app.finish();
    }

    /** Starts the app for a returning player (rated, levels up to this one open) and opens the level. */
    private void open(int level, int... bestScores) throws Exception {
        app = AppDriver.create();
        MainGame g = app.game();
        // The first-time, rated and sound flags are preset, so no first-run or rating board covers
        // the menu.
        SharedPreferences.Editor e = app.prefs().edit().putBoolean(g.firstTimeKey, true)
                .putBoolean(g.ratingKey, true).putBoolean(g.soundKey, true);
        // Lock keys are true for locked levels, so every level above the chosen one is locked and
        // it and all below are open.
        for (int i = 0; i < 20; i++) e.putBoolean(g.levelLockKey + i, i > level);
        // bestScores[i] becomes the stored best of index i; for example, open(0, 724, 671) stores
        // 724 for level 1 and 671 for level 2.
        for (int i = 0; i < bestScores.length; i++) e.putInt(g.levelScoreKeyPrefix + i, bestScores[i]);
        e.commit();
        app.controller.start().resume().visible();
        app.frames(5000);
        // Fonts are swapped after startup, keeping each original size; only public fields declared
        // exactly as BitmapFont are replaced.
        for (Field f : MainGame.class.getFields()) {
            if (f.getType() == BitmapFont.class) f.set(g, new Shown(((BitmapFont) f.get(g)).size));
        }
        play(level);
    }

    /** From the main menu: the start button, then the level's button. */
    private void play(int level) throws Exception {
        MainGame g = app.game();
        app.touch(g.startButtonPos, g.startButtonSprite.getWidth(), g.startButtonSprite.getHeight());
        // The level board needs these frames to slide in before a level button can be hit.
        app.frames(1000);
        GridPoint2 pos = g.levelButtonPositions.get(level);
        app.touch(new int[]{pos.x, pos.y}, g.levelButtons[level].getWidth(), g.levelButtons[level].getHeight());
        assertTrue(app.screen() instanceof WorkoutScreen);
        Field f = WorkoutScreen.class.getDeclaredField("callbacks");
        f.setAccessible(true);
        AppBridge real = (AppBridge) f.get(app.screen());
        // A bridge that is already a proxy is not wrapped again, so each call is logged once.
        if (!Proxy.isProxyClass(real.getClass())) {
            f.set(app.screen(), Proxy.newProxyInstance(AppBridge.class.getClassLoader(), new Class<?>[]{AppBridge.class},
                    (p, m, a) -> {
                        // Each call is logged as its name plus Arrays.toString of its arguments,
                        // for example submitScore[Workout, null, 1, 700], and then forwarded to
                        // the real bridge.
                        calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
                        return m.invoke(real, a);
                    }));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String name) {
        try {
            Field f = WorkoutScreen.class.getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked, so a wrong T shows up as ClassCastException at the caller; a
            // missing field name fails the test as an AssertionError.
            return (T) f.get(app.screen());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Touches the middle of the screen's sprite at its laid-out place. */
    private void tap(String pos, String sprite) {
        // Both arguments name WorkoutScreen fields: a GridPoint2 position and the Sprite drawn at
        // it.
        GridPoint2 p = get(pos);
        Sprite s = get(sprite);
        app.touch(p.x + s.getWidth() / 2, p.y + s.getHeight() / 2);
    }

    private void tapRankLine() {
        // The rank line has no sprite, so it is touched at the midpoint of the rectangle between
        // its two corner fields.
        GridPoint2 min = get("globalRankLinePos"), max = get("globalRankLineEnd");
        app.touch((min.x + max.x) / 2f, (min.y + max.y) / 2f);
    }

    private Shown font(BitmapFont f) {
        return (Shown) f;
    }

    private List<Shown> fonts() throws IllegalAccessException {
        List<Shown> fonts = new ArrayList<>();
        for (Field f : MainGame.class.getFields()) {
            if (f.getType() == BitmapFont.class) fonts.add((Shown) f.get(app.game()));
        }
        return fonts;
    }

    /** The texts drawn over the next few frames. */
    private List<String> shown() throws IllegalAccessException {
        for (Shown f : fonts()) f.texts.clear();
        app.frames(40);
        List<String> all = new ArrayList<>();
        for (Shown f : fonts()) all.addAll(f.texts);
        return all;
    }

    private String question() {
        List<String> t = font(app.game().questionFont).texts;
        // The newest text drawn with questionFont; it is trimmed so solve can split on single
        // spaces.
        return t.get(t.size() - 1).trim();
    }

    private int[] choices() {
        List<String> t = font(app.game().choiceFont).texts;
        // The last four numbers drawn with choiceFont, in drawing order, which answer() pairs with
        // box indices 0 to 3; a non-number throws NumberFormatException.
        return t.subList(t.size() - 4, t.size()).stream().mapToInt(Integer::parseInt).toArray();
    }

    /** Works the shown question out left to right, as the player reads it. */
    private static int solve(String question) {
        // There is no operator precedence: 12 / 3 + 60 gives (12/3)+60 = 64, while 2 + 3 * 4 would
        // give 20; any operator other than +, - or * is taken as integer division.
        String[] t = question.split(" ");
        int v = Integer.parseInt(t[0]);
        for (int k = 1; k < t.length; k += 2) {
            int n = Integer.parseInt(t[k + 1]);
            v = t[k].equals("+") ? v + n : t[k].equals("-") ? v - n : t[k].equals("*") ? v * n : v / n;
        }
        return v;
    }

    /** Touches the box showing the right answer, or one showing a wrong one. */
    private void answer(boolean right) {
        int answer = solve(question());
        int[] c = choices();
        Sprite[] boxes = get("keypadBoxes");
        // Picks the first box whose correctness matches right, and fails the test if no box
        // qualifies.
        for (int i = 0; i < 4; i++) {
            if ((c[i] == answer) == right) {
                GridPoint2 p = ((WorkoutScreen) app.screen()).keypadPositions.get(i);
                app.touch(p.x + boxes[i].getWidth() / 2, p.y + boxes[i].getHeight() / 2);
                return;
            }
        }
        fail("no such choice in " + Arrays.toString(c));
    }

    private void answerAll() {
        // A level has 20 problems, so twenty right answers finish it.
        for (int k = 0; k < 20; k++) answer(true);
    }

    /** The sprite shows that region of the atlas. */
    private static boolean shows(TextureRegion sprite, TextureRegion region) throws Exception {
        for (String n : new String[]{"regionX", "regionY"}) {
            Field f = TextureRegion.class.getDeclaredField(n);
            f.setAccessible(true);
            // getInt reads the int coordinates that both regions copied.
            if (f.getInt(sprite) != f.getInt(region)) return false;
        }
        return true;
    }

    private int seconds(String timer) {
        // Parses MM:SS; for example, 01:29 gives 1*60+29 = 89 seconds.
        return Integer.parseInt(timer.substring(0, 2)) * 60 + Integer.parseInt(timer.substring(3));
    }

    private String timer() {
        List<String> t = font(app.game().timerFont).texts;
        return t.get(t.size() - 1);
    }

    private String sharedText() {
        Intent chooser = shadowOf(app.launcher).getNextStartedActivity();
        // The text intent arrives wrapped in a chooser, so its text is read from EXTRA_INTENT;
        // this throws if nothing was started.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void levelStartShowsTwentyProblemsOfTheLevelWithChoicesAndCountdown() throws Exception {
        open(9);
        List<String> s = shown();
        // Index 9 is shown as Level 10, and its countdown already reads 01:29 when sampled.
        assertTrue(s.contains("Level 10"));
        assertTrue(s.contains("01:29"));
        Set<List<Integer>> seen = new HashSet<>();
        for (int k = 0; k < 20; k++) {
            String[] t = question().split(" ");
            assertEquals("/", t[1]);
            assertEquals("+", t[3]);
            int a = Integer.parseInt(t[0]), b = Integer.parseInt(t[2]), c = Integer.parseInt(t[4]);
            // Each problem reads a / b + c, with b in 1..10, a an exact multiple of b with
            // quotient 1..20 and a at most 100, and c in 51..100; for example, 12 / 3 + 60.
            assertTrue(b >= 1 && b <= 10 && a % b == 0 && a / b >= 1 && a / b <= 20 && a <= 100 && c > 50 && c <= 100);
            Integer[] set = {a, b, c};
            // Operands are sorted before they are added, so the same three numbers in another
            // order count as a repeat; all twenty must differ.
            Arrays.sort(set);
            assertTrue(seen.add(Arrays.asList(set)));
            int[] ch = choices();
            // Four distinct choices, one of which is a / b + c.
            assertEquals(4, Arrays.stream(ch).distinct().count());
            assertTrue(Arrays.stream(ch).anyMatch(x -> x == a / b + c));
            answer(true);
        }
        assertTrue(WorkoutScreen.showingResults);
        assertEquals(20, WorkoutScreen.correctCount);
    }

    @Test
    public void answersScoreByTimeCountAndMoveConfidenceAndPointers() throws Exception {
        open(0);
        long start = SystemClock.uptimeMillis();
        app.frames(2000);
        String first = question();
        float needle = this.<Sprite>get("needleSprite").getX();
        answer(true);
        float secs = (SystemClock.uptimeMillis() - start) / 1000f;
        int points = WorkoutScreen.score;
        // A right answer earns 30*(2 - t/4) for t seconds taken: after about 2 seconds that is
        // 30*(2-0.5) = 45, with 1.2 points of slack for timing.
        assertEquals(30 * (2 - secs / 4), points, 1.2);
        assertEquals(1, WorkoutScreen.correctCount);
        // A right answer raises confidenceLevel by one and moves the needle 10 to the right; a
        // wrong one brings both back down.
        assertEquals(1, (int) get("confidenceLevel"));
        assertEquals(needle + 10, this.<Sprite>get("needleSprite").getX(), 0.01);
        Sprite[] pointers = get("questionPointers");
        assertTrue(shows(pointers[0], app.game().commonAtlas.findRegion("workout_question_pointer_correct")));
        // The award is drawn with its sign and one decimal, for example + 45.0.
        assertTrue(shown().contains("+ " + points + ".0"));
        assertNotEquals(first, question());

        answer(false);
        // A wrong answer above zero costs 10 points.
        assertEquals(points - 10, WorkoutScreen.score);
        assertEquals(1, WorkoutScreen.incorrectCount);
        assertEquals(0, (int) get("confidenceLevel"));
        assertEquals(needle, this.<Sprite>get("needleSprite").getX(), 0.01);
        assertTrue(shows(pointers[1], app.game().commonAtlas.findRegion("workout_question_pointer_wrong")));
        assertTrue(shown().contains("- 10.0"));
    }

    @Test
    public void helpShowsInstructionsAndPausesTheClockUntilClosed() throws Exception {
        open(0);
        app.frames(1000);
        shown();
        // Five seconds inside help move the countdown by at most one second, so the clock pauses
        // while help is open.
        int before = seconds(timer());
        tap("helpPos", "helpButtonSprite");
        List<String> s = shown();
        assertTrue(s.contains("Instructions"));
        assertTrue(s.contains("2. Each level has 20 questions."));
        app.frames(5000);
        tap("helpBackPos", "backSprite");
        shown();
        assertTrue(before - seconds(timer()) <= 1);

        tap("helpPos", "helpButtonSprite");
        // Back with help open closes help and stays in the level.
        app.back();
        assertTrue(app.screen() instanceof WorkoutScreen);
        s = shown();
        assertFalse(s.contains("Instructions"));
        assertTrue(s.contains("Score : 0"));
    }

    @Test
    public void menuButtonAndBackKeyLeaveTheLevelAddingTheScoreToTheTotal() throws Exception {
        open(0);
        answer(true);
        int first = WorkoutScreen.score;
        TextureRegion needle = this.<TextureAtlas>get("atlas").findRegion("needle");
        tap("menuButtonPos", "menuBackSprite");
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Leaving disposes the screen's atlas texture and adds the level score to the stored
        // total.
        assertTrue(needle.getTexture().disposed);
        assertEquals(first, app.prefs().getInt(app.game().totalScoreKey, 0));

        play(0);
        answer(true);
        int second = WorkoutScreen.score;
        app.back();
        assertTrue(app.screen() instanceof MainMenuScreen);
        // The stored total accumulates across visits: first + second.
        assertEquals(first + second, app.prefs().getInt(app.game().totalScoreKey, 0));
    }

    @Test
    public void lastAnswerOpensResultsStoresBestAndBackGoesToMenu() throws Exception {
        open(0);
        // One wrong answer and then 19 right ones end the level; results show at once, but input
        // stays off while the board slides in.
        answer(false);
        for (int k = 1; k < 20; k++) answer(true);
        assertTrue(WorkoutScreen.showingResults);
        assertFalse(WorkoutScreen.resultInputEnabled);
        int score = WorkoutScreen.score;
        // a tap on an answer box while the board slides in answers nothing
        answer(true);
        assertEquals(score, WorkoutScreen.score);
        // These frames finish the slide and enable input.
        app.frames(600);
        assertTrue(WorkoutScreen.resultInputEnabled);
        List<String> s = shown();
        assertTrue(s.containsAll(Arrays.asList("Correct    19", "Incorrect  1", "Score  " + score, "Time    00:02s")));
        // The best is stored under levelScoreKeyPrefix plus the zero-based index.
        assertEquals(score, app.prefs().getInt(app.game().levelScoreKeyPrefix + "0", 0));
        // signed out: nothing is submitted yet
        assertFalse(calls.toString().contains("submitScore"));
        assertFalse(app.prefs().getBoolean(app.game().leaderboardSubmittedKey, false));

        tap("backButtonPos", "resultBackSprite");
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals(score, app.prefs().getInt(app.game().totalScoreKey, 0));
    }

    @Test
    public void timeLimitEndsTheLevelWithTheBonusAndKeepsAHigherBest() throws Exception {
        open(0, 724, 671);
        // With no answers, the countdown reaches 00:00 after 60 seconds and the level ends on the
        // time bonus alone, score 10; that is below the stored 724, which is kept.
        app.frames(58000);
        shown();
        assertEquals("00:01", timer());
        app.frames(2000);
        assertTrue(font(app.game().timerFont).texts.contains("00:00"));
        assertTrue(WorkoutScreen.showingResults);
        app.frames(600);
        assertTrue(shown().containsAll(Arrays.asList("Correct    0", "Score  10", "Time    01:00s")));
        assertEquals(724, app.prefs().getInt(app.game().levelScoreKeyPrefix + "0", 0));

        // stars after the level: 724 is two stars on level 1 (next stays locked), 671 three on level 2
        tap("backButtonPos", "resultBackSprite");
        MainGame g = app.game();
        assertTrue(shows(g.levelStarSprites[0], g.atlas.findRegion("workout_levels_2_star")));
        assertTrue(shows(g.levelStarSprites[1], g.atlas.findRegion("workout_levels_3_star")));
        assertTrue(app.prefs().getBoolean(g.levelLockKey + "1", false));
        assertFalse(app.prefs().getBoolean(g.levelLockKey + "2", true));
    }

    @Test
    public void resultsShareAndInviteButtons() throws Exception {
        open(0);
        answerAll();
        app.frames(600);
        int score = WorkoutScreen.score;
        // Facebook sharing goes through the bridge, so the proxy log shows it, while Google Plus
        // sharing starts an activity whose text joins the same two sentences with a line
        // separator.
        tap("facebookPos", "facebookIconSprite");
        assertTrue(calls.contains("shareOnFacebook[Workout - Cleared Level 1., Score " + score + ".]"));
        tap("facebookInvitePos", "facebookInviteSprite");
        assertTrue(calls.contains("inviteFacebookFriends"));
        tap("googlePlusPos", "googlePlusSprite");
        assertEquals("Workout - Cleared Level 1." + System.lineSeparator() + "Score " + score + ".", sharedText());
        tap("googleInvitePos", "googleInviteSprite");
        assertTrue(sharedText().contains(app.launcher.getPackageName()));
    }

    @Test
    public void rankLineSignsInSubmitsShowsTheRankAndLaterEndsRefreshFirst() throws Exception {
        open(0);
        answerAll();
        app.frames(600);
        assertTrue(shown().contains("Check your global rank"));
        // While signed out, the first touch only signs in.
        tapRankLine();
        assertTrue(app.launcher.isSignedIn());

        // signed in, no rank yet: the line submits the score; it reads "Fetching" until the rank loads
        GridPoint2 min = get("globalRankLinePos"), max = get("globalRankLineEnd");
        // Two getChildAt(0) steps reach the FrameLayout built in onCreate and then the game view
        // beneath the banner.
        View view = ((ViewGroup) ((ViewGroup) app.launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // World y grows upward in a 1920x1080 space while view y grows downward, so x scales by
        // width/1920 and y becomes (1080 - y) scaled by height/1080; world y 900 maps to 180/1080
        // of the view height.
        float x = (min.x + max.x) / 2f * view.getWidth() / 1920f, y = (1080 - (min.y + max.y) / 2f) * view.getHeight() / 1080f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        int score = WorkoutScreen.score;
        assertTrue(calls.contains("submitScore[Workout, null, 1, " + score + "]"));
        assertTrue(app.prefs().getBoolean(app.game().leaderboardSubmittedKey, false));
        // the submission's answer arrives, the rank is asked for, and a frame is drawn before it loads
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Only rankFont is cleared and a single frame rendered, so the Fetching text is caught
        // before later frames load the rank.
        font(app.game().rankFont).texts.clear();
        app.game().render();
        assertTrue(font(app.game().rankFont).texts.contains("Fetching your global rank ..."));
        assertTrue(shown().contains("Your global rank is 1"));

        tap("facebookPos", "facebookIconSprite");
        // Once known, the rank is appended to the Facebook text.
        assertTrue(calls.contains("shareOnFacebook[Workout - Cleared Level 1., Score " + score + ". Global Rank - 1.]"));
        // With a rank shown, the rank line, the leaderboard button and the controller button each
        // open the leaderboards activity.
        for (Runnable touch : new Runnable[]{this::tapRankLine,
                () -> tap("leaderboardPos", "leaderboardSprite"), () -> tap("controllerPos", "controllerSprite")}) {
            touch.run();
            assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
                    shadowOf(app.launcher).getNextStartedActivity().getAction());
        }

        tap("playAgainPos", "playAgainSprite");
        app.frames(600);
        calls.clear();
        answerAll();
        // After play again, finishing the level calls refreshLeaderboard before submitScore; other
        // bridge calls are filtered out before the comparison.
        calls.removeIf(c -> !c.startsWith("refreshLeaderboard") && !c.startsWith("submitScore"));
        assertEquals(Arrays.asList("refreshLeaderboard[Workout]", "submitScore[Workout, null, 1, " + WorkoutScreen.score + "]"), calls);
    }

    @Test
    public void playAgainSlidesTheBoardOutAndStartsTheLevelAfresh() throws Exception {
        open(0);
        answer(false);
        for (int k = 1; k < 20; k++) answer(true);
        app.frames(600);
        List<List<Integer>> old = new ArrayList<>();
        // The first two operands of each old problem, in order, are kept to show that play again
        // draws a new set.
        for (MathProblem p : this.<List<MathProblem>>get("questions")) old.add(Arrays.asList(p.getOperands()[0], p.getOperands()[1]));
        // The needle starts 14 to the left of confidencePos, and play again returns it there.
        float needleStart = this.<GridPoint2>get("confidencePos").x - 14;
        tap("playAgainPos", "playAgainSprite");
        assertFalse(WorkoutScreen.resultInputEnabled);
        app.frames(600);
        assertFalse(WorkoutScreen.showingResults);
        assertEquals(0, WorkoutScreen.score + WorkoutScreen.correctCount + WorkoutScreen.incorrectCount);
        List<MathProblem> fresh = get("questions");
        assertEquals(20, fresh.size());
        List<List<Integer>> now = new ArrayList<>();
        for (MathProblem p : fresh) now.add(Arrays.asList(p.getOperands()[0], p.getOperands()[1]));
        assertNotEquals(old, now);
        for (Sprite p : this.<Sprite[]>get("questionPointers")) {
            assertTrue(shows(p, app.game().commonAtlas.findRegion("workout_question_pointer")));
        }
        assertEquals(needleStart, this.<Sprite>get("needleSprite").getX(), 0.01);
        List<String> s = shown();
        // After the slide, the clock reads 00:59, the score is 0, and the first drawn question is
        // the first in the list.
        assertTrue(s.contains("00:59"));
        assertTrue(s.contains("Score : 0"));
        assertEquals(solve(question()), fresh.get(0).getAnswer());
    }

    @Test
    public void wrongAnswerAtZeroCostsNothingAndSlowRightAnswersEarnTheFloor() throws Exception {
        open(0);
        // The score floor: a wrong answer at zero stays at zero and shows no - 10.0.
        answer(false);
        assertEquals(0, WorkoutScreen.score);
        assertEquals(1, WorkoutScreen.incorrectCount);
        assertFalse(shown().contains("- 10.0"));
        // After 7 seconds, 30*(2 - 7/4) = 7.5 is below the floor, so 10 is awarded.
        app.frames(7000);
        answer(true);
        assertEquals(10, WorkoutScreen.score);
        assertTrue(shown().contains("+ 10.0"));
    }
}
