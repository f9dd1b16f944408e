// Thin stand-in for the Universal Tween Engine's TweenManager: hands every call on to aurelienribon.tweenengine.TweenManager.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public class p
	{
	final TweenManager manager = new TweenManager();

	public void a(final float delta)
		{
		manager.update(delta);
		}

	public void a()
		{
		manager.killAll();
		}
	}
