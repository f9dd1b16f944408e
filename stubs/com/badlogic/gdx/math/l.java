// Plain stand-in for libGDX's Vector3: a, b, c are x, y, z.
package com.badlogic.gdx.math;

public class l {
  public float a, b, c;

  public l(float x, float y, float z) {
    a = x;
    b = y;
    c = z;
  }
}
