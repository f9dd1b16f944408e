// Plain stand-in for libGDX's MathUtils: a() is lerp.
package com.badlogic.gdx.math;

public class d {
  public static float a(float fromValue, float toValue, float progress) {
    return fromValue + (toValue - fromValue) * progress;
  }
}
