// Plain stand-in for libGDX's BitmapFont: measures text from its size; no glyphs are rasterised.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public class BitmapFont {
  public final int size;
  public final Color color = new Color(1, 1, 1, 1);
  private final TextureRegion region;
  public boolean disposed;

  public BitmapFont(int size) {
    this.size = size;
    Pixmap page = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    region = new TextureRegion(new Texture(new PixmapTextureData(page, Pixmap.Format.RGBA8888, false, true, false)));
  }

  public float width(String text) {
    return text.length() * size * 0.5f;
  }

  public void setColor(float r, float g, float b, float a) {
    color.set(r, g, b, a);
  }

  public TextureRegion getRegion() {
    return region;
  }

  /** y is the top of the text, as in libGDX. */
  public void draw(SpriteBatch batch, String text, float x, float y) {
    batch.draw(region, x, y - size, width(text), size);
  }

  public void dispose() {
    disposed = true;
  }
}
