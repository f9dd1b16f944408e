// Plain stand-in for libGDX's Preferences, kept in the Android SharedPreferences of the same name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
  private final SharedPreferences prefs;

  public Preferences(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean getBoolean(String key) {
    return prefs.getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public int getInteger(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  /**
   * Each put here is applied at once, unlike libGDX, which keeps puts pending until flush().
   */
  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  public void putInteger(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  public void flush() {
    prefs.edit().commit();
  }
}
