// Plain stand-in for libGDX's InputProcessor under its obfuscated member names.
package com.badlogic.gdx;

public interface p {
  boolean a(int keycode);

  boolean b(int keycode);

  boolean a(char character);

  boolean a(int x, int y, int pointer, int button);

  boolean b(int x, int y, int pointer, int button);

  boolean a(int x, int y, int pointer);

  boolean a(int x, int y);

  boolean c(int amount);
}
