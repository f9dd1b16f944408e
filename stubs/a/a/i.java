// Thin stand-in for the Universal Tween Engine's Tween: hands every call on to aurelienribon.tweenengine.Tween.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

public final class i extends a_2
	{
	final Tween tween;

	private i(final Tween tween)
		{
		this.tween = tween;
		}

	public static i a(final Object target, final int tweenType, final float duration)
		{
		return new i(Tween.to(target, tweenType, duration));
		}

	public static void a(final Class<?> someClass, final l accessor)
		{
		Tween.registerAccessor(someClass, new TweenAccessor<Object>()
			{
			@Override
			public int getValues(final Object target, final int tweenType, final float[] returnValues)
				{
				return accessor.a(target, tweenType, returnValues);
				}

			@Override
			public void setValues(final Object target, final int tweenType, final float[] newValues)
				{
				accessor.b(target, tweenType, newValues);
				}
			});
		}

	public static void e(final int limit)
		{
		Tween.setCombinedAttributesLimit(limit);
		}

	public i a(final float targetValue1, final float targetValue2)
		{
		tween.target(targetValue1, targetValue2);
		return this;
		}

	public i d(final float targetValue)
		{
		tween.target(targetValue);
		return this;
		}

	public i a(final o equation)
		{
		tween.ease(equation.equation);
		return this;
		}
	}
