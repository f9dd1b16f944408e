// Plain stand-in for libGDX's PixmapTextureData: a pixmap handed to a texture.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Keeps a null format as null, where libGDX takes the pixmap's own format.
 */
public class PixmapTextureData {
  public final Pixmap pixmap;
  public final Pixmap.Format format;
  public final boolean useMipMaps, disposePixmap, managed;

  public PixmapTextureData(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps, boolean disposePixmap, boolean managed) {
    this.pixmap = pixmap;
    this.format = format;
    this.useMipMaps = useMipMaps;
    this.disposePixmap = disposePixmap;
    this.managed = managed;
  }
}
