package com.daldavel;

import a.a.m;

final class ResultInputListener implements m
	{
	@Override
	public void a(final int type, final a.a.a_2 source)
		{
		// Only callback type 8 enables result input. Every other type is ignored.
		switch (type)
			{
			case 8 :
				WorkoutScreen.resultInputEnabled = true;
				break;
			}
		}
	}
