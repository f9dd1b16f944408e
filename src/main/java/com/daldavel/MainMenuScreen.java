package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.graphics.g2d.af;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.math.c_2;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.p;
import com.badlogic.gdx.s;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.telvirix.AppBridge;
import com.lanvaren.SpriteAccessor;
import com.melratro.screens.MainGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainMenuScreen extends BaseScreen implements p {
    /**
     * Static, so these flags outlive one instance until dispose() clears them. Within this class,
     * levelsOpen and settingsActive are only ever set to false. Touches reach the level board or
     * settings panel only once something outside these methods sets them to true.
     */
    static boolean ratingShown;
    static boolean levelsOpen;
    static boolean levelBoardShown;
    private static boolean gameTypesShown;
    static boolean settingsShown;
    static boolean settingsActive;

    private static TweenCallback levelsOpenCallback = new LevelsOpenListener();
    private static TweenCallback levelBoardHiddenCallback = new LevelBoardHiddenListener();
    private static TweenCallback settingsOpenCallback = new SettingsActiveListener();
    private static TweenCallback settingsHiddenCallback = new SettingsHiddenListener();
    private static TweenCallback ratingHiddenCallback = new RatingHiddenListener();

    // ------------------------ member variables ------------------------

    private com.badlogic.gdx.graphics.m camera;
    private float elapsed;
    private float promptInterval = 2;
    /**
     * pressedLevel is set on touch-down and selectedLevel on touch-up; both start at 0.
     */
    private int selectedLevel, pressedLevel, unlockedLevel;
    private boolean startPressed,leaderboardPressed,settingsPressed;
    private boolean timerRunning;
    private boolean aboutShown;
    private TweenManager levelTweens = new TweenManager();
    private TweenManager gameTypeTweens = new TweenManager();
    private TweenManager settingsTweens = new TweenManager();
    private TweenManager ratingTweens = new TweenManager();
    /**
     * signButtonText must equal one of the two labels by value, or the Google button does nothing
     * but click.
     */
    private String signButtonText = "Sign-In";
    private String signInLabel = "Sign-In";
    private String signOutLabel = "Sign-Out";

    private com.badlogic.gdx.graphics.g2d.f layout = new com.badlogic.gdx.graphics.g2d.f();
    private s prefs = com.badlogic.gdx.i.a.a("My_state");

    private AppBridge game;

    // ------------------------ constructor ------------------------

    public MainMenuScreen(AppBridge game, MainGame screenManager) {
        super(screenManager);
        this.game = game;
    }

    /**
     * Reached only while ratingShown is true; show() sets it and calls showRatingScreen together,
     * so the rating sprites and positions exist. Buttons 0, 1 and 2 are rate now, feedback and
     * later.
     */
    private void handleRatingTouch(float x, float y) {
        if (hitTestSprite(x, y, assets.ratingBackPos, assets.ratingBackSprite)) {
            playClickSound();
            animateRatingOut();
            game.showSkipOption();
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[0], assets.ratingButtons[0])) {
            game.openUrl("Rating screen rate now button clicked");
            playClickSound();
            com.badlogic.gdx.i.f.a("https://play.google.com/store/apps/details?id=" + game.getPackageName());
             game.dismissDialog();
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[1], assets.ratingButtons[1])) {
            game.openUrl("Rating screen Feedback button clicked");
            playClickSound();
            game.startActivityNamed("Feedback - Maths Games");
        } else if (hitTestSprite(x, y, assets.ratingButtonPos[2], assets.ratingButtons[2])) {
            game.openUrl("Rating screen Later button clicked");
            playClickSound();
            game.showSkipOption();
            animateRatingOut();
        }
    }

    private void clearTweens(TweenManager tweenManager) {
        if (tweenManager != null) {
            tweenManager.killAll();
        }
    }

    /**
     * Each call ends with prefs.a(); initPrefs writes the lock keys with prefs.a(key, value) and
     * calls prefs.a() once after the loop.
     */
    private void savePref(String key, boolean value) {
        prefs.a(key, value);
        prefs.a();
    }

    /**
     * The edges are inclusive, and sprite.e() and sprite.f() are added to position's x and y.
     * Example: position {100,200}, e()=50, f()=40 hit when 100<=x<=150 and 200<=y<=240. The area
     * follows the position array, not wherever the sprite is drawn at that moment.
     */
    private boolean hitTestSprite(float x, float y, int[] position, af sprite) {
        return x >= position[0] && x <= position[0] + sprite.e() && y >= position[1] && y <= position[1] + sprite.f();
    }

    /**
     * bounds is the far corner, not a size. Example: origin {390,81} and bounds {690,190} cover x
     * 390..690 and y 81..190.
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
            game.setVisible(true);
        } else if(hitTestSprite(x, y, assets.aboutInvitePos, assets.aboutInviteSprite)) {
            game.openUrl("About Us Screen App Invite");
            playClickSound();
            game.finishActivity();
        } else if(hitTestSprite(x, y, assets.aboutPlusPos, assets.aboutPlusSprite)) {
            game.openUrl("About Us Screen Google Plus Clicked");
            playClickSound();
            game.showError("Test Google Plus Share Msg");
        } else if(hitTestSprite(x, y, assets.aboutGoogleInvitePos, assets.aboutGoogleInviteSprite)) {
            game.openUrl("About Us Screen Google App Invite Clicked");
            playClickSound();
            game.showInstallDialog();
        } else if(hitTestBounds(x, y, assets.reachUsPos, assets.reachUsBounds)) {
            game.openUrl("About Us Screen Reach us Clicked");
            playClickSound();
            game.startActivityNamed("Hello");
        }
    }

    private void handleSettingsTouch(float x, float y) {
        if (hitTestSprite(x, y, assets.settingsBackPos, assets.settingsBackSprite)) {
            playClickSound();
            hideSettingsPanel();
        } else if (hitTestSprite(x, y, assets.soundPos, assets.soundSprite)) {
            // The stored value is flipped, then read back to pick the sprite and event. The click
            // plays after the save, so switching sound off is silent and switching it on clicks.
            savePref(assets.soundKey, !hasPreference(assets.soundKey));
            playClickSound();

            if (hasPreference(assets.soundKey)) {
                game.openUrl("Setting screen Sound On");
                assets.soundSprite.a(assets.atlas.a("setting_sound_on"));
            } else {
                game.openUrl("Setting screen Sound Off");
                assets.soundSprite.a(assets.atlas.a("setting_sound_off"));
            }
        } else if (hitTestSprite(x, y, assets.notificationPos, assets.notificationSprite)) {
            savePref(assets.notificationKey, !hasPreference(assets.notificationKey));
            playClickSound();
            if (hasPreference(assets.notificationKey)) {
                game.openUrl("Setting screen Notification On");
                assets.notificationSprite.a(assets.atlas.a("setting_notification_on"));
            } else {
                game.openUrl("Setting screen Notification Off");
                assets.notificationSprite.a(assets.atlas.a("setting_notification_off"));
            }
        } else if (hitTestSprite(x, y, assets.sharePos, assets.shareSprite)) {
            game.dismiss();
            playClickSound();
        } else if (hitTestSprite(x, y, assets.adsPos, assets.adsSprite)) {
            game.openUrl("Setting screen Ads free clicked");
            playClickSound();
            if (!game.hasPermission("remove_ads")) {
                game.onDownloadStarted();
            } else {
                game.setButtonText("Hurray!! your game is already Ad free ");
            }
        } else if (hitTestSprite(x, y, assets.premiumPos, assets.premiumSprite)) {
            game.openUrl("Setting screen Premium clicked");
            playClickSound();
            game.onInstallFinished();
        } else if (hitTestSprite(x, y, assets.rateUsPos, assets.rateUsSprite)) {
            game.openUrl("Setting screen Rate us clicked");
            playClickSound();
            com.badlogic.gdx.i.f.a("https://play.google.com/store/apps/details?id=" + game.getPackageName());
        } else if (hitTestSprite(x, y, assets.googlePos, assets.googleSprite)) {
            System.out.println("- - - in handleTouch - - - isGoogleSignedIn  : " + game.isNetworkAvailable());
            // Sign-out switches the label back at once. After sign-in the label stays until
            // updateSignButton next runs, on opening settings or after the resume delay.
            if (signButtonText.equals(signInLabel)) {
                game.openUrl("Setting screen google Sign-in clicked");
                game.hideLoading();
            } else if (signButtonText.equals(signOutLabel)) {
                game.openUrl("Setting screen google Sign-out clicked");
                game.startInstall();
                signButtonText = signInLabel;
            }
            playClickSound();
        } else if (hitTestSprite(x, y, assets.aboutUsPos, assets.aboutUsSprite)) {
            playClickSound();
            game.openUrl("Setting screen About us button clicked");
            aboutShown = true;
            settingsShown = false;
            game.setVisible(false);
        }
    }

    /**
     * Touch-up handler. Any pressed-looking icon is restored first and all three press flags are
     * cleared, wherever the finger lifts; handleStartTouchDown sets at most one of them per touch.
     * Routing then goes by priority: rating, about page, level board, then the main buttons. The
     * start button is tested before settingsActive, so a tap inside the start button's area opens
     * the level board even while the settings panel takes touches.
     */
    private void handleStartTouch(int p_x, int p_y) {
        l touch = new l(p_x, p_y, 0);
        camera.a(touch);
        if(startPressed) {
            assets.startButtonSprite.a(assets.atlas.a("start_screen_icon_unpressed"));
        } else if(settingsPressed) {
            assets.settingsSprite.a(assets.atlas.a("start_screen_icon_unpressed"));
        } else if(leaderboardPressed) {
            assets.leaderboardSprite.a(assets.atlas.a("start_screen_icon_unpressed"));
        }
        startPressed = false;
        settingsPressed = false;
        leaderboardPressed = false;

        if(ratingShown) {
            handleRatingTouch(touch.a, touch.b);
        } else if(aboutShown) {
            handleAboutTouch(touch.a, touch.b);
        } else if(levelsOpen) {
            handleLevelTouch(touch.a, touch.b);
        } else if(!gameTypesShown && hitTestSprite(touch.a, touch.b, assets.startButtonPos, assets.startButtonSprite)) {
            playClickSound();
            settingsShown = false;
            settingsActive = false;
            showLevelBoard();
        } else if(settingsActive) {
            handleSettingsTouch(touch.a, touch.b);
        } else if(!gameTypesShown && hitTestSprite(touch.a, touch.b, assets.leaderboardPos, assets.leaderboardSprite)) {
            playClickSound();
            openLeaderboard();
            settingsShown = false;
            settingsActive = false;
            game.openUrl("Workout LeaderBoard Game Controller Clicked in Start screen");
            game.showLoading();
        } else if(!gameTypesShown && hitTestSprite(touch.a, touch.b, assets.shareIconPos, assets.shareIconSprite)) {
            playClickSound();

            settingsShown = false;
            settingsActive = false;
            game.dismiss();
        } else if(!gameTypesShown && hitTestSprite(touch.a, touch.b, assets.settingsPos, assets.settingsSprite)) {
            game.openUrl("Start screen Setting clicked");
            playClickSound();
            updateSignButton();
            layoutSettingsButtons();
            showSettingsPanel();
        } else if(!gameTypesShown && hitTestSprite(touch.a, touch.b, assets.moreAppsPos, assets.moreAppsSprite)) {
            game.openUrl("Start screen More Apps clicked");
            playClickSound();
            com.badlogic.gdx.i.f.a("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
            settingsShown = false;
            settingsActive = false;
        }
    }

    // The grid is always 4 rows of 5 buttons; the size arguments are not read.
    private void layoutLevelButtons(int rows, int cols, int origin_x, int origin_y) {
        c_2 start = new c_2(45, 84);
        // The spare width is split into 4 gaps between 5 columns and the height into 3 gaps
        // between 4 rows, after margins of 45 and 84 on each side. Example: a board 710 wide with
        // buttons 100 wide gives (710-90-500)/4 = 30; a board 810 tall with buttons 120 tall gives
        // (810-168-480)/3 = 54.
        c_2 gap = new c_2(((assets.levelBoardSprite.q() - start.a * 2 - assets.levelButtons[0].q() * 5) / 4),
                ((assets.levelBoardSprite.r() - start.b * 2 - assets.levelButtons[0].r() * 4) / 3));
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 5; j++) {
                c_2 position;
                if(j == 0 && i == 0) {
                    // Rows fill from the top: the first row's y is the board top minus 84, minus
                    // one button height, minus 20. Each later row drops by a button height plus
                    // gap.b.
                    position = new c_2(start.a + origin_x, assets.levelBoardSprite.r() + origin_y - start.b - assets.levelButtons[0].r() - 20);
                } else {
                    position = new c_2(start.a + origin_x + (assets.levelButtons[0].q() + gap.a) * j,
                            assets.levelBoardSprite.r() + origin_y - start.b - assets.levelButtons[0].r() - 20 - (assets.levelButtons[0].r() + gap.b) * i);
                }
                // Entries are appended row by row, so entry i*5+j belongs to levelButtons[i*5+j].
                // findLevelAt and pressLevelAt index both with one counter. Calling this again
                // would append another 20 entries, and loadAssets calls it only inside its
                // one-time block.
                assets.levelButtonPositions.add(position);
            }
        }
    }

    /**
     * size must be positive; Random.nextInt throws IllegalArgumentException otherwise.
     */
    private int randomIndex(int size) {
        Random rand = new Random();
        return rand.nextInt(size);
    }

    private void handleStartTouchDown(int p_x, int p_y) {
        l touchPoint = new l(p_x, p_y, 0);
        if(touchPoint != null) {
            camera.a(touchPoint);
            if(levelsOpen) {
                pressLevelAt(touchPoint.a, touchPoint.b);
            } else if(hitTestSprite(touchPoint.a, touchPoint.b, assets.startButtonPos, assets.startButtonSprite)) {
                startPressed = true;
                assets.startButtonSprite.a(assets.atlas.a("start_screen_icon_pressed"));
            } else if(hitTestSprite(touchPoint.a, touchPoint.b, assets.settingsPos, assets.settingsSprite)) {
                settingsPressed = true;
                assets.settingsSprite.a(assets.atlas.a("start_screen_icon_pressed"));
            } else if(hitTestSprite(touchPoint.a, touchPoint.b, assets.leaderboardPos, assets.leaderboardSprite)) {
                leaderboardPressed = true;
                assets.leaderboardSprite.a(assets.atlas.a("start_screen_icon_pressed"));
            }
        }
    }

    private void handleLevelTouch(float x, float y) {
        // The last pressed button is restored first, whatever the touch hits.
        assets.levelButtons[pressedLevel].a(assets.atlas.a("workout_levels_button_unpressed"));
        if(hitTestSprite(x, y, assets.levelBoardBackPos, assets.levelBoardBackSprite)) {
            playClickSound();
            hideLevelBoard();
            assets.levelButtons[pressedLevel].a(assets.atlas.a("workout_levels_button_unpressed"));
        } else if(findLevelAt(x, y)) {
            playClickSound();
            // A stored true under levelLockKey+index means locked. Levels 15 and up need
            // premium_pro; below 15 the message uses unlockedLevel+1, the 1-based number of the
            // highest open level. Example: levels 0-2 open and level 3 locked give "Please clear
            // level 3 with 3 stars".
            if(prefs.a(assets.levelLockKey + Integer.toString(selectedLevel))) {
                if(selectedLevel >= 15) {
                    // show() already stores levels 15-19 as unlocked when premium_pro is held, so
                    // this test changes the outcome only if the permission changed after show().
                    if(game.hasPermission("premium_pro")) {
                        ScreenManager.setScreen(new WorkoutScreen(game, assets, selectedLevel));
                    } else {
                        game.onInstallFinished();
                    }
                } else {
                    game.setButtonText("Please clear" + " level " + (unlockedLevel+1) + " with 3 stars");
                }
            } else {
                ScreenManager.setScreen(new WorkoutScreen(game, assets, selectedLevel));
            }
        } else {
            if(hitTestSprite(x, y, assets.shareIconPos, assets.shareIconSprite)) {
                playClickSound();
                game.dismiss();
            } else if(hitTestSprite(x, y, assets.settingsPos, assets.settingsSprite)) {
                playClickSound();
                levelsOpen = false;
                levelBoardShown = false;
                updateSignButton();
                layoutSettingsButtons();
                showSettingsPanel();
            } else if(hitTestSprite(x, y, assets.moreAppsPos, assets.moreAppsSprite)) {
                playClickSound();
                com.badlogic.gdx.i.f.a("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
            }
        }
    }

    /**
     * First match in index order. On a miss it returns false and selectedLevel keeps its old
     * value.
     */
    private boolean findLevelAt(float x, float y) {
        boolean result = false;
        for(int i = 0; i < assets.levelButtons.length; i++) {
            if(hitTestSprite(x, y, new int[]{ assets.levelButtonPositions.get(i).a, assets.levelButtonPositions.get(i).b }, assets.levelButtons[i])) {
                selectedLevel = i;
                result = true;
                break;
            }
        }
        return result;
    }

    private void initPrefs() {
        // Runs only until firstTimeKey is stored. Defaults: sound and notifications on, the rating
        // flag false, level 0 open and levels 1-19 locked.
        if(!hasPreference(assets.firstTimeKey)) {
            savePref(assets.soundKey, true);
            savePref(assets.notificationKey, true);
            savePref(assets.firstTimeKey, true);
            prefs.a(assets.ratingKey, false);

            for(int i = 0; i < 20; i++) {
                if(i == 0) {
                    prefs.a(assets.levelLockKey + Integer.toString(i), false);
                } else {
                    prefs.a(assets.levelLockKey + Integer.toString(i), true);
                }
            }
            prefs.a();
        }
    }

    /**
     * On a miss pressedLevel keeps its old value, so the restore in handleLevelTouch targets the
     * previously pressed button.
     */
    private boolean pressLevelAt(float x, float y) {
        boolean result = false;
        for(int i = 0; i < assets.levelButtons.length; i++) {
            if(hitTestSprite(x, y, new int[]{ assets.levelButtonPositions.get(i).a, assets.levelButtonPositions.get(i).b }, assets.levelButtons[i])) {
                pressedLevel = i;
                assets.levelButtons[i].a(assets.atlas.a("workout_levels_button_pressed"));
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * unlockedLevel becomes one less than the first locked index. Example: locks false, false,
     * true give 1. A locked level 0 gives -1, and when no level 0-19 is locked the previous value
     * stays.
     */
    private void findUnlockedLevel() {
        for(int i = 0; i < 20; i++) {
            if(prefs.a(assets.levelLockKey + Integer.toString(i))) {
                unlockedLevel = i-1;
                break;
            }
        }
    }

    /**
     * Returns {title, body}. The ad-free entry is added only with remove_ads, so the list holds 3
     * or 4 entries and never reaches randomIndex empty.
     */
    private String[] pickRandomMessage() {
        String[] contents = new String[2];
        List<String[]> list = new ArrayList<String[]>();
        if(game.hasPermission("remove_ads")) {
            contents[0] = "No Ads for you";
            contents[1] = "Enjoy playing Ads free version";
            list.add(contents);
        }
        list.add(new String[]{ "Welcome Back", "Welcome Back to Maths Games. We Missed you a lot !!!" });
        list.add(new String[]{ "Practice makes you perfect !", "Time to practice again." });
        list.add(new String[]{ "Play and check your Rank", "Have you improved your rank ?" });
        Collections.shuffle(list);
        return list.get(randomIndex(list.size()));
    }

    private void showLevelBoard() {
        levelBoardShown = true;
        float[] lockPos = new float[2];
        int i = 0;
        for(c_2 pos : assets.levelButtonPositions) {
            // Each sprite's b() gets its resting y minus screenHeight, and its tween targets the
            // resting y. levelBoardShown is set before this so draw shows the board from the
            // first frame.
            assets.levelButtons[i].b(pos.a, pos.b - assets.screenHeight);
            assets.levelHeadingSprites[i].b(pos.a + (assets.levelButtons[i].q())/2 - assets.levelHeadingSprites[i].q()/2, pos.b - assets.screenHeight + 70);
            assets.levelStarSprites[i].b(pos.a + assets.levelButtons[i].q()/2 - assets.levelStarSprites[i].q()/2, pos.b - assets.screenHeight + 10);

            if(i < 15) {
                // The lock sits 5 in from the button's top-right corner. Levels 15 and up use the
                // premium badge, shifted 30 right and 15 up past that corner. Example: a button at
                // (100,400), 120 square, with a 40-square badge gives (175,475) for a lock and
                // (210,495) for a premium badge.
                lockPos[0] = pos.a + assets.levelButtons[i].q() - assets.lockSprites[i].q() - 5;
                lockPos[1] = pos.b + assets.levelButtons[i].r() - assets.lockSprites[i].r() - 5;
            } else {
                lockPos[0] = pos.a + assets.levelButtons[i].q() - assets.lockSprites[i].q() + 30;
                lockPos[1] = pos.b + assets.levelButtons[i].r() - assets.lockSprites[i].r() + 15;
            }

            assets.lockSprites[i].b(lockPos[0], lockPos[1] - assets.screenHeight);

            Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(assets.levelButtons[i], 3, 0.41f)
                            .target(pos.a, pos.b).ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.levelHeadingSprites[i], 3, 0.41f)
                            .target(pos.a + (assets.levelButtons[i].q())/2 - assets.levelHeadingSprites[i].q()/2, pos.b + 70)
                            .ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.levelStarSprites[i], 3, 0.41f)
                            .target((pos.a + (assets.levelButtons[i].q())/2 - assets.levelStarSprites[i].q()/2), pos.b + 10)
                            .ease(Back.OUT.s(1.0f)))

                    .push(Tween.to(assets.lockSprites[i], 3, 0.41f)
                            .target(lockPos[0], lockPos[1]).ease(Back.OUT.s(1.0f)))
                    .end()
                    .start(levelTweens);
            i++;
        }
        assets.levelBoardSprite.b(assets.levelBoardPos[0], -assets.screenHeight);
        assets.levelBoardBackSprite.b(assets.levelBoardBackPos[0], assets.levelBoardBackPos[1] - assets.screenHeight);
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
     * levelBoardShown is left set because draw calls levelTweens.killAll() only while it is true;
     * clearing it here would stop the exit tweens mid-way.
     */
    private void hideLevelBoard() {
        levelsOpen = false;

        int i = 0;
        for(c_2 pos : assets.levelButtonPositions) {
            float[] lockPos = new float[2];
            if(i < 15) {
                // Must match the lock formula in showLevelBoard, or badges would leave from a
                // different spot than they arrived at.
                lockPos[0] = pos.a + assets.levelButtons[i].q() - assets.lockSprites[i].q() - 5;
                lockPos[1] = pos.b + assets.levelButtons[i].r() - assets.lockSprites[i].r() - 5;
            } else {
                lockPos[0] = pos.a + assets.levelButtons[i].q() - assets.lockSprites[i].q() + 30;
                lockPos[1] = pos.b + assets.levelButtons[i].r() - assets.lockSprites[i].r() + 15;
            }

            Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(assets.levelButtons[i], 3, 0.41f)
                            .target(pos.a, pos.b - assets.screenHeight).ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.levelHeadingSprites[i], 3, 0.41f)
                            .target(pos.a + (assets.levelButtons[i].q())/2 - assets.levelHeadingSprites[i].q()/2, pos.b - assets.screenHeight + 70)
                            .ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.levelStarSprites[i], 3, 0.41f)
                            .target((pos.a + (assets.levelButtons[i].q())/2 - assets.levelStarSprites[i].q()/2), pos.b - assets.screenHeight + 10)
                            .ease(Back.IN.s(1.0f)))

                    .push(Tween.to(assets.lockSprites[i], 3, 0.41f)
                            .target(lockPos[0], lockPos[1] - assets.screenHeight).ease(Back.IN.s(1.0f)))

                    .end()
                    .start(levelTweens);
            i++;
        }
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

    private void loadAssets() {
        // The sprites are built only while backgroundSprite is null, so later calls keep them. The
        // star loop after this block runs on every call.
        if(assets.backgroundSprite == null) {
            assets.backgroundSprite = new af(assets.atlas.a("background"));

            assets.startButtonSprite = new af(assets.atlas.a("start_screen_icon_unpressed"));
            assets.settingsSprite = new af(assets.atlas.a("start_screen_icon_unpressed"));
            assets.leaderboardSprite = new af(assets.atlas.a("start_screen_icon_unpressed"));

            assets.startImageSprite = new af(assets.atlas.a("image_start"));
            assets.leaderboardImageSprite = new af(assets.atlas.a("image_leaderboard"));
            assets.settingsImageSprite = new af(assets.atlas.a("image_settings"));

            assets.gameTypesBoard = new af(assets.atlas.a("game_types_board"));
            assets.gameTypesBack = new af(assets.atlas.a("back"));

            assets.aboutBackSprite = new af(assets.atlas.a("back"));

            for(int i = 0; i < assets.lockSprites.length; i++) {
                if(i < 15) {
                    assets.lockSprites[i] = new af(assets.atlas.a("lock"));
                    assets.lockSprites[i].f(12);
                } else {
                    assets.lockSprites[i] = new af(assets.atlas.a("premium"));
                    assets.lockSprites[i].f(12);
                }
            }
            assets.premiumBadgeSprite = new af(assets.atlas.a("premium"));
            assets.premiumBadgeSprite.f(12);

            assets.headingSprite = new af(assets.atlas.a("maths_games_heading"));
            assets.shareIconSprite = new af(assets.atlas.a("icon_share"));
            assets.aboutInviteSprite = new af(assets.atlas.a("icon_facebook_app_invite"));
            assets.aboutPlusSprite = new af(assets.atlas.a("icon_google_plus_post"));
            assets.aboutGoogleInviteSprite = new af(assets.atlas.a("icon_google_app_invite"));
            assets.moreAppsSprite = new af(assets.atlas.a("icon_moreapps"));
            assets.levelBoardSprite = new af(assets.atlas.a("workout_level_board"));

            assets.settingsBoard = new af(assets.atlas.a("setting_board"));
            assets.settingsBackSprite = new af(assets.atlas.a("back"));
            assets.settingsBackSprite.g(180);

            assets.soundSprite = new af(assets.atlas.a("setting_sound_on"));
            assets.notificationSprite = new af(assets.atlas.a("setting_notification_on"));
            assets.shareSprite = new af(assets.atlas.a("setting_share"));
            assets.adsSprite = new af(assets.atlas.a("setting_no_ads"));
            assets.rateUsSprite = new af(assets.atlas.a("setting_rate_us"));
            assets.googleSprite = new af(assets.atlas.a("setting_google_button"));
            assets.aboutUsSprite = new af(assets.atlas.a("setting_about_us"));
            assets.premiumSprite = new af(assets.atlas.a("setting_premium"));

            for(int i = 0; i < assets.levelButtons.length; i++) {
                assets.levelButtons[i] = new af(assets.atlas.a("workout_levels_button_unpressed"));
                // Atlas names are 1-based: index 0 loads workout_level_1_heading.
                assets.levelHeadingSprites[i] = new af(assets.atlas.a("workout_level_" + (i+1) + "_heading"));
            }
            assets.levelBoardBackSprite = new af(assets.atlas.a("back"));

            assets.headingPos[0] = assets.screenWidth / 2 - assets.headingSprite.q() / 2;
            assets.headingPos[1] = 978;

            // The back button sits 30 in from the board's top-left corner. Example: board at
            // (40,100), 900 tall, back 80 tall gives (70,890).
            assets.levelBoardBackPos[0] = assets.levelBoardPos[0] + 30;
            assets.levelBoardBackPos[1] = assets.levelBoardPos[1] + assets.levelBoardSprite.r() - assets.levelBoardBackSprite.r() - 30;

            assets.gameTypesBackPos[0] = assets.basePosition[0] + 30;
            assets.gameTypesBackPos[1] = assets.basePosition[1] + assets.gameTypesBoard.r() - assets.gameTypesBack.r() - 30;

            assets.aboutBackPos[0] = 30;
            assets.aboutBackPos[1] = assets.screenHeight - assets.aboutBackSprite.r() - 30;

            layoutLevelButtons(4, 5, assets.levelBoardPos[0], assets.levelBoardPos[1]);

            assets.startButtonSprite.b(assets.startButtonPos[0], assets.startButtonPos[1]);
            assets.leaderboardSprite.b(assets.leaderboardPos[0], assets.leaderboardPos[1]);
            assets.settingsSprite.b(assets.settingsPos[0], assets.settingsPos[1]);
            assets.aboutBackSprite.b(assets.aboutBackPos[0], assets.aboutBackPos[1]);

            // the "Reach Us" touch area spans the contact address line
            layout.a(assets.contactFont, "contact@studio.example");
            // The width must be read now, because the next layout.a call overwrites layout.b with
            // the measurement of "Reach Us".
            int width = (int)layout.b;

            // The right edge of the touch area sits 30 in from the screen edge, as the contact
            // line does in draw. Example: screenWidth 720 and a width of 300 give x 390 and
            // bounds x 690.
            assets.reachUsPos[0] = (int)(assets.screenWidth - layout.b - 30);
            assets.reachUsPos[1] = 81;

            layout.a(assets.labelFont, "Reach Us");
            assets.reachUsBounds[0] = width + assets.reachUsPos[0];
            // The top edge is 160 plus the height of "Reach Us", the same y draw uses for that
            // label.
            assets.reachUsBounds[1] = (int)(160 + layout.c);

            // The icon is centred on its button. Example: a button at x 100, 200 wide, with an
            // icon 80 wide puts the icon at x 160.
            assets.startImageSprite.b(assets.startButtonPos[0] + (assets.startButtonSprite.q())/2 - assets.startImageSprite.q()/2,
                    assets.startButtonPos[1] + (assets.startButtonSprite.r())/2 - assets.startImageSprite.r()/2);

            assets.leaderboardImageSprite.b(assets.leaderboardPos[0] + (assets.leaderboardSprite.q())/2 - assets.leaderboardImageSprite.q()/2,
                    assets.leaderboardPos[1] + (assets.leaderboardSprite.r())/2 - assets.leaderboardImageSprite.r()/2);

            assets.settingsImageSprite.b(assets.settingsPos[0] + (assets.settingsSprite.q())/2 - assets.settingsImageSprite.q()/2,
                    assets.settingsPos[1] + (assets.settingsSprite.r())/2 - assets.settingsImageSprite.r()/2);

            assets.headingSprite.b(assets.headingPos[0], assets.headingPos[1]);
            assets.shareIconSprite.b(assets.shareIconPos[0], assets.shareIconPos[1]);
            assets.aboutInviteSprite.b(assets.aboutInvitePos[0], assets.aboutInvitePos[1]);
            assets.aboutPlusSprite.b(assets.aboutPlusPos[0], assets.aboutPlusPos[1]);
            assets.aboutGoogleInviteSprite.b(assets.aboutGoogleInvitePos[0], assets.aboutGoogleInvitePos[1]);

            assets.moreAppsSprite.b(assets.moreAppsPos[0], assets.moreAppsPos[1]);
        }
        // pick each level's star sprite from its best score; 3 or more stars unlock the next level
        for(int i = 0; i < assets.levelStarSprites.length; i++) {
            String key = assets.levelScoreKeyPrefix + Integer.toString(i);
            // show() runs after this loop and rewrites the lock keys of levels 15-19 from
            // premium_pro. A star unlock of level 15 earned on level 14 is therefore overwritten.
            if(prefs.b(key, 0) >= assets.levelStarThresholds[i][4]) {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_5_star"));
                if(i <= assets.levelStarSprites.length - 2) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.a(loc, false);
                }
            } else if(prefs.b(key, 0) >= assets.levelStarThresholds[i][3]) {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_4_star"));

                if(i <= assets.levelStarSprites.length - 2) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.a(loc, false);
                }
            } else if(prefs.b(key, 0) >= assets.levelStarThresholds[i][2]) {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_3_star"));

                if(i <= assets.levelStarSprites.length - 2 ) {
                    String loc = assets.levelLockKey + Integer.toString(i+1);
                    prefs.a(loc, false);
                }
            } else if(prefs.b(key, 0) >= assets.levelStarThresholds[i][1]) {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_2_star"));
            } else if(prefs.b(key, 0) >= assets.levelStarThresholds[i][0]) {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_1_star"));
            } else {
                assets.levelStarSprites[i] = new af(assets.atlas.a("workout_levels_0_star"));
            }
            prefs.a();
        }
    }

    private void openLeaderboard() {
        game.trackEvent(assets.leaderboardId, "null", 99, prefs.b(assets.totalScoreKey, 10));
    }

    private void showSettingsPanel() {
        settingsShown = true;
        // The x of each item passed to b() is its resting x plus screenWidth, and the tweens
        // target the resting x. Only settingsShown is set here.
        assets.settingsBoard.b(assets.settingsBoardPos[0] + assets.screenWidth, assets.settingsBoardPos[1]);
        assets.settingsBackSprite.b(assets.settingsBackPos[0] + assets.screenWidth, assets.settingsBackPos[1]);
        assets.soundSprite.b(assets.soundPos[0] + assets.screenWidth, assets.soundPos[1]);
        assets.notificationSprite.b(assets.notificationPos[0] + assets.screenWidth, assets.notificationPos[1]);
        assets.shareSprite.b(assets.sharePos[0] + assets.screenWidth, assets.sharePos[1]);
        assets.adsSprite.b(assets.adsPos[0] + assets.screenWidth, assets.adsPos[1]);
        assets.rateUsSprite.b(assets.rateUsPos[0] + assets.screenWidth, assets.rateUsPos[1]);
        assets.googleSprite.b(assets.googlePos[0] + assets.screenWidth, assets.googlePos[1]);
        assets.aboutUsSprite.b(assets.aboutUsPos[0] + assets.screenWidth, assets.aboutUsPos[1]);
        assets.premiumSprite.b(assets.premiumPos[0] + assets.screenWidth, assets.premiumPos[1]);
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
     * settingsShown stays set, so draw keeps drawing the panel and calling settingsTweens.killAll()
     * during the exit tweens.
     */
    private void hideSettingsPanel() {
        settingsActive = false;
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
     * New arrays are built on every call, and settings hit tests and showSettingsPanel read them.
     * Both paths that open settings call this first. Items stack downward with 27 between them,
     * and the column is centred on a board flush with the right edge. Example: screenHeight 1200
     * and a back 80 tall give back y 1090 and sound y 950; a sound icon 90 tall puts notification
     * at 833.
     */
    private void layoutSettingsButtons() {
        assets.settingsBoardPos = new int[] {assets.screenWidth - assets.settingsBoard.q(), 0};

        assets.settingsBackPos = new int[]{assets.screenWidth - 30 - assets.settingsBackSprite.q(),
                assets.screenHeight - 30 - assets.settingsBackSprite.r()};

        assets.soundPos = new int[]{assets.screenWidth - assets.settingsBoard.q() + (assets.settingsBoard.q())/2 - assets.soundSprite.q()/2,
                assets.settingsBackPos[1] - 140};

        assets.notificationPos = new int[]{assets.soundPos[0], assets.soundPos[1] - 27 - assets.notificationSprite.r()};

        assets.sharePos = new int[]{assets.soundPos[0], assets.notificationPos[1] - 27 - assets.shareSprite.r()};

        assets.adsPos = new int[]{assets.soundPos[0], assets.sharePos[1] - 27 - assets.adsSprite.r()};

        assets.premiumPos = new int[]{assets.soundPos[0], assets.adsPos[1]  - 27 - assets.premiumSprite.r()};

        assets.rateUsPos = new int[] {assets.soundPos[0], assets.premiumPos[1] - 27 - assets.rateUsSprite.r()};

        assets.googlePos = new int[] {assets.soundPos[0] + 10, assets.rateUsPos[1] - 27 - assets.googleSprite.r()};

        assets.aboutUsPos = new int[] {assets.soundPos[0] + 21, assets.googlePos[1] - 27 - assets.aboutUsSprite.r()};
    }

    private void updateSignButton() {
        System.out.println("- - - setSignButtonText - - - isGoogleSignedIn  : " + game.isNetworkAvailable());
        // isNetworkAvailable() alone picks the label: true shows Sign-Out.
        if (game.isNetworkAvailable()) {
            signButtonText = signOutLabel;
        } else {
            signButtonText = signInLabel;
        }
    }

    /**
     * Rating sprites are loaded and laid out once, while ratingBoard is null.
     */
    private void showRatingScreen() {
        ratingTweens.update(com.badlogic.gdx.i.b.c());
        if(assets.ratingBoard == null) {
            loadRatingAssets();
            layoutRatingButtons();
        }
        animateRatingIn();
    }

    private void loadRatingAssets() {
        assets.ratingBoard = new af(assets.atlas.a("game_types_board"));
        assets.ratingBackSprite = new af(assets.atlas.a("back"));
        assets.ratingStars = new af(assets.atlas.a("rate_stars"));

        assets.ratingButtons[0] = new af(assets.atlas.a("rate_5_stars"));
        assets.ratingButtons[1] = new af(assets.atlas.a("rate_feedback"));
        assets.ratingButtons[2] = new af(assets.atlas.a("rate_later"));
    }

    private void layoutRatingButtons() {
        assets.ratingBoardPos[0] = assets.basePosition[0];
        assets.ratingBoardPos[1] = assets.basePosition[1];

        assets.ratingStarsPos[0] = assets.basePosition[0] + assets.ratingBoard.q() / 2  - assets.ratingStars.q()/2;
        // The stars sit 590 above the base, and each button is 63 below the one above. Example:
        // base y 100 and buttons 100 tall give stars at 690 and buttons at 527, 364 and 201.
        assets.ratingStarsPos[1] = assets.basePosition[1] + 590;

        assets.ratingButtonPos[0][0] = assets.ratingBoardPos[0] + assets.ratingBoard.q() / 2 - assets.ratingButtons[0].q()/2;
        assets.ratingButtonPos[0][1] = assets.ratingStarsPos[1] - assets.ratingButtons[0].r() - 63;

        assets.ratingButtonPos[1][0] = assets.ratingButtonPos[0][0];
        assets.ratingButtonPos[1][1] = assets.ratingButtonPos[0][1] - assets.ratingButtons[1].r() - 63;

        assets.ratingButtonPos[2][0] = assets.ratingButtonPos[1][0];
        assets.ratingButtonPos[2][1] = assets.ratingButtonPos[1][1] - assets.ratingButtons[2].r() - 63;

        assets.ratingBackPos[0] = assets.basePosition[0] + 30;
        // The heights come from gameTypesBoard and gameTypesBack, which are built from the same
        // atlas regions as ratingBoard and ratingBackSprite.
        assets.ratingBackPos[1] = assets.basePosition[1] + assets.gameTypesBoard.r() - assets.gameTypesBack.r() - 30;
    }

    private void animateRatingIn() {
        assets.ratingBoard.b(assets.ratingBoardPos[0], assets.ratingBoardPos[1] - assets.screenHeight);
        assets.ratingStars.b(assets.ratingStarsPos[0], assets.ratingStarsPos[1] - assets.screenHeight);
        assets.ratingBackSprite.b(assets.ratingBackPos[0], assets.ratingBackPos[1] - assets.screenHeight);

        assets.ratingButtons[0].b(assets.ratingButtonPos[0][0], assets.ratingButtonPos[0][1] - assets.screenHeight);
        assets.ratingButtons[1].b(assets.ratingButtonPos[1][0], assets.ratingButtonPos[1][1] - assets.screenHeight);
        assets.ratingButtons[2].b(assets.ratingButtonPos[2][0], assets.ratingButtonPos[2][1] - assets.screenHeight);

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

    private void playClickSound() {
        // Plays only while the stored sound preference is true.
        if(hasPreference(assets.soundKey)) {
            assets.clickSound.a();
        }
    }

    // ------------------------ implementation code ------------------------

    @Override
    public void show() {
        game.setVisible(true);
        com.badlogic.gdx.i.d.a(this);
        com.badlogic.gdx.i.d.a(true);
        game.openUrl("Start screen");
        // orthographic camera covering the virtual screen, y-axis pointing up
        this.camera = new com.badlogic.gdx.graphics.m(assets.screenWidth,
                assets.screenHeight);

        this.camera.a(false, assets.screenWidth,
                assets.screenHeight);

        // init and load assets
        initPrefs();
        // initPrefs must run before loadAssets, whose star loop writes lock keys, and
        // findUnlockedLevel after it, so it sees those unlocks. The loop below then stores levels
        // 15-19 as locked exactly when premium_pro is not held.
        loadAssets();
        findUnlockedLevel();
        boolean premiumPro = game.hasPermission("premium_pro");
        for(int i = 15; i < 20; i++) {
            prefs.a(assets.levelLockKey + Integer.toString(i), !premiumPro);
        }
        prefs.a();

        // register the sprite accessor with the tween engine
        Tween.registerAccessor(af.class, new SpriteAccessor());

        ratingShown = game.isInstalled();
        System.out.println("ratingSelected : " + ratingShown);
        if(ratingShown) {
            showRatingScreen();
        }
    }

    @Override
    public void draw(ag batch) {
        // tell the SpriteBatch to render in the
        // coordinate system specified by the camera.
        batch.a(this.camera.f);

        batch.b();

        batch.a(assets.backgroundSprite, 0, 0, assets.screenWidth, assets.screenHeight);

        // resume() starts this once, and updateSignButton runs when elapsed reaches
        // promptInterval, default 2. The timer then stops with elapsed back at 0.
        if(timerRunning) {
            elapsed += com.badlogic.gdx.i.b.c();
            if(elapsed >= promptInterval) {
                updateSignButton();
                elapsed = 0;
                timerRunning = false;
            }
        }

        if(aboutShown) {
            assets.aboutBackSprite.a(batch);
            assets.aboutInviteSprite.a(batch);
            assets.aboutPlusSprite.a(batch);
            assets.aboutGoogleInviteSprite.a(batch);

            String message = "Gameplay Designer";
            layout.a(assets.titleFont, message);
            assets.titleFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    950 + layout.c/2);

            message = "Alex M";
            layout.a(assets.nameFont, message);
            assets.nameFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    851 + layout.c/2);

            message = "Jordan T";
            layout.a(assets.nameFont, message);
            assets.nameFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    752 + layout.c/2);

            message = "Game Advisor & Creative Designer";
            layout.a(assets.titleFont, message);
            assets.titleFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    572 + layout.c/2);

            message = "Casey R";
            layout.a(assets.nameFont, message);
            assets.nameFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    473 + layout.c/2);

            message = "Special Thanks To";
            layout.a(assets.titleFont, message);
            assets.titleFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    293 + layout.c/2);

            message = "Robin & Morgan";
            layout.a(assets.nameFont, message);
            assets.nameFont.a(batch, message, assets.screenWidth/2 - layout.b/2,
                    194 + layout.c/2);

            message = "Reach Us";
            layout.a(assets.labelFont, message);
            assets.labelFont.a(batch, message,  assets.screenWidth - layout.b - 160,
                    layout.c + 160);

            message = "contact@studio.example";
            layout.a(assets.contactFont, message);
            assets.contactFont.a(batch, message,  assets.screenWidth - layout.b - 30,
                    81 + layout.c);
        } else {
            assets.startButtonSprite.a(batch);
            assets.startImageSprite.a(batch);

            assets.leaderboardSprite.a(batch);
            assets.leaderboardImageSprite.a(batch);

            assets.settingsSprite.a(batch);
            assets.settingsImageSprite.a(batch);

            assets.headingSprite.a(batch);
            assets.shareIconSprite.a(batch);
            assets.moreAppsSprite.a(batch);
        }

        // Only one overlay branch runs per frame, and each branch is the only place its tween
        // group's a() is called. A group is advanced only while its flag wins this chain. The
        // rating dialog is drawn only when the level board, game-types and settings flags are all
        // clear.
        if(levelBoardShown) {
            levelTweens.update(com.badlogic.gdx.i.b.c());
            assets.levelBoardSprite.a(batch);
            assets.levelBoardBackSprite.a(batch);

            for(int i = 0; i < assets.levelButtons.length; i++) {
                assets.levelButtons[i].a(batch);
                assets.levelHeadingSprites[i].a(batch);
                assets.levelStarSprites[i].a(batch);

                // Levels 15 and up always draw their premium badge; lower levels draw the lock
                // only while locked.
                if(i >= 15) {
                    assets.lockSprites[i].a(batch);
                } else {
                    if(prefs.a(assets.levelLockKey + Integer.toString(i))) {
                        assets.lockSprites[i].a(batch);
                    }
                }
            }
        } else if(gameTypesShown) {
            gameTypeTweens.update(com.badlogic.gdx.i.b.c());
            assets.gameTypesBoard.a(batch);
            assets.gameTypesBack.a(batch);
        } else if(settingsShown) {
            settingsTweens.update(com.badlogic.gdx.i.b.c());
            assets.settingsBoard.a(batch);
            assets.settingsBackSprite.a(batch);
            assets.soundSprite.a(batch);
            assets.notificationSprite.a(batch);
            assets.shareSprite.a(batch);
            assets.adsSprite.a(batch);
            assets.rateUsSprite.a(batch);
            assets.googleSprite.a(batch);
            assets.aboutUsSprite.a(batch);
            assets.premiumSprite.a(batch);

            String message = signButtonText;
            layout.a(assets.labelFont, message);
            // 30 right of the Google button, with y at the button's middle plus half the text
            // height. Example: button y 300, 80 tall, with text 20 tall gives 350.
            assets.signFont.a(batch, message,  assets.googleSprite.c() + assets.googleSprite.q() + 30,
                    (assets.googleSprite.d() + (assets.googleSprite.r()/2) + layout.c/2));

            message = "About us";
            layout.a(assets.labelFont, message);
            assets.signFont.a(batch, message,  assets.aboutUsSprite.c() + assets.aboutUsSprite.q() + 10,
                    (assets.aboutUsSprite.d() + (assets.aboutUsSprite.r()/2) + layout.c/2));
        } else if(ratingShown) {
            ratingTweens.update(com.badlogic.gdx.i.b.c());
            assets.ratingBoard.a(batch);
            assets.ratingStars.a(batch);
            assets.ratingBackSprite.a(batch);

            for(af button : assets.ratingButtons) {
                button.a(batch);
            }
        }

        // flushes OpenGL commands to the graphics card.
        batch.d();
    }

    @Override
    public boolean a(char p_character) {
        return false;
    }

    @Override
    public boolean a(int p_keycode) {
        // 4 is the Android back key
        if (p_keycode == 4) {
            // The rating branch only calls showSkipOption and leaves ratingShown as it is. From
            // the plain main menu, notifications on means a random message is passed to logItems
            // before i.a.d().
            if(ratingShown) {
                game.showSkipOption();
            } else if(aboutShown) {
                aboutShown = false;
                settingsShown = true;
                game.setVisible(true);
            } else if(settingsActive) {
                hideSettingsPanel();
            } else if(levelsOpen) {
                hideLevelBoard();
                assets.levelButtons[pressedLevel].a(assets.atlas.a("workout_levels_button_unpressed"));
            } else {
                if(prefs.a(assets.notificationKey)) {
                    System.out.println("Start Screen - Notification Done");
                    game.logItems(pickRandomMessage());
                }
                com.badlogic.gdx.i.a.d();
            }
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public boolean a(int p_x, int p_y) {
        return false;
    }

    @Override
    public boolean a(int p_x, int p_y, int p_pointer) {
        return false;
    }

    @Override
    public boolean a(int p_x, int p_y, int p_pointer, int p_button) {
        // Press feedback only; actions happen on touch-up in handleStartTouch.
        handleStartTouchDown(p_x, p_y);
        return false;
    }

    public boolean hasPreference(String key) {
        return prefs.a(key);
    }

    @Override
    public void update() {
        this.camera.a();
    }

    @Override
    public void resize(int p_x, int p_y) {
    }

    @Override
    public boolean b(int p_keyCode) {
        return false;
    }

    @Override
    public boolean b(int p_x, int p_y, int p_pointer, int p_button) {
        handleStartTouch(p_x, p_y);
        return false;
    }

    @Override
    public void dispose() {
        if (this.camera != null) {
            this.camera = null;
        }
        this.game = null;
        // Static flags are reset so the next instance starts on the plain main menu.
        ratingShown = false;

        settingsPressed = false;
        leaderboardPressed = false;
        startPressed = false;
        settingsActive = false;
        settingsShown = false;

        gameTypesShown = false;
        levelBoardShown = false;
        levelsOpen = false;

        clearTweens(levelTweens);
        clearTweens(gameTypeTweens);
        clearTweens(ratingTweens);

        System.gc();
    }

    @Override
    public boolean c(int p_keyCode) {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // The sign button label refresh runs promptInterval after this.
        timerRunning = true;
    }
}
