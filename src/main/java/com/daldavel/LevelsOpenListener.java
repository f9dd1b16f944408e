package com.daldavel;

import a.a.m;

final class LevelsOpenListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// Only callback type 8 sets levelsOpen. Every other type is ignored.
		switch (type)
			{
			case 8 :
				MainMenuScreen.levelsOpen = true;
				break;
			}
		}
	}
