// Plain stand-in for libGDX's GlyphLayout: the size of a text in a font.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
  public float width, height;

  public void setText(BitmapFont font, String text) {
    width = font.width(text);
    height = font.size;
  }
}
