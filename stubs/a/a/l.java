// Thin stand-in for the Universal Tween Engine's TweenAccessor: i.a(Class, l) hands it on to aurelienribon.tweenengine.
package a.a;

public interface l
	{
	int a(Object target, int tweenType, float[] returnValues);

	void b(Object target, int tweenType, float[] newValues);
	}
