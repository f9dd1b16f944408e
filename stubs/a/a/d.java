// Thin stand-in for the Universal Tween Engine's Timeline: hands every call on to aurelienribon.tweenengine.Timeline.
package a.a;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

public final class d extends a_2
	{
	private final Timeline timeline;

	private d(final Timeline timeline)
		{
		this.timeline = timeline;
		}

	public static d n()
		{
		return new d(Timeline.createSequence());
		}

	public d o()
		{
		timeline.beginParallel();
		return this;
		}

	public d p()
		{
		timeline.end();
		return this;
		}

	public d a(final i tween)
		{
		timeline.push(tween.tween);
		return this;
		}

	public d d(final float delay)
		{
		timeline.delay(delay);
		return this;
		}

	public d a(final m callback)
		{
		// The callback gets this wrapper as its source.
		timeline.setCallback(new TweenCallback()
			{
			@Override
			public void onEvent(final int type, final BaseTween<?> source)
				{
				callback.a(type, d.this);
				}
			});
		return this;
		}

	public d a(final int flags)
		{
		timeline.setCallbackTriggers(flags);
		return this;
		}

	public d a(final p manager)
		{
		timeline.start(manager.manager);
		return this;
		}
	}
