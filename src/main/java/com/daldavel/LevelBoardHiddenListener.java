package com.daldavel;

import a.a.m;

final class LevelBoardHiddenListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// Only callback type 8 clears levelBoardShown. Other types leave it unchanged.
		switch (type)
			{
			case 8 :
				MainMenuScreen.levelBoardShown = false;
				break;
			}
		}
	}
