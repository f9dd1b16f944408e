// Plain stand-in for libGDX's TextureRegion: a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stores pixel bounds only, while libGDX also computes the texture coordinates from them.
 */
public class TextureRegion {
  Texture texture;
  int regionX, regionY, regionWidth, regionHeight;

  public TextureRegion(Texture texture) {
    this(texture, 0, 0, texture.getWidth(), texture.getHeight());
  }

  public TextureRegion(Texture texture, int x, int y, int width, int height) {
    this.texture = texture;
    regionX = x;
    regionY = y;
    regionWidth = width;
    regionHeight = height;
  }

  public Texture getTexture() {
    return texture;
  }

  public int getRegionWidth() {
    return regionWidth;
  }

  public int getRegionHeight() {
    return regionHeight;
  }
}
