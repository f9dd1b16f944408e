// Plain stand-in for libGDX's Sound: holds the sound file's bytes and counts the times it is played.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
  public final byte[] data;
  public int plays;

  public Sound(FileHandle file) {
    data = file.readBytes();
  }

  public long play() {
    return ++plays;
  }
}
