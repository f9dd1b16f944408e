// Plain stand-in for libGDX's GL20: clearing draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
  public void glClearColor(float r, float g, float b, float a) {
  }

  public void glClear(int mask) {
  }
}
