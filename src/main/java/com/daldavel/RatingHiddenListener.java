package com.daldavel;

import a.a.m;

final class RatingHiddenListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// There is no type check, so every callback this listener receives clears ratingShown.
		MainMenuScreen.ratingShown = false;
		}
	}
