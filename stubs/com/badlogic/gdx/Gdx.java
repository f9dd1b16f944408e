// Plain stand-in for libGDX's Gdx: the globals the backend sets.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;

public class Gdx {
  public static AndroidApplication app;
  public static Graphics graphics;
  public static Input input;
  public static Files files;
  public static Net net;
  public static GL20 gl;
}
