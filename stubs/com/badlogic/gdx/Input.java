// Plain stand-in for libGDX's Input: holds the processor (InputProcessor or p) and hands it the events.
package com.badlogic.gdx;

public class Input {
  private Object processor;
  public boolean catchBack;

  public void a(InputProcessor processor) {
    this.processor = processor;
  }

  public void a(p processor) {
    this.processor = processor;
  }

  public void a(boolean catchBack) {
    this.catchBack = catchBack;
  }

  public boolean keyDown(int keycode) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).keyDown(keycode);
    return processor instanceof p && ((p) processor).a(keycode);
  }

  public boolean keyUp(int keycode) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).keyUp(keycode);
    return processor instanceof p && ((p) processor).b(keycode);
  }

  public boolean keyTyped(char character) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).keyTyped(character);
    return processor instanceof p && ((p) processor).a(character);
  }

  public boolean touchDown(int x, int y, int pointer) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).touchDown(x, y, pointer, 0);
    return processor instanceof p && ((p) processor).a(x, y, pointer, 0);
  }

  public boolean touchUp(int x, int y, int pointer) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).touchUp(x, y, pointer, 0);
    return processor instanceof p && ((p) processor).b(x, y, pointer, 0);
  }

  public boolean touchDragged(int x, int y, int pointer) {
    if (processor instanceof InputProcessor) return ((InputProcessor) processor).touchDragged(x, y, pointer);
    return processor instanceof p && ((p) processor).a(x, y, pointer);
  }
}
