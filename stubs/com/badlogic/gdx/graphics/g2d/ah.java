// Plain stand-in for libGDX's TextureAtlas under its obfuscated name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

public class ah extends TextureAtlas {
  public ah(String internalPackFile) {
    super(Gdx.e.b(internalPackFile));
  }
}
