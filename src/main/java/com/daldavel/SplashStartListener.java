package com.daldavel;

import a.a.m;

final class SplashStartListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// Only callback type 8 sets the flag. Every other type is ignored.
		switch (type)
			{
			case 8 :
				SplashScreen.tweenFinished = true;
				break;
			}
		}
	}
