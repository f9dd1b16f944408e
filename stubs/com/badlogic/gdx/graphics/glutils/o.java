// Plain stand-in for libGDX's PixmapTextureData under its obfuscated name.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.p;

public class o extends PixmapTextureData {
  public o(Pixmap pixmap, p format, boolean useMipMaps, boolean disposePixmap, boolean managed) {
    super(pixmap, Pixmap.Format.valueOf(format.name()), useMipMaps, disposePixmap, managed);
  }
}
