// Plain stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

public class Color {
  public float r, g, b, a;

  public Color(float r, float g, float b, float a) {
    set(r, g, b, a);
  }

  /**
   * Stores values unclamped, unlike libGDX.
   */
  public void set(float r, float g, float b, float a) {
    this.r = r;
    this.g = g;
    this.b = b;
    this.a = a;
  }
}
