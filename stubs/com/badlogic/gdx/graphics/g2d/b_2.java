// Plain stand-in for libGDX's BitmapFont: measures text from its size; no glyphs are rasterised.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public class b_2 {
  public final int size;
  public final Color color = new Color(1, 1, 1, 1);
  private final TextureRegion region;
  public boolean disposed;

  public b_2(int size) {
    this.size = size;
    Pixmap page = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    region = new TextureRegion(new Texture(new PixmapTextureData(page, Pixmap.Format.RGBA8888, false, true, false)));
  }

  public float width(String text) {
    return text.length() * size * 0.5f;
  }

  public void a(float r, float g, float b, float a) {
    color.a(r, g, b, a);
  }

  public TextureRegion b() {
    return region;
  }

  /** y is the top of the text, as in libGDX. */
  public void a(ag batch, String text, float x, float y) {
    batch.a(region, x, y - size, width(text), size);
  }

  public void c() {
    disposed = true;
  }
}
