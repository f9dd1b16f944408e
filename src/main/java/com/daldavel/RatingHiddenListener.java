/*
 * Clears MainMenuScreen.ratingShown on every tween callback it receives, without checking the
 * event type.
 */
package com.daldavel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RatingHiddenListener implements TweenCallback
	{
	@Override
	public void onEvent(final int type, final BaseTween<?> source)
		{
		MainMenuScreen.ratingShown = false;
		}
	}
