/*
 * When a tween completes, resets WorkoutScreen's round state: result input off, results hidden,
 * and score, correct and incorrect counts set to zero; other types do nothing.
 */
package com.daldavel;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ResetLevelStateListener implements TweenCallback
	{
	@Override
	public void onEvent(final int type, final BaseTween<?> source)
		{
		switch (type)
			{
			case TweenCallback.COMPLETE :
				{
				WorkoutScreen.resultInputEnabled = false;
				WorkoutScreen.showingResults = false;
				WorkoutScreen.score = WorkoutScreen.correctCount = 0;
				WorkoutScreen.incorrectCount = 0;
				}
				break;
			}
		}
	}
