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
				returnValues[0] = target.getX();
				break;
			case 2 :
				returnValues[0] = target.getY();
				break;
			case 3 :
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				result = 2;
				break;
			case 4 :
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				result = 2;
				break;
			// or the color
			case 5 :
				returnValues[0] = target.getColor().r;
				returnValues[1] = target.getColor().g;
				returnValues[2] = target.getColor().b;
				result = 3;
				break;
			// offsets of two vertex values, used to skew the sprite
			case 6 :
				{
				// Reads the sprite's own vertex array. Indices 5 and 10 are the two skew values.
				float[] vertices = target.getVertices();

				returnValues[0] = vertices[5] - target.getX();
				// Offsets are taken relative to getX() and getX()+getWidth(), the same bases that setValues
				// adds back.
				returnValues[1] = vertices[10] - target.getX() - target.getWidth();
				result = 2;
				break;
				}
			case 7 :
				returnValues[0] = target.getRotation();
				break;
			case 8 :
				returnValues[0] = target.getColor().a;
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
				target.setX(newValues[0]);
				break;
			case 2 :
				target.setY(newValues[0]);
				break;
			case 3 :
				target.setPosition(newValues[0], newValues[1]);
				break;
			case 4 :
				target.setScale(newValues[0], newValues[1]);
				break;
			// or the color
			case 5 :
				{
				// The Sprite's own Color is changed in place and then written back through
				// target.setColor. The fourth component is kept.
				Color color = target.getColor();
				color.r = newValues[0];
				color.g = newValues[1];
				color.b = newValues[2];
				target.setColor(color);
				break;
				}
			case 6 :
				{
				float xpos = target.getX();
				// Round trip: with getX()=100, getWidth()=50 and values [3,4], this writes 103 and 154, and
				// getValues returns [3,4].
				float ypos = target.getWidth() + xpos;

				float[] vertices = target.getVertices();

				vertices[5] = xpos + newValues[0];
				vertices[10] = ypos + newValues[1];
				break;
				}
			case 7 :
				target.setRotation(newValues[0]);
				break;
			case 8 :
				{
				Color color = target.getColor();
				// Keeps the first three components and replaces only the fourth.
				color.set(color.r, color.g, color.b, newValues[0]);
				target.setColor(color);
				break;
				}
			default :
				assert false;
			}
		}
	}
