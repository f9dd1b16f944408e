package com.lanvaren;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * implementation of the TweenAccessor that creates the functions need to tween different values
 * of a Sprite.
 * 
 */
public class SpriteAccessor implements TweenAccessor<Sprite>
	{
	/**
	 * any new behaviour must be added here
	 */
	@Override
	public int getValues(final Sprite target, final int tweenType, final float[] returnValues)
		{
		// Returns how many entries were written, so returnValues must hold at least 3 floats.
		// Unknown types return -1.
		int result = 1;
		switch (tweenType)
			{
			case 1 :
				returnValues[0] = target.c();
				break;
			case 2 :
				returnValues[0] = target.d();
				break;
			case 3 :
				returnValues[0] = target.c();
				returnValues[1] = target.d();
				result = 2;
				break;
			case 4 :
				returnValues[0] = target.i();
				returnValues[1] = target.j();
				result = 2;
				break;
			// or the color
			case 5 :
				returnValues[0] = target.k().I;
				returnValues[1] = target.k().J;
				returnValues[2] = target.k().K;
				result = 3;
				break;
			// offsets of two vertex values, used to skew the sprite
			case 6 :
				{
				// Reads the sprite's own vertex array. Indices 5 and 10 are the two skew values.
				float[] vertices = target.b();

				returnValues[0] = vertices[5] - target.c();
				// Offsets are taken relative to c() and c()+e(), the same bases that setValues
				// adds back.
				returnValues[1] = vertices[10] - target.c() - target.e();
				result = 2;
				break;
				}
			case 7 :
				returnValues[0] = target.a();
				break;
			case 8 :
				returnValues[0] = target.k().L;
				break;
			default :
				// The assert fires only when assertions are enabled. Otherwise the -1 is the only
				// signal.
				assert false;
				result = -1;
			}
		return result;
		}

	/**
	 * any new behaviour must be added here
	 */
	@Override
	public void setValues(final Sprite target, final int tweenType, final float[] newValues)
		{
		switch (tweenType)
			{
			case 1 :
				target.a(newValues[0]);
				break;
			case 2 :
				target.b(newValues[0]);
				break;
			case 3 :
				target.b(newValues[0], newValues[1]);
				break;
			case 4 :
				target.e(newValues[0], newValues[1]);
				break;
			// or the color
			case 5 :
				{
				// The Sprite's own Color is changed in place and then written back through
				// target.a. The fourth component is kept.
				Color color = target.k();
				color.I = newValues[0];
				color.J = newValues[1];
				color.K = newValues[2];
				target.a(color);
				break;
				}
			case 6 :
				{
				float xpos = target.c();
				// Round trip: with c()=100, e()=50 and values [3,4], this writes 103 and 154, and
				// getValues returns [3,4].
				float ypos = target.e() + xpos;

				float[] vertices = target.b();

				vertices[5] = xpos + newValues[0];
				vertices[10] = ypos + newValues[1];
				break;
				}
			case 7 :
				target.f(newValues[0]);
				break;
			case 8 :
				{
				Color color = target.k();
				// Keeps the first three components and replaces only the fourth.
				color.a(color.I, color.J, color.K, newValues[0]);
				target.a(color);
				break;
				}
			default :
				assert false;
			}
		}
	}
