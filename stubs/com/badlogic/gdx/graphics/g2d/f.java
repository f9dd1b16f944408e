// Plain stand-in for libGDX's GlyphLayout: b is the text's width, c its height.
package com.badlogic.gdx.graphics.g2d;

public class f {
  public float b, c;

  public void a(b_2 font, String text) {
    b = font.width(text);
    c = font.size;
  }
}
