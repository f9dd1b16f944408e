// Plain stand-in for libGDX's OrthographicCamera: a world of viewport size seen through the game view.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
  public float viewportWidth, viewportHeight, x, y;
  public boolean yDown;
  /** The combined projection-view matrix (column-major), set by update(). */
  public final float[] combined = new float[16];

  public OrthographicCamera(float viewportWidth, float viewportHeight) {
    this.viewportWidth = viewportWidth;
    this.viewportHeight = viewportHeight;
    update();
  }

  public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
    this.yDown = yDown;
    this.viewportWidth = viewportWidth;
    this.viewportHeight = viewportHeight;
    x = viewportWidth / 2;
    y = viewportHeight / 2;
    update();
  }

  public void update() {
    float sy = (yDown ? -2 : 2) / viewportHeight;
    combined[0] = 2 / viewportWidth;
    combined[5] = sy;
    combined[10] = 1;
    combined[12] = -x * combined[0];
    combined[13] = -y * sy;
    combined[15] = 1;
  }

  /** View pixels (y down) to world coordinates. */
  public void unproject(Vector3 v) {
    float px = v.x / Gdx.graphics.getWidth(), py = v.y / Gdx.graphics.getHeight();
    v.x = x + (px - 0.5f) * viewportWidth;
    v.y = y + (yDown ? py - 0.5f : 0.5f - py) * viewportHeight;
  }
}
