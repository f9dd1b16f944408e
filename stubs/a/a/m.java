// Thin stand-in for the Universal Tween Engine's TweenCallback: d.a(m) hands it on to aurelienribon.tweenengine.
package a.a;

public interface m
	{
	void a(int type, a_2 source);
	}
