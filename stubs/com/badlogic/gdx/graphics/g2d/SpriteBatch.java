// Plain stand-in for libGDX's SpriteBatch: keeps the projection and begin/end state; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Tracks begin and end like libGDX, but draw only checks drawing state and renders nothing.
 */
public class SpriteBatch {
  public float[] projection;
  public boolean drawing, disposed;

  public void setProjectionMatrix(float[] projection) {
    this.projection = projection.clone();
  }

  public void begin() {
    if (drawing) throw new IllegalStateException("end must be called before begin.");
    drawing = true;
  }

  public void end() {
    if (!drawing) throw new IllegalStateException("begin must be called before end.");
    drawing = false;
  }

  public void draw(TextureRegion region, float x, float y, float width, float height) {
    if (!drawing) throw new IllegalStateException("begin must be called before draw.");
  }

  public void draw(Texture texture, float x, float y, float width, float height) {
    if (!drawing) throw new IllegalStateException("begin must be called before draw.");
  }

  public void dispose() {
    disposed = true;
  }
}
