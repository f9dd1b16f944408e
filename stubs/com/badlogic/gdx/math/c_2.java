// Plain stand-in for libGDX's GridPoint2: a is x, b is y.
package com.badlogic.gdx.math;

public class c_2 {
  public int a, b;

  public c_2(int x, int y) {
    a = x;
    b = y;
  }
}
