package com.daldavel;

import a.a.m;

final class SettingsActiveListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// Only callback type 8 sets settingsActive. Every other type is ignored.
		switch (type)
			{
			case 8 :
				MainMenuScreen.settingsActive = true;
				break;
			}
		}
	}
