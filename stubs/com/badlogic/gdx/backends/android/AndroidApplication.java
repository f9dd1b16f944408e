// Plain stand-in for libGDX's AndroidApplication: an Activity that drives an ApplicationListener
// from a View, a frame every 16 ms on the main looper, and hands the view's touches and the
// activity's keys to the current input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ApplicationListener listener;
  private Graphics graphics;
  private Input input;
  private boolean created;
  private long lastFrame;

  /**
   * Unlike libGDX, which renders on a GL thread, frames here run on the main looper 16 ms apart.
   * Each frame is rescheduled before render(), and delta is the uptime since the last frame.
   */
  private final Runnable frame = new Runnable() {
    @Override
    public void run() {
      long now = SystemClock.uptimeMillis();
      graphics.delta = (now - lastFrame) / 1000f;
      lastFrame = now;
      handler.postDelayed(this, 16);
      listener.render();
    }
  };

  /** Sets the Gdx globals and returns the game's view; the listener is created once the view has a size. */
  public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
    this.listener = listener;
    View view = new GameView(this);
    Gdx.app = this;
    Gdx.graphics = graphics = new Graphics(view);
    Gdx.input = input = new Input();
    Gdx.files = new Files(getAssets());
    Gdx.net = new Net(this);
    // This GL20 draws nothing, where libGDX installs a working OpenGL ES binding.
    Gdx.gl = new GL20();
    return view;
  }

  public Preferences getPreferences(String name) {
    return new Preferences(getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public void exit() {
    finish();
  }

  private void sizeChanged(int width, int height) {
    if (width == 0 || height == 0) return;
    boolean first = !created;
    if (first) {
      created = true;
      listener.create();
    }
    listener.resize(width, height);
    if (first) startFrames();
  }

  private void startFrames() {
    handler.removeCallbacks(frame);
    lastFrame = SystemClock.uptimeMillis();
    handler.postDelayed(frame, 16);
  }

  @Override
  protected void onPause() {
    handler.removeCallbacks(frame);
    if (created) listener.pause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (created) {
      listener.resume();
      startFrames();
    }
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacks(frame);
    if (created) listener.dispose();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (input == null) return super.onKeyDown(keyCode, event);
    boolean handled = input.keyDown(keyCode);
    if (event.getUnicodeChar() != 0) handled |= input.keyTyped((char) event.getUnicodeChar());
    if (keyCode == KeyEvent.KEYCODE_BACK && input.catchBack) return true;
    return handled || super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (input == null) return super.onKeyUp(keyCode, event);
    boolean handled = input.keyUp(keyCode);
    if (keyCode == KeyEvent.KEYCODE_BACK && input.catchBack) return true;
    return handled || super.onKeyUp(keyCode, event);
  }

  private static class GameView extends View {
    private final AndroidApplication app;

    GameView(AndroidApplication app) {
      super(app);
      this.app = app;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      app.sizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      int pointer = event.getActionIndex();
      int x = (int) event.getX(pointer), y = (int) event.getY(pointer);
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
          app.input.touchDown(x, y, pointer);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
          app.input.touchUp(x, y, pointer);
          break;
        case MotionEvent.ACTION_MOVE:
          for (int i = 0; i < event.getPointerCount(); i++) {
            app.input.touchDragged((int) event.getX(i), (int) event.getY(i), i);
          }
          break;
      }
      return true;
    }
  }
}
