/*
 * Runs the game's main menu as a screen that is also its own input processor. touchDown only marks
 * a button as pressed, and touchUp unprojects the point with the camera and passes it through a
 * chain of static flags (rating dialog, about page, level board, settings panel) to exactly one
 * handler. draw paints either the menu or the about page, then at most one overlay per frame.
 * Overlays slide in and out on Universal Tween Engine timelines held in four TweenManager fields.
 * Level locks, star scores and the sound and notification switches persist in a libGDX Preferences
 * store, and purchases, sign-in, sharing, analytics and reminders go through the AppBridge field.
 * show must run before draw or any touch, because it builds the camera, seeds preferences and
 * creates the sprites.
 */
package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector3;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.telvirix.AppBridge;
import com.lanvaren.SpriteAccessor;
import com.melratro.screens.MainGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The six flags below are static, so they are shared by every instance and outlive any one screen.
 * dispose sets all six back to false, so the next MainMenuScreen starts with no overlay open.
 */
public class MainMenuScreen extends BaseScreen implements InputProcessor {
    /**
     * Set in show from platform.shouldAskForRating(). While it is true, handleStartTouch sends
     * every release to handleRatingTouch and no other handler, and BACK only postpones the rating.
     */
    static boolean ratingShown;
    /**
     * Gates touch routing to the level board. While it is true, touchDown presses level buttons
     * and touchUp goes to handleLevelTouch. hideLevelBoard clears it, and so does the board's
     * Settings button.
     */
    static boolean levelsOpen;
    /**
     * A draw flag: while it is true, draw advances levelTweens and paints the board. It wins
     * draw's overlay chain over every other flag.
     */
    static boolean levelBoardShown;
    /**
     * Nothing in the shown code sets this to true. When it is true, it blocks the main-menu button
     * tests in handleStartTouch and makes draw paint the game-types board.
     */
    private static boolean gameTypesShown;
    /**
     * Controls drawing of the settings panel and advancing of settingsTweens. It is paired with
     * settingsActive, which controls touches, so the panel can stay visible while it slides out
     * without reacting to taps.
     */
    static boolean settingsShown;
    static boolean settingsActive;

    /**
     * The completion callbacks are static instances shared by every screen. Each is attached to
     * one show or hide timeline and fires on TweenCallback.COMPLETE only.
     */
    private static TweenCallback levelsOpenCallback = new LevelsOpenListener();
    private static TweenCallback levelBoardHiddenCallback = new LevelBoardHiddenListener();
    private static TweenCallback settingsOpenCallback = new SettingsActiveListener();
    private static TweenCallback settingsHiddenCallback = new SettingsHiddenListener();
    private static TweenCallback ratingHiddenCallback = new RatingHiddenListener();

    // ------------------------ member variables ------------------------

    private OrthographicCamera camera;
    /**
     * Seconds accumulated by draw while timerRunning is true. It is reset to 0 when promptInterval
     * is reached.
     */
    private float elapsed;
    /**
     * Delay in seconds after resume before draw refreshes the sign-in label. At about 60 frames
     * per second that is roughly 120 frames.
     */
    private float promptInterval = 2;
    /**
     * selectedLevel is set by findLevelAt on release, and pressedLevel by pressLevelAt on
     * touch-down. Both start at 0, so resetting levelButtons[pressedLevel] touches button 0 if
     * nothing was pressed. unlockedLevel is the last unlocked index. Example: keys 0 to 2 unlocked
     * and key 3 locked give 2, so the toast asks to clear level 3, which is the 1-based heading of
     * index 2.
     */
    private int selectedLevel, pressedLevel, unlockedLevel;
    /**
     * Set by handleStartTouchDown to show a pressed icon, and all cleared at the start of every
     * handleStartTouch. At most one is true at a time, because touch-down sets only the first
     * button hit.
     */
    private boolean startPressed,leaderboardPressed,settingsPressed;
    /**
     * Set by resume and cleared by draw after promptInterval seconds.
     */
    private boolean timerRunning;
    /**
     * Instance flag for the about page. handleStartTouch checks it before levelsOpen and
     * settingsActive, so touches go to handleAboutTouch even though settingsActive may still be
     * true.
     */
    private boolean aboutShown;
    /**
     * One manager per overlay. draw calls update() only on the manager whose flag wins its chain,
     * so a timeline in another manager stays frozen until that overlay is drawn again.
     */
    private TweenManager levelTweens = new TweenManager();
    private TweenManager gameTypeTweens = new TweenManager();
    private TweenManager settingsTweens = new TweenManager();
    private TweenManager ratingTweens = new TweenManager();
    /**
     * The current label of the sign-in button. handleSettingsTouch compares it with the two labels
     * below using equals(), so it must hold one of them.
     */
    private String signButtonText = "Sign-In";
    private String signInLabel = "Sign-In";
    private String signOutLabel = "Sign-Out";

    /**
     * A single GlyphLayout reused for every text measurement. Each setText overwrites width and
     * height, so a value has to be read before the next setText.
     */
    private GlyphLayout layout = new GlyphLayout();
    /**
     * Persistent store named "My_state" that holds the sound, notification, first-run, rating,
     * level-lock and score keys.
     */
    private Preferences prefs = Gdx.app.getPreferences("My_state");

    /**
     * Bridge to platform services. dispose sets it to null, so no method that calls it may run
     * after dispose.
     */
    private AppBridge platform;

    // ------------------------ constructor ------------------------

    public MainMenuScreen(AppBridge platform, MainGame mainGame) {
        // The assets object read throughout is not declared in this class, so it comes from
        // BaseScreen.
        super(mainGame);
        this.platform = platform;
    }

    /**
     * Tests the dialog's back button first, then buttons 0, 1 and 2 in that order, using the
     * positions from layoutRatingButtons; the first hit wins. Back and Later both postpone the
     * prompt and slide the dialog out. The rate-now and feedback branches leave the dialog in
     * place.
     */
    private void handleRatingTouch(float x, float y) {
        if (hitTestSprite(x, y, assets.ratingBackPos, assets.ratingBackSprite)) {
            playClickSound();
            animateRatingOut();
            platform.postponeRating();
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[0], assets.ratingButtons[0])) {
            platform.trackEvent("Rating screen rate now button clicked");
            playClickSound();
            // Builds the store page address from the package name reported by the platform.
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + platform.getPackageName());
             platform.setRated();
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[1], assets.ratingButtons[1])) {
            platform.trackEvent("Rating screen Feedback button clicked");
            playClickSound();
            platform.sendEmail("Feedback - Maths Games");
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[2], assets.ratingButtons[2])) {
            platform.trackEvent("Rating screen Later button clicked");
            playClickSound();
            platform.postponeRating();
            animateRatingOut();
        }
    }

    /**
     * Stops and removes every tween in the given manager. A null manager is skipped.
     */
    private void clearTweens(TweenManager tweenManager) {
        if (tweenManager != null) {
            tweenManager.killAll();
        }
    }

    /**
     * Each call ends with prefs.flush(); initPrefs writes the lock keys with prefs.putBoolean(key,
     * value) and calls prefs.flush() once after the loop.
     */
    private void savePref(String key, boolean value) {
        prefs.putBoolean(key, value);
        prefs.flush();
    }

    /**
     * The edges are inclusive, and sprite.getWidth() and sprite.getHeight() are added to position's x and y.
     * Example: position {100,200}, width 50, height 40 hit when 100<=x<=150 and 200<=y<=240. The area
     * follows the position array, not wherever the sprite is drawn at that moment.
     */
    private boolean hitTestSprite(float x, float y, int[] position, Sprite sprite) {
        return x >= position[0] && x <= position[0] + sprite.getWidth() && y >= position[1] && y <= position[1] + sprite.getHeight();
    }

    /**
     * Unlike hitTestSprite, both arrays are absolute corners, not a position plus a size. Example:
     * origin {390,81} and bounds {690,200} hit when 390<=x<=690 and 81<=y<=200.
     */
    private boolean hitTestBounds(float x, float y, int[] origin, int[] bounds) {
        return x >= origin[0] && x <= bounds[0] && y >= origin[1] && y <= bounds[1];
    }

    /**
     * Back restores settingsShown so draw shows the panel again, and sets visibility back to
     * true, reversing the About us button.
     */
    private void handleAboutTouch(float x, float y) {
        if(hitTestSprite(x, y, assets.aboutBackPos, assets.aboutBackSprite)) {
            playClickSound();
            aboutShown = false;
            settingsShown = true;
            // Turns the ad banner back on, since the About us button in handleSettingsTouch turned
            // it off.
            platform.setAdBannerShown(true);
        } else if(hitTestSprite(x, y, assets.aboutInvitePos, assets.aboutInviteSprite)) {
            platform.trackEvent("About Us Screen App Invite");
            playClickSound();
            platform.inviteFacebookFriends();
        } else if(hitTestSprite(x, y, assets.aboutPlusPos, assets.aboutPlusSprite)) {
            platform.trackEvent("About Us Screen Google Plus Clicked");
            playClickSound();
            platform.shareOnGooglePlus("Test Google Plus Share Msg");
        } else if(hitTestSprite(x, y, assets.aboutGoogleInvitePos, assets.aboutGoogleInviteSprite)) {
            platform.trackEvent("About Us Screen Google App Invite Clicked");
            playClickSound();
            platform.inviteGoogleFriends();
        } else if(hitTestBounds(x, y, assets.reachUsPos, assets.reachUsBounds)) {
            platform.trackEvent("About Us Screen Reach us Clicked");
            playClickSound();
            platform.sendEmail("Hello");
        }
    }

    /**
     * Reached only while settingsActive is true and no earlier case in handleStartTouch has
     * matched. The panel's back button is tested first, then each item at the positions computed
     * by layoutSettingsButtons.
     */
    private void handleSettingsTouch(float x, float y) {
        if (hitTestSprite(x, y, assets.settingsBackPos, assets.settingsBackSprite)) {
            playClickSound();
            hideSettingsPanel();
        } else if (hitTestSprite(x, y, assets.soundPos, assets.soundSprite)) {
            // The toggle is written and flushed before playClickSound reads the key. Switching
            // sound on therefore clicks, and switching it off stays silent.
            savePref(assets.soundKey, !hasPreference(assets.soundKey));
            playClickSound();

            // Re-reads the stored value, not the value computed above, to pick the on or off icon
            // region.
            if (hasPreference(assets.soundKey)) {
                platform.trackEvent("Setting screen Sound On");
                assets.soundSprite.setRegion(assets.atlas.findRegion("setting_sound_on"));
            } else {
                platform.trackEvent("Setting screen Sound Off");
                assets.soundSprite.setRegion(assets.atlas.findRegion("setting_sound_off"));
            }
        } else if (hitTestSprite(x, y, assets.notificationPos, assets.notificationSprite)) {
            // Same pattern as the sound toggle: negate the stored value, flush, then pick the icon
            // from the new value.
            savePref(assets.notificationKey, !hasPreference(assets.notificationKey));
            playClickSound();
            if (hasPreference(assets.notificationKey)) {
                platform.trackEvent("Setting screen Notification On");
                assets.notificationSprite.setRegion(assets.atlas.findRegion("setting_notification_on"));
            } else {
                platform.trackEvent("Setting screen Notification Off");
                assets.notificationSprite.setRegion(assets.atlas.findRegion("setting_notification_off"));
            }
        } else if (hitTestSprite(x, y, assets.sharePos, assets.shareSprite)) {
            platform.sendFacebookGameRequest();
            playClickSound();
        } else if (hitTestSprite(x, y, assets.adsPos, assets.adsSprite)) {
            platform.trackEvent("Setting screen Ads free clicked");
            playClickSound();
            // Starts the purchase flow only when "remove_ads" is not owned; otherwise only a toast
            // is shown.
            if (!platform.isPurchased("remove_ads")) {
                platform.buyRemoveAds();
            } else {
                platform.showToast("Hurray!! your game is already Ad free ");
            }
        } else if (hitTestSprite(x, y, assets.premiumPos, assets.premiumSprite)) {
            platform.trackEvent("Setting screen Premium clicked");
            playClickSound();
            platform.buyPremium();
        } else if (hitTestSprite(x, y, assets.rateUsPos, assets.rateUsSprite)) {
            platform.trackEvent("Setting screen Rate us clicked");
            playClickSound();
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + platform.getPackageName());
        } else if (hitTestSprite(x, y, assets.googlePos, assets.googleSprite)) {
            System.out.println("- - - in handleTouch - - - isGoogleSignedIn  : " + platform.isSignedIn());
            // The label decides the action. Sign-in does not change the label here; it is
            // refreshed by updateSignButton when the panel next opens or after the resume timer
            // runs out. Sign-out sets the label back at once.
            if (signButtonText.equals(signInLabel)) {
                platform.trackEvent("Setting screen google Sign-in clicked");
                platform.signIn();
            } else if (signButtonText.equals(signOutLabel)) {
                platform.trackEvent("Setting screen google Sign-out clicked");
                platform.signOut();
                signButtonText = signInLabel;
            }
            playClickSound();
        } else if (hitTestSprite(x, y, assets.aboutUsPos, assets.aboutUsSprite)) {
            playClickSound();
            platform.trackEvent("Setting screen About us button clicked");
            // Swaps to the about page. settingsShown is cleared so draw stops painting the panel,
            // but settingsActive is left as it was.
            aboutShown = true;
            settingsShown = false;
            platform.setAdBannerShown(false);
        }
    }

    /**
     * Runs on every release. It first restores the idle icon of whichever main button touch-down
     * pressed, then routes the point.
     */
    private void handleStartTouch(int p_x, int p_y) {
        Vector3 touch = new Vector3(p_x, p_y, 0);
        // Converts screen pixels, with y growing downward, into the camera's virtual coordinates
        // with y growing upward, the same space the stored positions use.
        camera.unproject(touch);
        if(startPressed) {
            assets.startButtonSprite.setRegion(assets.atlas.findRegion("start_screen_icon_unpressed"));
        } else if(settingsPressed) {
            assets.settingsSprite.setRegion(assets.atlas.findRegion("start_screen_icon_unpressed"));
        } else if(leaderboardPressed) {
            assets.leaderboardSprite.setRegion(assets.atlas.findRegion("start_screen_icon_unpressed"));
        }
        startPressed = false;
        settingsPressed = false;
        leaderboardPressed = false;

        // The order of these tests decides priority. Because the Start test comes before
        // settingsActive, a tap on the Start button's area opens the level board even while the
        // settings panel is active, and it clears both settings flags.
        if(ratingShown) {
            handleRatingTouch(touch.x, touch.y);
        } else if(aboutShown) {
            handleAboutTouch(touch.x, touch.y);
        } else if(levelsOpen) {
            handleLevelTouch(touch.x, touch.y);
        } else if(!gameTypesShown && hitTestSprite(touch.x, touch.y, assets.startButtonPos, assets.startButtonSprite)) {
            playClickSound();
            settingsShown = false;
            settingsActive = false;
            showLevelBoard();
        } else if(settingsActive) {
            handleSettingsTouch(touch.x, touch.y);
        } else if(!gameTypesShown && hitTestSprite(touch.x, touch.y, assets.leaderboardPos, assets.leaderboardSprite)) {
            playClickSound();
            // openLeaderboard submits the stored total score first, then the leaderboard is shown.
            openLeaderboard();
            settingsShown = false;
            settingsActive = false;
            platform.trackEvent("Workout LeaderBoard Game Controller Clicked in Start screen");
            platform.showLeaderboard();
        } else if(!gameTypesShown && hitTestSprite(touch.x, touch.y, assets.shareIconPos, assets.shareIconSprite)) {
            playClickSound();

            settingsShown = false;
            settingsActive = false;
            platform.sendFacebookGameRequest();
        } else if(!gameTypesShown && hitTestSprite(touch.x, touch.y, assets.settingsPos, assets.settingsSprite)) {
            platform.trackEvent("Start screen Setting clicked");
            playClickSound();
            // The label and all item positions are refreshed before showSettingsPanel, which
            // places and tweens the sprites from those positions.
            updateSignButton();
            layoutSettingsButtons();
            showSettingsPanel();
        } else if(!gameTypesShown && hitTestSprite(touch.x, touch.y, assets.moreAppsPos, assets.moreAppsSprite)) {
            platform.trackEvent("Start screen More Apps clicked");
            playClickSound();
            Gdx.net.openURI("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
            settingsShown = false;
            settingsActive = false;
        }
    }

    // The grid is always 4 rows of 5 buttons; the size arguments are not read.
    private void layoutLevelButtons(int rows, int cols, int origin_x, int origin_y) {
        // Margins of 45 from the left and 84 from the bottom and top inside the board.
        GridPoint2 start = new GridPoint2(45, 84);
        // Both gaps use integer division. Example: board width 700 and button width 100 give
        // (700-90-500)/4 = 27; board height 800 and button height 120 give (800-168-480)/3 = 50.
        GridPoint2 gap = new GridPoint2(((assets.levelBoardSprite.getRegionWidth() - start.x * 2 - assets.levelButtons[0].getRegionWidth() * 5) / 4),
                ((assets.levelBoardSprite.getRegionHeight() - start.y * 2 - assets.levelButtons[0].getRegionHeight() * 4) / 3));
        // Appends 20 positions in row-major order, so entry i*5+j lines up with level index i*5+j
        // in the button, heading, star and lock arrays.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 5; j++) {
                GridPoint2 position;
                if(j == 0 && i == 0) {
                    // Rows fill from the top: the first row's y is the board top minus 84, minus
                    // one button height, minus 20. Each later row drops by a button height plus
                    // gap.y.
                    position = new GridPoint2(start.x + origin_x, assets.levelBoardSprite.getRegionHeight() + origin_y - start.y - assets.levelButtons[0].getRegionHeight() - 20);
                } else {
                    // Example with origin (0,0), start (45,84), button 100x120, gap (27,50) and
                    // board height 800: column 2 of row 1 gives x 45+127*2 = 299 and y
                    // 800-84-120-20-170 = 406.
                    position = new GridPoint2(start.x + origin_x + (assets.levelButtons[0].getRegionWidth() + gap.x) * j,
                            assets.levelBoardSprite.getRegionHeight() + origin_y - start.y - assets.levelButtons[0].getRegionHeight() - 20 - (assets.levelButtons[0].getRegionHeight() + gap.y) * i);
                }
                assets.levelButtonPositions.add(position);
            }
        }
    }

    /**
     * Creates a new Random on each call and returns a value from 0 to size-1. A size of 0 makes
     * nextInt throw IllegalArgumentException, but pickRandomMessage passes at least 3.
     */
    private int randomIndex(int size) {
        Random rand = new Random();
        return rand.nextInt(size);
    }

    /**
     * Only changes pressed visuals; actions run on release in handleStartTouch. This method does
     * not check the rating, about or settings flags, so a main icon can look pressed under an
     * overlay until the finger lifts.
     */
    private void handleStartTouchDown(int p_x, int p_y) {
        Vector3 touchPoint = new Vector3(p_x, p_y, 0);
        if(touchPoint != null) {
            camera.unproject(touchPoint);
            if(levelsOpen) {
                pressLevelAt(touchPoint.x, touchPoint.y);
            } else if(hitTestSprite(touchPoint.x, touchPoint.y, assets.startButtonPos, assets.startButtonSprite)) {
                startPressed = true;
                assets.startButtonSprite.setRegion(assets.atlas.findRegion("start_screen_icon_pressed"));
            } else if(hitTestSprite(touchPoint.x, touchPoint.y, assets.settingsPos, assets.settingsSprite)) {
                settingsPressed = true;
                assets.settingsSprite.setRegion(assets.atlas.findRegion("start_screen_icon_pressed"));
            } else if(hitTestSprite(touchPoint.x, touchPoint.y, assets.leaderboardPos, assets.leaderboardSprite)) {
                leaderboardPressed = true;
                assets.leaderboardSprite.setRegion(assets.atlas.findRegion("start_screen_icon_pressed"));
            }
        }
    }

    /**
     * Idle art goes back onto the button pressed at touch-down before any test, so no button stays
     * pressed whatever the release hits.
     */
    private void handleLevelTouch(float x, float y) {
        assets.levelButtons[pressedLevel].setRegion(assets.atlas.findRegion("workout_levels_button_unpressed"));
        if(hitTestSprite(x, y, assets.levelBoardBackPos, assets.levelBoardBackSprite)) {
            playClickSound();
            hideLevelBoard();
            assets.levelButtons[pressedLevel].setRegion(assets.atlas.findRegion("workout_levels_button_unpressed"));
        } else if(findLevelAt(x, y)) {
            playClickSound();
            // A stored true means the level is locked. Locked levels from index 15 up open only
            // when "premium_pro" is owned, and otherwise start the purchase. Other locked levels
            // show a toast instead.
            if(prefs.getBoolean(assets.levelLockKey + Integer.toString(selectedLevel))) {
                if(selectedLevel >= 15) {
                    if(platform.isPurchased("premium_pro")) {
                        // Replaces this screen with a workout for the 0-based selectedLevel,
                        // sharing the same assets object.
                        ScreenManager.setScreen(new WorkoutScreen(platform, assets, selectedLevel));
                    } else {
                        platform.buyPremium();
                    }
                } else {
                    platform.showToast("Please clear" + " level " + (unlockedLevel+1) + " with 3 stars");
                }
            } else {
                ScreenManager.setScreen(new WorkoutScreen(platform, assets, selectedLevel));
            }
        } else {
            // Share, Settings and More Apps stay usable while the board is open, because draw
            // still paints those icons under it.
            if(hitTestSprite(x, y, assets.shareIconPos, assets.shareIconSprite)) {
                playClickSound();
                platform.sendFacebookGameRequest();
            } else if(hitTestSprite(x, y, assets.settingsPos, assets.settingsSprite)) {
                playClickSound();
                // Both board flags are cleared at once, with no slide-out, so the board disappears
                // in the same frame the settings panel starts to enter.
                levelsOpen = false;
                levelBoardShown = false;
                updateSignButton();
                layoutSettingsButtons();
                showSettingsPanel();
            } else if(hitTestSprite(x, y, assets.moreAppsPos, assets.moreAppsSprite)) {
                playClickSound();
                Gdx.net.openURI("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
            }
        }
    }

    /**
     * Linear scan that stops at the first hit and records it in selectedLevel. It needs
     * levelButtonPositions to hold at least levelButtons.length entries, or get(i) throws
     * IndexOutOfBoundsException.
     */
    private boolean findLevelAt(float x, float y) {
        boolean result = false;
        for(int i = 0; i < assets.levelButtons.length; i++) {
            if(hitTestSprite(x, y, new int[]{ assets.levelButtonPositions.get(i).x, assets.levelButtonPositions.get(i).y }, assets.levelButtons[i])) {
                selectedLevel = i;
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A missing firstTimeKey reads as false, so this block runs only on the first launch, or after
     * the store is cleared. The first three keys are flushed one by one by savePref; the rating
     * key and the 20 lock keys wait for the single flush at the end.
     */
    private void initPrefs() {
        if(!hasPreference(assets.firstTimeKey)) {
            savePref(assets.soundKey, true);
            savePref(assets.notificationKey, true);
            savePref(assets.firstTimeKey, true);
            prefs.putBoolean(assets.ratingKey, false);

            for(int i = 0; i < 20; i++) {
                // Only level 0 starts unlocked; levels 1 to 19 start locked.
                if(i == 0) {
                    prefs.putBoolean(assets.levelLockKey + Integer.toString(i), false);
                } else {
                    prefs.putBoolean(assets.levelLockKey + Integer.toString(i), true);
                }
            }
            prefs.flush();
        }
    }

    /**
     * Same hit scan as findLevelAt, but it stores the hit in pressedLevel and swaps in the pressed
     * art. Release undoes the art in handleLevelTouch or the BACK handler.
     */
    private boolean pressLevelAt(float x, float y) {
        boolean result = false;
        for(int i = 0; i < assets.levelButtons.length; i++) {
            if(hitTestSprite(x, y, new int[]{ assets.levelButtonPositions.get(i).x, assets.levelButtonPositions.get(i).y }, assets.levelButtons[i])) {
                pressedLevel = i;
                assets.levelButtons[i].setRegion(assets.atlas.findRegion("workout_levels_button_pressed"));
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Stops at the first locked key and stores the index before it. If key 0 is locked the result
     * is -1, and if no key is locked unlockedLevel keeps its earlier value.
     */
    private void findUnlockedLevel() {
        for(int i = 0; i < 20; i++) {
            if(prefs.getBoolean(assets.levelLockKey + Integer.toString(i))) {
                unlockedLevel = i-1;
                break;
            }
        }
    }

    /**
     * Builds a list of two-string messages, with a fourth entry only when "remove_ads" is owned,
     * then picks one. Example: with the purchase the list has 4 entries and each is returned with
     * equal chance.
     */
    private String[] pickRandomMessage() {
        String[] contents = new String[2];
        List<String[]> list = new ArrayList<String[]>();
        if(platform.isPurchased("remove_ads")) {
            contents[0] = "No Ads for you";
            contents[1] = "Enjoy playing Ads free version";
            list.add(contents);
        }
        list.add(new String[]{ "Welcome Back", "Welcome Back to Maths Games. We Missed you a lot !!!" });
        list.add(new String[]{ "Practice makes you perfect !", "Time to practice again." });
        list.add(new String[]{ "Play and check your Rank", "Have you improved your rank ?" });
        // The shuffle and the random index are each random on their own, so the pick stays
        // uniform.
        Collections.shuffle(list);
        return list.get(randomIndex(list.size()));
    }

    private void showLevelBoard() {
        levelBoardShown = true;
        float[] lockPos = new float[2];
        int i = 0;
        for(GridPoint2 pos : assets.levelButtonPositions) {
            // Each sprite's setPosition() gets its resting y minus screenHeight, and its tween targets the
            // resting y. levelBoardShown is set before this so draw shows the board from the
            // first frame.
            assets.levelButtons[i].setPosition(pos.x, pos.y - assets.screenHeight);
            assets.levelHeadingSprites[i].setPosition(pos.x + (assets.levelButtons[i].getRegionWidth())/2 - assets.levelHeadingSprites[i].getRegionWidth()/2, pos.y - assets.screenHeight + 70);
            assets.levelStarSprites[i].setPosition(pos.x + assets.levelButtons[i].getRegionWidth()/2 - assets.levelStarSprites[i].getRegionWidth()/2, pos.y - assets.screenHeight + 10);

            // Locks for levels 0 to 14 sit 5 inside the button's top-right corner. The premium
            // badges for 15 to 19 stick out 30 to the right and 15 above it.
            if(i < 15) {
                lockPos[0] = pos.x + assets.levelButtons[i].getRegionWidth() - assets.lockSprites[i].getRegionWidth() - 5;
                lockPos[1] = pos.y + assets.levelButtons[i].getRegionHeight() - assets.lockSprites[i].getRegionHeight() - 5;
            } else {
                lockPos[0] = pos.x + assets.levelButtons[i].getRegionWidth() - assets.lockSprites[i].getRegionWidth() + 30;
                lockPos[1] = pos.y + assets.levelButtons[i].getRegionHeight() - assets.lockSprites[i].getRegionHeight() + 15;
            }

            assets.lockSprites[i].setPosition(lockPos[0], lockPos[1] - assets.screenHeight);

            // Each level gets its own parallel timeline. The button, heading, stars and lock rise
            // together over 0.41 s with a Back.OUT overshoot, keeping their offsets of 70 and 10
            // above the button's y.
            Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(assets.levelButtons[i], 3, 0.41f)
                            .target(pos.x, pos.y).ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.levelHeadingSprites[i], 3, 0.41f)
                            .target(pos.x + (assets.levelButtons[i].getRegionWidth())/2 - assets.levelHeadingSprites[i].getRegionWidth()/2, pos.y + 70)
                            .ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.levelStarSprites[i], 3, 0.41f)
                            .target((pos.x + (assets.levelButtons[i].getRegionWidth())/2 - assets.levelStarSprites[i].getRegionWidth()/2), pos.y + 10)
                            .ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.lockSprites[i], 3, 0.41f)
                            .target(lockPos[0], lockPos[1]).ease(Back.OUT.s(1.0f)))
                    .end()
                    .start(levelTweens);
            i++;
        }
        // The board and its back button start a full screen height below their places. Only this
        // timeline carries levelsOpenCallback, and every timeline here lasts 0.41 s and starts in
        // the same call, so the callback fires as the whole board lands.
        assets.levelBoardSprite.setPosition(assets.levelBoardPos[0], -assets.screenHeight);
        assets.levelBoardBackSprite.setPosition(assets.levelBoardBackPos[0], assets.levelBoardBackPos[1] - assets.screenHeight);
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(assets.levelBoardSprite, 3, 0.41f)
                        .target(assets.levelBoardPos[0], assets.levelBoardPos[1]).ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.levelBoardBackSprite, 3, 0.41f)
                        .target(assets.levelBoardBackPos[0], assets.levelBoardBackPos[1]).ease(Back.OUT.s(1.0f)))
                .end().setCallback(levelsOpenCallback)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .start(levelTweens);
    }

    /**
     * levelsOpen is cleared first, so touches during the exit go to the main menu, not the board.
     * levelBoardShown is left set because draw calls levelTweens.update() only while it is true;
     * clearing it here would stop the exit tweens mid-way.
     */
    private void hideLevelBoard() {
        levelsOpen = false;

        int i = 0;
        for(GridPoint2 pos : assets.levelButtonPositions) {
            // The lock offsets are recomputed with the same rules as in showLevelBoard, so each
            // lock leaves from where it came to rest.
            float[] lockPos = new float[2];
            if(i < 15) {
                lockPos[0] = pos.x + assets.levelButtons[i].getRegionWidth() - assets.lockSprites[i].getRegionWidth() - 5;
                lockPos[1] = pos.y + assets.levelButtons[i].getRegionHeight() - assets.lockSprites[i].getRegionHeight() - 5;
            } else {
                lockPos[0] = pos.x + assets.levelButtons[i].getRegionWidth() - assets.lockSprites[i].getRegionWidth() + 30;
                lockPos[1] = pos.y + assets.levelButtons[i].getRegionHeight() - assets.lockSprites[i].getRegionHeight() + 15;
            }

            // Back.IN pulls each sprite slightly up before it drops a full screen height below its
            // resting place.
            Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(assets.levelButtons[i], 3, 0.41f)
                            .target(pos.x, pos.y - assets.screenHeight).ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.levelHeadingSprites[i], 3, 0.41f)
                            .target(pos.x + (assets.levelButtons[i].getRegionWidth())/2 - assets.levelHeadingSprites[i].getRegionWidth()/2, pos.y - assets.screenHeight + 70)
                            .ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.levelStarSprites[i], 3, 0.41f)
                            .target((pos.x + (assets.levelButtons[i].getRegionWidth())/2 - assets.levelStarSprites[i].getRegionWidth()/2), pos.y - assets.screenHeight + 10)
                            .ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.lockSprites[i], 3, 0.41f)
                            .target(lockPos[0], lockPos[1] - assets.screenHeight).ease(Back.IN.s(1.0f)))

                    .end()
                    .start(levelTweens);
            i++;
        }
        // levelBoardHiddenCallback runs when the board finishes dropping. Until then
        // levelBoardShown keeps draw advancing these tweens.
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(assets.levelBoardSprite, 3, 0.41f)
                        .target(assets.levelBoardPos[0], -assets.screenHeight).ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.levelBoardBackSprite, 3, 0.41f)
                        .target(assets.levelBoardBackPos[0], assets.levelBoardBackPos[1] - assets.screenHeight).ease(Back.IN.s(1.0f)))
                .end().setCallback(levelBoardHiddenCallback)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .start(levelTweens);
    }

    /**
     * The null check on backgroundSprite means the sprites and fixed positions are built once and
     * reused by later instances that share the same assets. The star section after the block runs
     * on every show.
     */
    private void loadAssets() {
        if(assets.backgroundSprite == null) {
            assets.backgroundSprite = new Sprite(assets.atlas.findRegion("background"));

            assets.startButtonSprite = new Sprite(assets.atlas.findRegion("start_screen_icon_unpressed"));
            assets.settingsSprite = new Sprite(assets.atlas.findRegion("start_screen_icon_unpressed"));
            assets.leaderboardSprite = new Sprite(assets.atlas.findRegion("start_screen_icon_unpressed"));

            assets.startImageSprite = new Sprite(assets.atlas.findRegion("image_start"));
            assets.leaderboardImageSprite = new Sprite(assets.atlas.findRegion("image_leaderboard"));
            assets.settingsImageSprite = new Sprite(assets.atlas.findRegion("image_settings"));

            assets.gameTypesBoard = new Sprite(assets.atlas.findRegion("game_types_board"));
            assets.gameTypesBack = new Sprite(assets.atlas.findRegion("back"));

            assets.aboutBackSprite = new Sprite(assets.atlas.findRegion("back"));

            // Locks for levels below 15 use the lock art, and the rest use the premium badge. All
            // are tilted 12 degrees.
            for(int i = 0; i < assets.lockSprites.length; i++) {
                if(i < 15) {
                    assets.lockSprites[i] = new Sprite(assets.atlas.findRegion("lock"));
                    assets.lockSprites[i].setRotation(12);
                } else {
                    assets.lockSprites[i] = new Sprite(assets.atlas.findRegion("premium"));
                    assets.lockSprites[i].setRotation(12);
                }
            }
            assets.premiumBadgeSprite = new Sprite(assets.atlas.findRegion("premium"));
            assets.premiumBadgeSprite.setRotation(12);

            assets.headingSprite = new Sprite(assets.atlas.findRegion("maths_games_heading"));
            assets.shareIconSprite = new Sprite(assets.atlas.findRegion("icon_share"));
            assets.aboutInviteSprite = new Sprite(assets.atlas.findRegion("icon_facebook_app_invite"));
            assets.aboutPlusSprite = new Sprite(assets.atlas.findRegion("icon_google_plus_post"));
            assets.aboutGoogleInviteSprite = new Sprite(assets.atlas.findRegion("icon_google_app_invite"));
            assets.moreAppsSprite = new Sprite(assets.atlas.findRegion("icon_moreapps"));
            assets.levelBoardSprite = new Sprite(assets.atlas.findRegion("workout_level_board"));

            assets.settingsBoard = new Sprite(assets.atlas.findRegion("setting_board"));
            assets.settingsBackSprite = new Sprite(assets.atlas.findRegion("back"));
            // Rotated 180 degrees, unlike the other back sprites made from the same region.
            assets.settingsBackSprite.rotate(180);

            assets.soundSprite = new Sprite(assets.atlas.findRegion("setting_sound_on"));
            assets.notificationSprite = new Sprite(assets.atlas.findRegion("setting_notification_on"));
            assets.shareSprite = new Sprite(assets.atlas.findRegion("setting_share"));
            assets.adsSprite = new Sprite(assets.atlas.findRegion("setting_no_ads"));
            assets.rateUsSprite = new Sprite(assets.atlas.findRegion("setting_rate_us"));
            assets.googleSprite = new Sprite(assets.atlas.findRegion("setting_google_button"));
            assets.aboutUsSprite = new Sprite(assets.atlas.findRegion("setting_about_us"));
            assets.premiumSprite = new Sprite(assets.atlas.findRegion("setting_premium"));

            for(int i = 0; i < assets.levelButtons.length; i++) {
                assets.levelButtons[i] = new Sprite(assets.atlas.findRegion("workout_levels_button_unpressed"));
                assets.levelHeadingSprites[i] = new Sprite(assets.atlas.findRegion("workout_level_" + (i+1) + "_heading"));
            }
            assets.levelBoardBackSprite = new Sprite(assets.atlas.findRegion("back"));

            // Centers the heading horizontally. Example: screenWidth 720 and heading width 400
            // give x 160, at a fixed y of 978.
            assets.headingPos[0] = assets.screenWidth / 2 - assets.headingSprite.getRegionWidth() / 2;
            assets.headingPos[1] = 978;

            // The back button sits 30 in from the board's left and top edges.
            assets.levelBoardBackPos[0] = assets.levelBoardPos[0] + 30;
            assets.levelBoardBackPos[1] = assets.levelBoardPos[1] + assets.levelBoardSprite.getRegionHeight() - assets.levelBoardBackSprite.getRegionHeight() - 30;

            assets.gameTypesBackPos[0] = assets.basePosition[0] + 30;
            assets.gameTypesBackPos[1] = assets.basePosition[1] + assets.gameTypesBoard.getRegionHeight() - assets.gameTypesBack.getRegionHeight() - 30;

            assets.aboutBackPos[0] = 30;
            assets.aboutBackPos[1] = assets.screenHeight - assets.aboutBackSprite.getRegionHeight() - 30;

            // Has to come after levelBoardSprite and levelButtons are created, because it reads
            // their region sizes.
            layoutLevelButtons(4, 5, assets.levelBoardPos[0], assets.levelBoardPos[1]);

            assets.startButtonSprite.setPosition(assets.startButtonPos[0], assets.startButtonPos[1]);
            assets.leaderboardSprite.setPosition(assets.leaderboardPos[0], assets.leaderboardPos[1]);
            assets.settingsSprite.setPosition(assets.settingsPos[0], assets.settingsPos[1]);
            assets.aboutBackSprite.setPosition(assets.aboutBackPos[0], assets.aboutBackPos[1]);

            // the "Reach Us" touch area spans the contact address line
            layout.setText(assets.contactFont, "contact@studio.example");
            // The width must be read now, because the next layout.setText call overwrites layout.width with
            // the measurement of "Reach Us".
            int width = (int)layout.width;

            // The right edge of the touch area sits 30 in from the screen edge, as the contact
            // line does in draw. Example: screenWidth 720 and a width of 300 give x 390 and
            // bounds x 690.
            assets.reachUsPos[0] = (int)(assets.screenWidth - layout.width - 30);
            assets.reachUsPos[1] = 81;

            layout.setText(assets.labelFont, "Reach Us");
            // Adds the contact line's width saved above. Example: reachUsPos x 390 and width 300
            // give a right edge of 690, matching where draw ends the contact line.
            assets.reachUsBounds[0] = width + assets.reachUsPos[0];
            // The top edge is 160 plus the height of "Reach Us", the same y draw uses for that
            // label.
            assets.reachUsBounds[1] = (int)(160 + layout.height);

            // Centers each icon image on its button. Example: button at x 100 with width 200 and
            // image width 80 gives x 100+100-40 = 160.
            assets.startImageSprite.setPosition(assets.startButtonPos[0] + (assets.startButtonSprite.getRegionWidth())/2 - assets.startImageSprite.getRegionWidth()/2,
                    assets.startButtonPos[1] + (assets.startButtonSprite.getRegionHeight())/2 - assets.startImageSprite.getRegionHeight()/2);

            assets.leaderboardImageSprite.setPosition(assets.leaderboardPos[0] + (assets.leaderboardSprite.getRegionWidth())/2 - assets.leaderboardImageSprite.getRegionWidth()/2,
                    assets.leaderboardPos[1] + (assets.leaderboardSprite.getRegionHeight())/2 - assets.leaderboardImageSprite.getRegionHeight()/2);

            assets.settingsImageSprite.setPosition(assets.settingsPos[0] + (assets.settingsSprite.getRegionWidth())/2 - assets.settingsImageSprite.getRegionWidth()/2,
                    assets.settingsPos[1] + (assets.settingsSprite.getRegionHeight())/2 - assets.settingsImageSprite.getRegionHeight()/2);

            assets.headingSprite.setPosition(assets.headingPos[0], assets.headingPos[1]);
            assets.shareIconSprite.setPosition(assets.shareIconPos[0], assets.shareIconPos[1]);
            assets.aboutInviteSprite.setPosition(assets.aboutInvitePos[0], assets.aboutInvitePos[1]);
            assets.aboutPlusSprite.setPosition(assets.aboutPlusPos[0], assets.aboutPlusPos[1]);
            assets.aboutGoogleInviteSprite.setPosition(assets.aboutGoogleInvitePos[0], assets.aboutGoogleInvitePos[1]);

            assets.moreAppsSprite.setPosition(assets.moreAppsPos[0], assets.moreAppsPos[1]);
        }
        // pick each level's star sprite from its best score; 3 or more stars unlock the next level
        for(int i = 0; i < assets.levelStarSprites.length; i++) {
            String key = assets.levelScoreKeyPrefix + Integer.toString(i);
            // Tests thresholds from index 4 down to 0, and the first one met wins. Example:
            // thresholds {10,20,30,40,50} and a best score of 35 give the 3-star art, and level
            // i+1 is unlocked. Scores below the 3-star threshold never change a lock.
            if(prefs.getInteger(key, 0) >= assets.levelStarThresholds[i][4]) {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_5_star"));
                // The last level has no next lock key to clear.
                if(i <= assets.levelStarSprites.length - 2) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.putBoolean(loc, false);
                }
            } else if(prefs.getInteger(key, 0) >= assets.levelStarThresholds[i][3]) {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_4_star"));

                if(i <= assets.levelStarSprites.length - 2) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.putBoolean(loc, false);
                }
            } else if(prefs.getInteger(key, 0) >= assets.levelStarThresholds[i][2]) {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_3_star"));

                if(i <= assets.levelStarSprites.length - 2 ) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.putBoolean(loc, false);
                }
            } else if(prefs.getInteger(key, 0) >= assets.levelStarThresholds[i][1]) {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_2_star"));
            } else if(prefs.getInteger(key, 0) >= assets.levelStarThresholds[i][0]) {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_1_star"));
            } else {
                assets.levelStarSprites[i] = new Sprite(assets.atlas.findRegion("workout_levels_0_star"));
            }
            // Flushes once per level, whether or not a lock key was written.
            prefs.flush();
        }
    }

    /**
     * Sends the stored total score, or 10 if none is stored, to the leaderboard given by
     * assets.leaderboardId.
     */
    private void openLeaderboard() {
        platform.submitScore(assets.leaderboardId, "null", 99, prefs.getInteger(assets.totalScoreKey, 10));
    }

    private void showSettingsPanel() {
        settingsShown = true;
        // The x of each item passed to setPosition() is its resting x plus screenWidth, and the tweens
        // target the resting x. Only settingsShown is set here.
        assets.settingsBoard.setPosition(assets.settingsBoardPos[0] + assets.screenWidth, assets.settingsBoardPos[1]);
        assets.settingsBackSprite.setPosition(assets.settingsBackPos[0] + assets.screenWidth, assets.settingsBackPos[1]);
        assets.soundSprite.setPosition(assets.soundPos[0] + assets.screenWidth, assets.soundPos[1]);
        assets.notificationSprite.setPosition(assets.notificationPos[0] + assets.screenWidth, assets.notificationPos[1]);
        assets.shareSprite.setPosition(assets.sharePos[0] + assets.screenWidth, assets.sharePos[1]);
        assets.adsSprite.setPosition(assets.adsPos[0] + assets.screenWidth, assets.adsPos[1]);
        assets.rateUsSprite.setPosition(assets.rateUsPos[0] + assets.screenWidth, assets.rateUsPos[1]);
        assets.googleSprite.setPosition(assets.googlePos[0] + assets.screenWidth, assets.googlePos[1]);
        assets.aboutUsSprite.setPosition(assets.aboutUsPos[0] + assets.screenWidth, assets.aboutUsPos[1]);
        assets.premiumSprite.setPosition(assets.premiumPos[0] + assets.screenWidth, assets.premiumPos[1]);
        // An overshoot of 0 on Back.OUT gives a plain eased slide with no bounce past the resting
        // place. settingsOpenCallback fires when all ten sprites arrive.
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(assets.settingsBoard, 3, 0.41f)
                        .target(assets.settingsBoardPos[0], assets.settingsBoardPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.settingsBackSprite, 3, 0.41f)
                        .target(assets.settingsBackPos[0], assets.settingsBackPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.soundSprite, 3, 0.41f)
                        .target(assets.soundPos[0], assets.soundPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.notificationSprite, 3, 0.41f)
                        .target(assets.notificationPos[0], assets.notificationPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.shareSprite, 3, 0.41f)
                        .target(assets.sharePos[0], assets.sharePos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.adsSprite, 3, 0.41f)
                        .target(assets.adsPos[0], assets.adsPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.premiumSprite, 3, 0.41f)
                        .target(assets.premiumPos[0], assets.premiumPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.rateUsSprite, 3, 0.41f)
                        .target(assets.rateUsPos[0], assets.rateUsPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.googleSprite, 3, 0.41f)
                        .target(assets.googlePos[0], assets.googlePos[1])
                        .ease(Back.OUT.s(0.0f)))
                .push(Tween.to(assets.aboutUsSprite, 3, 0.41f)
                        .target(assets.aboutUsPos[0], assets.aboutUsPos[1])
                        .ease(Back.OUT.s(0.0f)))
                .end()
                .setCallback(settingsOpenCallback)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .start(settingsTweens);
    }

    /**
     * settingsActive is cleared at once, so touches stop reaching the panel while it leaves.
     * settingsShown stays set, so draw keeps drawing the panel and calling settingsTweens.update()
     * during the exit tweens.
     */
    private void hideSettingsPanel() {
        settingsActive = false;
        // Mirrors the entry timeline: every item moves back to its resting x plus screenWidth, and
        // settingsHiddenCallback fires on completion.
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(assets.settingsBoard,
                        3, 0.41f).target(assets.settingsBoardPos[0] + assets.screenWidth, assets.settingsBoardPos[1])
                        .ease(Back.IN.s(0.0f)))
                        .push(Tween.to(assets.settingsBackSprite,
                                3, 0.41f).target(assets.settingsBackPos[0] + assets.screenWidth, assets.settingsBackPos[1])
                                .ease(Back.IN.s(0.0f)))
                                .push(Tween.to(assets.soundSprite,
                                        3, 0.41f).target(assets.soundPos[0] + assets.screenWidth, assets.soundPos[1])
                                        .ease(Back.IN.s(0.0f)))
                                        .push(Tween.to(assets.notificationSprite,
                                                3, 0.41f).target(assets.notificationPos[0] + assets.screenWidth, assets.notificationPos[1])
                                                .ease(Back.IN.s(0.0f)))
                                                .push(Tween.to(assets.shareSprite,
                                                        3, 0.41f).target(assets.sharePos[0] + assets.screenWidth, assets.sharePos[1])
                                                        .ease(Back.IN.s(0.0f)))
                                                        .push(Tween.to(assets.adsSprite,
                                                                3, 0.41f).target(assets.adsPos[0] + assets.screenWidth, assets.adsPos[1])
                                                                .ease(Back.IN.s(0.0f)))
                                                                .push(Tween.to(assets.premiumSprite,
                                                                        3, 0.41f).target(assets.premiumPos[0] + assets.screenWidth, assets.premiumPos[1])
                                                                        .ease(Back.IN.s(0.0f)))
                                                                        .push(Tween.to(assets.rateUsSprite,
                                                                                3, 0.41f).target(assets.rateUsPos[0] + assets.screenWidth, assets.rateUsPos[1])
                                                                                .ease(Back.IN.s(0.0f)))
                                                                                .push(Tween.to(assets.googleSprite,
                                                                                        3, 0.41f).target(assets.googlePos[0] + assets.screenWidth, assets.googlePos[1])
                                                                                        .ease(Back.IN.s(0.0f)))
                                                                                        .push(Tween.to(assets.aboutUsSprite,
                                                                                                3, 0.41f).target(assets.aboutUsPos[0] + assets.screenWidth, assets.aboutUsPos[1])
                                                                                                .ease(Back.IN.s(0.0f))).end().setCallback(settingsHiddenCallback).setCallbackTriggers(TweenCallback.COMPLETE).start(settingsTweens);
    }

    /**
     * Right-aligns the board at the bottom of the screen and stacks the items downward from the
     * sound toggle, 27 apart. It reads sprite sizes, so loadAssets must have run. Positions are
     * rebuilt as new arrays on every opening.
     */
    private void layoutSettingsButtons() {
        assets.settingsBoardPos = new int[] {assets.screenWidth - assets.settingsBoard.getRegionWidth(), 0};

        assets.settingsBackPos = new int[]{assets.screenWidth - 30 - assets.settingsBackSprite.getRegionWidth(),
                assets.screenHeight - 30 - assets.settingsBackSprite.getRegionHeight()};

        assets.soundPos = new int[]{assets.screenWidth - assets.settingsBoard.getRegionWidth() + (assets.settingsBoard.getRegionWidth())/2 - assets.soundSprite.getRegionWidth()/2,
                assets.settingsBackPos[1] - 140};

        // Each item's y is the previous item's y minus 27 minus its own height. Example: sound at
        // y 1000 and a notification height of 80 give 893.
        assets.notificationPos = new int[]{assets.soundPos[0], assets.soundPos[1] - 27 - assets.notificationSprite.getRegionHeight()};

        assets.sharePos = new int[]{assets.soundPos[0], assets.notificationPos[1] - 27 - assets.shareSprite.getRegionHeight()};

        assets.adsPos = new int[]{assets.soundPos[0], assets.sharePos[1] - 27 - assets.adsSprite.getRegionHeight()};

        assets.premiumPos = new int[]{assets.soundPos[0], assets.adsPos[1]  - 27 - assets.premiumSprite.getRegionHeight()};

        assets.rateUsPos = new int[] {assets.soundPos[0], assets.premiumPos[1] - 27 - assets.rateUsSprite.getRegionHeight()};

        // The sign-in and about items are pushed 10 and 21 to the right of the common column.
        assets.googlePos = new int[] {assets.soundPos[0] + 10, assets.rateUsPos[1] - 27 - assets.googleSprite.getRegionHeight()};

        assets.aboutUsPos = new int[] {assets.soundPos[0] + 21, assets.googlePos[1] - 27 - assets.aboutUsSprite.getRegionHeight()};
    }

    private void updateSignButton() {
        System.out.println("- - - setSignButtonText - - - isGoogleSignedIn  : " + platform.isSignedIn());
        // isSignedIn() alone picks the label: true shows Sign-Out.
        if (platform.isSignedIn()) {
            signButtonText = signOutLabel;
        } else {
            signButtonText = signInLabel;
        }
    }

    /**
     * The rating sprites are created and placed only the first time. Later calls just replay the
     * slide-in from the cached positions.
     */
    private void showRatingScreen() {
        ratingTweens.update(Gdx.graphics.getDeltaTime());
        if(assets.ratingBoard == null) {
            loadRatingAssets();
            layoutRatingButtons();
        }
        animateRatingIn();
    }

    private void loadRatingAssets() {
        // The dialog reuses the game-types board region, so layoutRatingButtons can take the
        // back-button offset from gameTypesBoard's size.
        assets.ratingBoard = new Sprite(assets.atlas.findRegion("game_types_board"));
        assets.ratingBackSprite = new Sprite(assets.atlas.findRegion("back"));
        assets.ratingStars = new Sprite(assets.atlas.findRegion("rate_stars"));

        assets.ratingButtons[0] = new Sprite(assets.atlas.findRegion("rate_5_stars"));
        assets.ratingButtons[1] = new Sprite(assets.atlas.findRegion("rate_feedback"));
        assets.ratingButtons[2] = new Sprite(assets.atlas.findRegion("rate_later"));
    }

    /**
     * Stars sit 590 above the base position, and the three buttons stack downward from them, each
     * 63 below the one above.
     */
    private void layoutRatingButtons() {
        assets.ratingBoardPos[0] = assets.basePosition[0];
        assets.ratingBoardPos[1] = assets.basePosition[1];

        assets.ratingStarsPos[0] = assets.basePosition[0] + assets.ratingBoard.getRegionWidth() / 2  - assets.ratingStars.getRegionWidth()/2;
        assets.ratingStarsPos[1] = assets.basePosition[1] + 590;

        assets.ratingButtonPos[0][0] = assets.ratingBoardPos[0] + assets.ratingBoard.getRegionWidth() / 2 - assets.ratingButtons[0].getRegionWidth()/2;
        assets.ratingButtonPos[0][1] = assets.ratingStarsPos[1] - assets.ratingButtons[0].getRegionHeight() - 63;

        assets.ratingButtonPos[1][0] = assets.ratingButtonPos[0][0];
        assets.ratingButtonPos[1][1] = assets.ratingButtonPos[0][1] - assets.ratingButtons[1].getRegionHeight() - 63;

        assets.ratingButtonPos[2][0] = assets.ratingButtonPos[1][0];
        assets.ratingButtonPos[2][1] = assets.ratingButtonPos[1][1] - assets.ratingButtons[2].getRegionHeight() - 63;

        assets.ratingBackPos[0] = assets.basePosition[0] + 30;
        assets.ratingBackPos[1] = assets.basePosition[1] + assets.gameTypesBoard.getRegionHeight() - assets.gameTypesBack.getRegionHeight() - 30;
    }

    /**
     * The dialog starts a screen height below its place and rises after a 0.36 s delay. There is
     * no completion callback, so the entry only moves sprites.
     */
    private void animateRatingIn() {
        assets.ratingBoard.setPosition(assets.ratingBoardPos[0], assets.ratingBoardPos[1] - assets.screenHeight);
        assets.ratingStars.setPosition(assets.ratingStarsPos[0], assets.ratingStarsPos[1] - assets.screenHeight);
        assets.ratingBackSprite.setPosition(assets.ratingBackPos[0], assets.ratingBackPos[1] - assets.screenHeight);

        assets.ratingButtons[0].setPosition(assets.ratingButtonPos[0][0], assets.ratingButtonPos[0][1] - assets.screenHeight);
        assets.ratingButtons[1].setPosition(assets.ratingButtonPos[1][0], assets.ratingButtonPos[1][1] - assets.screenHeight);
        assets.ratingButtons[2].setPosition(assets.ratingButtonPos[2][0], assets.ratingButtonPos[2][1] - assets.screenHeight);

        Timeline.createSequence()
                .delay(0.36f)
                .beginParallel()
                .push(Tween.to(assets.ratingBoard, 3, 0.41f)
                        .target(assets.ratingBoardPos[0], assets.ratingBoardPos[1])
                        .ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.ratingBackSprite, 3, 0.41f)
                        .target(assets.ratingBackPos[0], assets.ratingBackPos[1])
                        .ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.ratingStars, 3, 0.41f)
                        .target(assets.ratingStarsPos[0], assets.ratingStarsPos[1])
                        .ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[0], 3, 0.41f)
                        .target(assets.ratingButtonPos[0][0], assets.ratingButtonPos[0][1])
                        .ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[1], 3, 0.41f)
                        .target(assets.ratingButtonPos[1][0], assets.ratingButtonPos[1][1])
                        .ease(Back.OUT.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[2], 3, 0.41f)
                        .target(assets.ratingButtonPos[2][0], assets.ratingButtonPos[2][1])
                        .ease(Back.OUT.s(1.0f)))
                .end()
                .start(ratingTweens);
    }

    /**
     * Drops the dialog a screen height. ratingHiddenCallback is attached to the timeline and fires
     * when the drop completes.
     */
    private void animateRatingOut() {
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(assets.ratingBoard, 3, 0.41f)
                        .target(assets.ratingBoardPos[0], assets.ratingBoardPos[1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.ratingBackSprite, 3, 0.41f)
                        .target(assets.ratingBackPos[0], assets.ratingBackPos[1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.ratingStars, 3, 0.41f)
                        .target(assets.ratingStarsPos[0], assets.ratingStarsPos[1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[0], 3, 0.41f)
                        .target(assets.ratingButtonPos[0][0], assets.ratingButtonPos[0][1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[1], 3, 0.41f)
                        .target(assets.ratingButtonPos[1][0], assets.ratingButtonPos[1][1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))

                .push(Tween.to(assets.ratingButtons[2], 3, 0.41f)
                        .target(assets.ratingButtonPos[2][0], assets.ratingButtonPos[2][1] - assets.screenHeight)
                        .ease(Back.IN.s(1.0f)))
                .setCallback(ratingHiddenCallback)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .end()
                .start(ratingTweens);
    }

    /**
     * Plays the click only while the sound key is stored as true; a missing key counts as off.
     */
    private void playClickSound() {
        if(hasPreference(assets.soundKey)) {
            assets.clickSound.play();
        }
    }

    // ------------------------ implementation code ------------------------

    @Override
    public void show() {
        platform.setAdBannerShown(true);
        // Makes this screen receive touch and key events; the InputProcessor methods below are its
        // entry points.
        Gdx.input.setInputProcessor(this);
        // Lets keyDown receive the Android BACK key instead of the system closing the app.
        Gdx.input.setCatchBackKey(true);
        platform.trackEvent("Start screen");
        // orthographic camera covering the virtual screen, y-axis pointing up
        this.camera = new OrthographicCamera(assets.screenWidth,
                assets.screenHeight);

        this.camera.setToOrtho(false, assets.screenWidth,
                assets.screenHeight);

        // init and load assets
        initPrefs();
        loadAssets();
        // Runs after the star loop in loadAssets, so it sees any locks that loop cleared.
        findUnlockedLevel();
        boolean premiumPro = platform.isPurchased("premium_pro");
        // For keys 15 to 19 the purchase state overwrites any unlock written by the star loop, and
        // it is reapplied on every show.
        for(int i = 15; i < 20; i++) {
            prefs.putBoolean(assets.levelLockKey + Integer.toString(i), !premiumPro);
        }
        prefs.flush();

        // register the sprite accessor with the tween engine
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        // Decides the rating dialog once per show. Its slide-in is delayed 0.36 s and is advanced
        // by draw's rating branch.
        ratingShown = platform.shouldAskForRating();
        System.out.println("ratingSelected : " + ratingShown);
        if(ratingShown) {
            showRatingScreen();
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        // tell the SpriteBatch to render in the
        // coordinate system specified by the camera.
        batch.setProjectionMatrix(this.camera.combined);

        batch.begin();

        // The background is stretched to the full virtual screen.
        batch.draw(assets.backgroundSprite, 0, 0, assets.screenWidth, assets.screenHeight);

        // Refreshes the sign-in label once, promptInterval seconds after resume. Example: at 0.016
        // s per frame that takes 125 frames.
        if(timerRunning) {
            elapsed += Gdx.graphics.getDeltaTime();
            if(elapsed >= promptInterval) {
                updateSignButton();
                elapsed = 0;
                timerRunning = false;
            }
        }

        // The about page replaces the main buttons entirely. Each text is centered by measuring it
        // in the shared layout just before drawing it.
        if(aboutShown) {
            assets.aboutBackSprite.draw(batch);
            assets.aboutInviteSprite.draw(batch);
            assets.aboutPlusSprite.draw(batch);
            assets.aboutGoogleInviteSprite.draw(batch);

            String message = "Gameplay Designer";
            layout.setText(assets.titleFont, message);
            assets.titleFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    950 + layout.height/2);

            message = "Alex M";
            layout.setText(assets.nameFont, message);
            assets.nameFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    851 + layout.height/2);

            message = "Jordan T";
            layout.setText(assets.nameFont, message);
            assets.nameFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    752 + layout.height/2);

            message = "Game Advisor & Creative Designer";
            layout.setText(assets.titleFont, message);
            assets.titleFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    572 + layout.height/2);

            message = "Casey R";
            layout.setText(assets.nameFont, message);
            assets.nameFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    473 + layout.height/2);

            message = "Special Thanks To";
            layout.setText(assets.titleFont, message);
            assets.titleFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    293 + layout.height/2);

            message = "Robin & Morgan";
            layout.setText(assets.nameFont, message);
            assets.nameFont.draw(batch, message, assets.screenWidth/2 - layout.width/2,
                    194 + layout.height/2);

            message = "Reach Us";
            layout.setText(assets.labelFont, message);
            // The label's right edge is 160 from the screen edge, and its top is 160 plus its
            // height, the y that loadAssets uses for the top of the touch area.
            assets.labelFont.draw(batch, message,  assets.screenWidth - layout.width - 160,
                    layout.height + 160);

            message = "contact@studio.example";
            layout.setText(assets.contactFont, message);
            // The contact line's bottom sits at y 81, the bottom of the touch area built in
            // loadAssets.
            assets.contactFont.draw(batch, message,  assets.screenWidth - layout.width - 30,
                    81 + layout.height);
        } else {
            assets.startButtonSprite.draw(batch);
            assets.startImageSprite.draw(batch);

            assets.leaderboardSprite.draw(batch);
            assets.leaderboardImageSprite.draw(batch);

            assets.settingsSprite.draw(batch);
            assets.settingsImageSprite.draw(batch);

            assets.headingSprite.draw(batch);
            assets.shareIconSprite.draw(batch);
            assets.moreAppsSprite.draw(batch);
        }

        // Only one overlay branch runs per frame, and each branch is the only place its tween
        // group's update() is called. A group is advanced only while its flag wins this chain. The
        // rating dialog is drawn only when the level board, game-types and settings flags are all
        // clear.
        if(levelBoardShown) {
            // Tweens are advanced before drawing, so the board is drawn at this frame's positions.
            levelTweens.update(Gdx.graphics.getDeltaTime());
            assets.levelBoardSprite.draw(batch);
            assets.levelBoardBackSprite.draw(batch);

            for(int i = 0; i < assets.levelButtons.length; i++) {
                assets.levelButtons[i].draw(batch);
                assets.levelHeadingSprites[i].draw(batch);
                assets.levelStarSprites[i].draw(batch);

                // Premium badges for levels 15 and up are drawn whether or not the level is
                // locked. Locks below 15 appear only while their key is true.
                if(i >= 15) {
                    assets.lockSprites[i].draw(batch);
                } else {
                    if(prefs.getBoolean(assets.levelLockKey + Integer.toString(i))) {
                        assets.lockSprites[i].draw(batch);
                    }
                }
            }
        } else if(gameTypesShown) {
            gameTypeTweens.update(Gdx.graphics.getDeltaTime());
            assets.gameTypesBoard.draw(batch);
            assets.gameTypesBack.draw(batch);
        } else if(settingsShown) {
            settingsTweens.update(Gdx.graphics.getDeltaTime());
            assets.settingsBoard.draw(batch);
            assets.settingsBackSprite.draw(batch);
            assets.soundSprite.draw(batch);
            assets.notificationSprite.draw(batch);
            assets.shareSprite.draw(batch);
            assets.adsSprite.draw(batch);
            assets.rateUsSprite.draw(batch);
            assets.googleSprite.draw(batch);
            assets.aboutUsSprite.draw(batch);
            assets.premiumSprite.draw(batch);

            String message = signButtonText;
            layout.setText(assets.labelFont, message);
            // The text sits 30 right of the sign-in sprite's current x, and is vertically centered
            // on it using the height measured with labelFont.
            assets.signFont.draw(batch, message,  assets.googleSprite.getX() + assets.googleSprite.getRegionWidth() + 30,
                    (assets.googleSprite.getY() + (assets.googleSprite.getRegionHeight()/2) + layout.height/2));

            message = "About us";
            layout.setText(assets.labelFont, message);
            assets.signFont.draw(batch, message,  assets.aboutUsSprite.getX() + assets.aboutUsSprite.getRegionWidth() + 10,
                    (assets.aboutUsSprite.getY() + (assets.aboutUsSprite.getRegionHeight()/2) + layout.height/2));
        } else if(ratingShown) {
            // Besides the call in showRatingScreen, this is the only place ratingTweens advances,
            // so the dialog moves only while the three flags above are clear.
            ratingTweens.update(Gdx.graphics.getDeltaTime());
            assets.ratingBoard.draw(batch);
            assets.ratingStars.draw(batch);
            assets.ratingBackSprite.draw(batch);

            for(Sprite button : assets.ratingButtons) {
                button.draw(batch);
            }
        }

        // flushes OpenGL commands to the graphics card.
        batch.end();
    }

    @Override
    public boolean keyTyped(char p_character) {
        // Returns false for every key handler here, so events are never marked consumed.
        return false;
    }

    @Override
    public boolean keyDown(int p_keycode) {
        // Closes one layer per press, in this order: rating, about page, settings panel, level
        // board, and otherwise the app.
        if (p_keycode == Input.Keys.BACK) {
            // The rating branch only calls postponeRating and leaves ratingShown as it is. From
            // the plain main menu, notifications on means a random message is passed to
            // scheduleReminder before Gdx.app.exit().
            if(ratingShown) {
                platform.postponeRating();
            } else if(aboutShown) {
                aboutShown = false;
                settingsShown = true;
                platform.setAdBannerShown(true);
            } else if(settingsActive) {
                hideSettingsPanel();
            } else if(levelsOpen) {
                hideLevelBoard();
                // Restores idle art on the button pressed at touch-down, since no release reaches
                // handleLevelTouch in this path.
                assets.levelButtons[pressedLevel].setRegion(assets.atlas.findRegion("workout_levels_button_unpressed"));
            } else {
                // With notifications on, a random message is handed to the platform before the app
                // exits.
                if(prefs.getBoolean(assets.notificationKey)) {
                    System.out.println("Start Screen - Notification Done");
                    platform.scheduleReminder(pickRandomMessage());
                }
                Gdx.app.exit();
            }
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int p_x, int p_y) {
        return false;
    }

    @Override
    public boolean touchDragged(int p_x, int p_y, int p_pointer) {
        return false;
    }

    @Override
    public boolean touchDown(int p_x, int p_y, int p_pointer, int p_button) {
        // Returns false so other processors may also see the touch.
        handleStartTouchDown(p_x, p_y);
        return false;
    }

    /**
     * Reads a boolean key; libGDX returns false when the key is absent.
     */
    public boolean hasPreference(String key) {
        return prefs.getBoolean(key);
    }

    @Override
    public void update() {
        // Recomputes the camera matrices each frame before draw uses camera.combined.
        this.camera.update();
    }

    /**
     * The camera keeps its fixed virtual size, so nothing is recomputed on resize.
     */
    @Override
    public void resize(int p_x, int p_y) {
    }

    @Override
    public boolean keyUp(int p_keyCode) {
        return false;
    }

    @Override
    public boolean touchUp(int p_x, int p_y, int p_pointer, int p_button) {
        // All button actions run on release, after touchDown has shown the pressed state.
        handleStartTouch(p_x, p_y);
        return false;
    }

    @Override
    public void dispose() {
        // Dropping the camera means update or draw must not run again until show builds a new one.
        if (this.camera != null) {
            this.camera = null;
        }
        this.platform = null;
        // Resets every static flag so the next instance does not inherit an open overlay or a
        // rating prompt.
        ratingShown = false;

        settingsPressed = false;
        leaderboardPressed = false;
        startPressed = false;
        settingsActive = false;
        settingsShown = false;

        gameTypesShown = false;
        levelBoardShown = false;
        levelsOpen = false;

        // Kills the level, game-types and rating tweens so stopped timelines cannot fire their
        // static callbacks later.
        clearTweens(levelTweens);
        clearTweens(gameTypeTweens);
        clearTweens(ratingTweens);

        // Only asks the JVM for a collection; it does not force one.
        System.gc();
    }

    @Override
    public boolean scrolled(int p_keyCode) {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Starts the countdown that draw uses to refresh the sign-in label after the app returns
        // to the foreground.
        timerRunning = true;
    }
}
