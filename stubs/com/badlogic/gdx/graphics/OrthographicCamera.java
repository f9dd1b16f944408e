// Plain stand-in for libGDX's OrthographicCamera: a world of viewport size seen through the game view.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.l;

public class OrthographicCamera {
  public float viewportWidth, viewportHeight, x, y;
  public boolean yDown;
  /** The combined projection-view matrix (column-major), set by a(). */
  public final float[] f = new float[16];

  public OrthographicCamera(float viewportWidth, float viewportHeight) {
    this.viewportWidth = viewportWidth;
    this.viewportHeight = viewportHeight;
    a();
  }

  public void a(boolean yDown, float viewportWidth, float viewportHeight) {
    this.yDown = yDown;
    this.viewportWidth = viewportWidth;
    this.viewportHeight = viewportHeight;
    x = viewportWidth / 2;
    y = viewportHeight / 2;
    a();
  }

  public void a() {
    float sy = (yDown ? -2 : 2) / viewportHeight;
    f[0] = 2 / viewportWidth;
    f[5] = sy;
    f[10] = 1;
    f[12] = -x * f[0];
    f[13] = -y * sy;
    f[15] = 1;
  }

  /** View pixels (y down) to world coordinates. */
  public void a(l v) {
    float px = v.a / Gdx.b.getWidth(), py = v.b / Gdx.b.getHeight();
    v.a = x + (px - 0.5f) * viewportWidth;
    v.b = y + (yDown ? py - 0.5f : 0.5f - py) * viewportHeight;
  }
}
