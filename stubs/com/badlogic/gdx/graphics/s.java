// Plain stand-in for libGDX's Texture under its obfuscated name.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public class s extends Texture {
  public s(PixmapTextureData data) {
    super(data);
  }

  public void a(u minFilter, u magFilter) {
    a(TextureFilter.valueOf(minFilter.name()), TextureFilter.valueOf(magFilter.name()));
  }
}
