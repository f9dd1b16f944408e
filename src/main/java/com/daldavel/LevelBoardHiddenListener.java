/*
 * When a tween completes, clears MainMenuScreen.levelBoardShown; any other callback type passed in
 * leaves the flag untouched.
 */
package com.daldavel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class LevelBoardHiddenListener implements TweenCallback
	{
	@Override
	public void onEvent(final int type, final BaseTween<?> source)
		{
		switch (type)
			{
			case TweenCallback.COMPLETE :
				MainMenuScreen.levelBoardShown = false;
				break;
			}
		}
	}
