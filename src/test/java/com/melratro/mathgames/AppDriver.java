package com.melratro.mathgames;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.melratro.screens.MainGame;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs AndroidLauncher as a player would: frames, touches in world coordinates, keys. */
public class AppDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;

    private AppDriver(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.launcher = controller.get();
    }

    /** Starts the app and runs it until the splash has handed over to the main menu. */
    public static AppDriver start() {
        AppDriver driver = create();
        driver.controller.start().resume().visible();
        driver.frames(5000);
        return driver;
    }

    /** Creates the launcher only, so a test can prepare services before it starts. */
    public static AppDriver create() {
        return new AppDriver(Robolectric.buildActivity(AndroidLauncher.class).create());
    }

    public void frames(int millis) {
        for (int t = 0; t < millis; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Touches down and up at a point of the 1920x1080 world (y up), then runs a few frames. */
    public void touch(float worldX, float worldY) {
        float x = worldX * Gdx.graphics.getWidth() / 1920f;
        float y = (1080f - worldY) * Gdx.graphics.getHeight() / 1080f;
        long now = SystemClock.uptimeMillis();
        dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(50);
        dispatch(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frames(50);
    }

    /** Touches the middle of a sprite-sized area whose lower left corner is at pos. */
    public void touch(int[] pos, float width, float height) {
        touch(pos[0] + width / 2, pos[1] + height / 2);
    }

    public void back() {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(50);
    }

    private void dispatch(MotionEvent event) {
        gameView().dispatchTouchEvent(event);
    }

    private android.view.View gameView() {
        android.view.ViewGroup layout = (android.view.ViewGroup)
                ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        return layout.getChildAt(0);
    }

    public BaseScreen screen() {
        return ScreenManager.getCurrentScreen();
    }

    public MainGame game() {
        return launcher.game;
    }

    public SharedPreferences prefs() {
        return launcher.getSharedPreferences("My_state", Context.MODE_PRIVATE);
    }

    /** Pauses and destroys the app, so the screens' static state is cleared for the next test. */
    public void finish() {
        controller.pause().stop().destroy();
    }
}
