// Plain stand-in for libGDX's AssetManager: loads queued atlases and sounds from the internal files.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
  private final Map<String, Class<?>> queue = new LinkedHashMap<>();
  private final Map<String, Object> loaded = new HashMap<>();

  public void load(String path, Class<?> type) {
    if (!loaded.containsKey(path)) queue.put(path, type);
  }

  /** Loads the next queued asset; true once every queued asset is loaded. */
  public boolean update() {
    if (!queue.isEmpty()) {
      String path = queue.keySet().iterator().next();
      Class<?> type = queue.remove(path);
      // Only atlases and sounds can load in this stub, and any other type throws; libGDX has
      // loaders for textures, fonts, music and more.
      if (type == TextureAtlas.class) loaded.put(path, new TextureAtlas(Gdx.files.internal(path)));
      else if (type == Sound.class) loaded.put(path, new Sound(Gdx.files.internal(path)));
      else throw new IllegalArgumentException("No loader for type: " + type.getName());
    }
    return queue.isEmpty();
  }

  public void finishLoading() {
    while (!update()) {
    }
  }

  public <T> T get(String path, Class<T> type) {
    Object asset = loaded.get(path);
    if (asset == null) throw new IllegalStateException("Asset not loaded: " + path);
    return type.cast(asset);
  }

  public boolean isLoaded(String path) {
    return loaded.containsKey(path);
  }

  public void unload(String path) {
    queue.remove(path);
    loaded.remove(path);
  }
}
