// Plain stand-in for libGDX's Texture.TextureFilter under its obfuscated name.
package com.badlogic.gdx.graphics;

public enum u { Nearest, Linear }
