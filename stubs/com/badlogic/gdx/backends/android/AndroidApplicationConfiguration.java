// Plain stand-in for libGDX's AndroidApplicationConfiguration: this backend needs no settings.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
