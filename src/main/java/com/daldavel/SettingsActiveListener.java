/*
 * When a tween completes, sets MainMenuScreen.settingsActive to true; any other callback type
 * passed in changes nothing.
 */
package com.daldavel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SettingsActiveListener implements TweenCallback
	{
	@Override
	public void onEvent(final int type, final BaseTween<?> source)
		{
		switch (type)
			{
			case TweenCallback.COMPLETE :
				MainMenuScreen.settingsActive = true;
				break;
			}
		}
	}
