// Plain stand-in for libGDX's OrthographicCamera under its obfuscated name.
package com.badlogic.gdx.graphics;

public class m extends OrthographicCamera {
  public m(float viewportWidth, float viewportHeight) {
    super(viewportWidth, viewportHeight);
  }
}
