// Plain stand-in for libGDX's Sprite under its obfuscated name.
package com.badlogic.gdx.graphics.g2d;

public class af extends Sprite {
  public af(TextureRegion region) {
    super(region);
  }
}
