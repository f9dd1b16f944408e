// Plain stand-in for libGDX's Color: I, J, K, L are red, green, blue, alpha.
package com.badlogic.gdx.graphics;

public class Color {
  public float I, J, K, L;

  public Color(float r, float g, float b, float a) {
    a(r, g, b, a);
  }

  public void a(float r, float g, float b, float a) {
    I = r;
    J = g;
    K = b;
    L = a;
  }
}
