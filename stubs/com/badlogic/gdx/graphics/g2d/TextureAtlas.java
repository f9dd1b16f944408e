// Plain stand-in for libGDX's TextureAtlas: reads a libGDX .pack text file and its page images.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
  private final Map<String, TextureRegion> regions = new HashMap<>();

  public TextureAtlas(String internalPackFile) {
    this(Gdx.files.internal(internalPackFile));
  }

  /**
   * A blank line ends a page; the next line names its image, then come unindented header lines
   * (size, format, filter, repeat), then each region: its name, then indented "key: value" lines.
   */
  public TextureAtlas(FileHandle packFile) {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), StandardCharsets.UTF_8))) {
      Texture page = null;
      TextureRegion region = null;
      for (String line; (line = in.readLine()) != null; ) {
        String text = line.trim();
        if (text.isEmpty()) {
          page = null;
        } else if (page == null) {
          page = new Texture(packFile.sibling(text));
        } else if (Character.isWhitespace(line.charAt(0))) {
          String[] value = text.substring(text.indexOf(':') + 1).split(",");
          if (text.startsWith("xy:")) {
            region.regionX = Integer.parseInt(value[0].trim());
            region.regionY = Integer.parseInt(value[1].trim());
          } else if (text.startsWith("size:")) {
            region.regionWidth = Integer.parseInt(value[0].trim());
            region.regionHeight = Integer.parseInt(value[1].trim());
          }
        } else if (text.indexOf(':') < 0) {
          region = new TextureRegion(page, 0, 0, 0, 0);
          regions.putIfAbsent(text, region);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException("Error reading pack file: " + packFile.path, e);
    }
  }

  /** The region of that name, or null when there is none. */
  public TextureRegion findRegion(String name) {
    return regions.get(name);
  }

  /** Disposes the page textures. */
  public void dispose() {
    for (TextureRegion region : regions.values()) region.texture.dispose();
  }
}
