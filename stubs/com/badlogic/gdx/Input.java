// Plain stand-in for libGDX's Input: holds the input processor and hands it the events.
package com.badlogic.gdx;

/**
 * Unlike libGDX, where Input is an interface, this class hands each event to the processor at
 * once, unqueued.
 */
public class Input {
  private InputProcessor processor;
  public boolean catchBack;

  public static class Keys {
    public static final int BACK = 4;
  }

  public void setInputProcessor(InputProcessor processor) {
    this.processor = processor;
  }

  public void setCatchBackKey(boolean catchBack) {
    this.catchBack = catchBack;
  }

  public boolean keyDown(int keycode) {
    return processor != null && processor.keyDown(keycode);
  }

  public boolean keyUp(int keycode) {
    return processor != null && processor.keyUp(keycode);
  }

  public boolean keyTyped(char character) {
    return processor != null && processor.keyTyped(character);
  }

  public boolean touchDown(int x, int y, int pointer) {
    return processor != null && processor.touchDown(x, y, pointer, 0);
  }

  public boolean touchUp(int x, int y, int pointer) {
    return processor != null && processor.touchUp(x, y, pointer, 0);
  }

  public boolean touchDragged(int x, int y, int pointer) {
    return processor != null && processor.touchDragged(x, y, pointer);
  }
}
