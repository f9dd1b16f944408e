// Plain stand-in for libGDX's FreeTypeFontGenerator: opens the font file and makes fonts of a size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreeTypeFontGenerator {
  public final byte[] fontData;
  public boolean disposed;

  public FreeTypeFontGenerator(FileHandle fontFile) {
    fontData = fontFile.readBytes();
  }

  public BitmapFont generateFont(FreeTypeFontParameter parameter) {
    return new BitmapFont(parameter.size);
  }

  public void dispose() {
    disposed = true;
  }

  public static class FreeTypeFontParameter {
    /** The size in pixels. */
    public int size = 16;
  }
}
