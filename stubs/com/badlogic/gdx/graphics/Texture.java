// Plain stand-in for libGDX's Texture: its size and filters; nothing is uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import java.nio.ByteBuffer;

public class Texture {
  public enum TextureFilter { Nearest, Linear }

  private final int width, height;
  public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;
  public boolean disposed;

  /** Reads the size from the PNG's header; a missing file throws. */
  public Texture(FileHandle file) {
    ByteBuffer png = ByteBuffer.wrap(file.readBytes());
    width = png.getInt(16);
    height = png.getInt(20);
  }

  public Texture(PixmapTextureData data) {
    width = data.pixmap.width;
    height = data.pixmap.height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    this.minFilter = minFilter;
    this.magFilter = magFilter;
  }

  public void dispose() {
    disposed = true;
  }
}
