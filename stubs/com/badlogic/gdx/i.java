// Plain stand-in for libGDX's Gdx under its obfuscated name.
package com.badlogic.gdx;

public class i extends Gdx {
}
