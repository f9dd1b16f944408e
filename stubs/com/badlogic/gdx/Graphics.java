// Plain stand-in for libGDX's Graphics: the frame delta and the game view's size.
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
  private final View view;
  public float delta;

  public Graphics(View view) {
    this.view = view;
  }

  public float getDeltaTime() {
    return delta;
  }

  public int getWidth() {
    return view.getWidth();
  }

  public int getHeight() {
    return view.getHeight();
  }
}
