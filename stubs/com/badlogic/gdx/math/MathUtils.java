// Plain stand-in for libGDX's MathUtils: lerp alone.
package com.badlogic.gdx.math;

public class MathUtils {
  public static float lerp(float fromValue, float toValue, float progress) {
    return fromValue + (toValue - fromValue) * progress;
  }
}
