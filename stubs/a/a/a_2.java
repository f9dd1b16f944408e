// Thin stand-in for the Universal Tween Engine's BaseTween: hands every call on to aurelienribon.tweenengine.
package a.a;

public abstract class a_2
	{
	}
