// Plain stand-in for libGDX's Pixmap under its obfuscated name.
package com.badlogic.gdx.graphics;

public class n extends Pixmap {
  public n(int width, int height, p format) {
    super(width, height, Format.valueOf(format.name()));
  }
}
