// Plain stand-in for libGDX's Pixmap.Format under its obfuscated name.
package com.badlogic.gdx.graphics;

public enum p { RGBA8888 }
