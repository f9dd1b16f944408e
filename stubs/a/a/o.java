// Thin stand-in for the Universal Tween Engine's Back equations: hands every call on to aurelienribon.tweenengine.equations.Back.
package a.a;

import aurelienribon.tweenengine.equations.Back;

public final class o
	{
	public static final o w = new o(Back.IN);
	public static final o x = new o(Back.OUT);

	final Back equation;

	private o(final Back equation)
		{
		this.equation = equation;
		}

	public o b(final float s)
		{
		// Back.IN and Back.OUT are shared, so s is shared by every tween easing with them.
		equation.s(s);
		return this;
		}
	}
