// Plain stand-in for libGDX's Preferences, kept in the Android SharedPreferences of the same name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class s {
  private final SharedPreferences prefs;

  public s(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean a(String key) {
    return prefs.getBoolean(key, false);
  }

  public boolean b(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public int b(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  public void a(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  public void a(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  public void a() {
    prefs.edit().commit();
  }
}
