package com.daldavel;

import a.a.m;

final class ResetLevelStateListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		switch (type)
			{
			case 8 :
				{
				WorkoutScreen.resultInputEnabled = false;
				WorkoutScreen.showingResults = false;
				// The chained assignment zeroes both score and correctCount.
				WorkoutScreen.score = WorkoutScreen.correctCount = 0;
				WorkoutScreen.incorrectCount = 0;
				}
				break;
			}
		}
	}
