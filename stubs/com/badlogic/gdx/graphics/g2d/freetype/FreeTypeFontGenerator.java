// Plain stand-in for libGDX's FreeTypeFontGenerator: opens the font file and makes fonts of a size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.b_2;

public class FreeTypeFontGenerator {
  public final byte[] fontData;
  public boolean disposed;

  public FreeTypeFontGenerator(FileHandle fontFile) {
    fontData = fontFile.readBytes();
  }

  public b_2 a(FreeTypeFontParameter parameter) {
    return new b_2(parameter.a);
  }

  public void c() {
    disposed = true;
  }

  public static class FreeTypeFontParameter {
    /** The size in pixels. */
    public int a = 16;
  }
}
