// Plain stand-in for libGDX's FileHandle: a file in the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class FileHandle {
  private final AssetManager assets;
  public final String path;

  public FileHandle(AssetManager assets, String path) {
    this.assets = assets;
    this.path = path;
  }

  public InputStream read() {
    try {
      return assets.open(path);
    } catch (IOException e) {
      // libGDX throws GdxRuntimeException here, while this stub throws UncheckedIOException.
      throw new UncheckedIOException("File not found: " + path, e);
    }
  }

  public byte[] readBytes() {
    try (InputStream in = read()) {
      return in.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException("Error reading file: " + path, e);
    }
  }

  public FileHandle sibling(String name) {
    return new FileHandle(assets, path.substring(0, path.lastIndexOf('/') + 1) + name);
  }
}
