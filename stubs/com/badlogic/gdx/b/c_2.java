// Plain stand-in for libGDX's Sound: holds the sound file's bytes and counts the times it is played.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class c_2 {
  public final byte[] data;
  public int plays;

  public c_2(FileHandle file) {
    data = file.readBytes();
  }

  public long a() {
    return ++plays;
  }
}
