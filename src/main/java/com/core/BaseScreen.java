package com.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melratro.screens.MainGame;

/**
 * A screen of the game. MainGame hands each lifecycle call to ScreenManager's current screen.
 */
public abstract class BaseScreen
{
  protected MainGame assets;

  public BaseScreen(MainGame assets)
  {
    this.assets = assets;
  }

  public abstract void show();

  public abstract void update();

  public abstract void draw(SpriteBatch batch);

  public abstract void resize(int width, int height);

  public abstract void pause();

  public abstract void resume();

  public abstract void dispose();
}
