// Plain stand-in for libGDX's GridPoint2: a point on the integer grid.
package com.badlogic.gdx.math;

public class GridPoint2 {
  public int x, y;

  public GridPoint2(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
