// Plain stand-in for libGDX's AssetManager: loads queued atlases and sounds from the internal files.
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
  private final Map<String, Class<?>> queue = new LinkedHashMap<>();
  private final Map<String, Object> loaded = new HashMap<>();

  public void b(String path, Class<?> type) {
    if (!loaded.containsKey(path)) queue.put(path, type);
  }

  /** Loads the next queued asset; true once every queued asset is loaded. */
  public boolean a() {
    if (!queue.isEmpty()) {
      String path = queue.keySet().iterator().next();
      Class<?> type = queue.remove(path);
      if (type == TextureAtlas.class) loaded.put(path, new TextureAtlas(Gdx.e.b(path)));
      else if (type == c_2.class) loaded.put(path, new c_2(Gdx.e.b(path)));
      else throw new IllegalArgumentException("No loader for type: " + type.getName());
    }
    return queue.isEmpty();
  }

  public void b() {
    while (!a()) {
    }
  }

  public <T> T a(String path, Class<T> type) {
    Object asset = loaded.get(path);
    if (asset == null) throw new IllegalStateException("Asset not loaded: " + path);
    return type.cast(asset);
  }

  public boolean c(String path) {
    return loaded.containsKey(path);
  }

  public void b(String path) {
    queue.remove(path);
    loaded.remove(path);
  }
}
