// Plain stand-in for libGDX's Gdx: the globals the backend sets.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;

public class Gdx {
  public static AndroidApplication a;
  public static Graphics b;
  public static Input d;
  public static Files e;
  public static Net f;
  public static GL20 g;
}
