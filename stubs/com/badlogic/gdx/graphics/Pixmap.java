// Plain stand-in for libGDX's Pixmap: RGBA8888 pixels in memory.
package com.badlogic.gdx.graphics;

import java.util.Arrays;

public class Pixmap {
  /**
   * Only RGBA8888 exists here, while libGDX offers several formats.
   */
  public enum Format { RGBA8888 }

  public final int width, height;
  public final Format format;
  public final int[] pixels;
  private int color;

  public Pixmap(int width, int height, Format format) {
    this.width = width;
    this.height = height;
    this.format = format;
    pixels = new int[width * height];
  }

  public void setColor(float r, float g, float b, float a) {
    color = (int) (r * 255) << 24 | (int) (g * 255) << 16 | (int) (b * 255) << 8 | (int) (a * 255);
  }

  public void fill() {
    Arrays.fill(pixels, color);
  }
}
