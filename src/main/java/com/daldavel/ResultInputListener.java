/*
 * When a tween completes, sets WorkoutScreen.resultInputEnabled to true; any other callback type
 * passed in changes nothing.
 */
package com.daldavel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ResultInputListener implements TweenCallback
	{
	@Override
	public void onEvent(final int type, final BaseTween<?> source)
		{
		switch (type)
			{
			case TweenCallback.COMPLETE :
				WorkoutScreen.resultInputEnabled = true;
				break;
			}
		}
	}
