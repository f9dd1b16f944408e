// Plain stand-in for libGDX's GL20: clearing draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
  public static final int GL_COLOR_BUFFER_BIT = 0x4000;

  public void glClearColor(float r, float g, float b, float a) {
  }

  public void glClear(int mask) {
  }
}
