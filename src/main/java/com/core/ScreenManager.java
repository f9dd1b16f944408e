package com.core;

/**
 * Holds the current screen. setScreen disposes the current one and shows the new one; null clears.
 */
public class ScreenManager
{
  private static BaseScreen currentScreen;

  public static void setScreen(BaseScreen screen)
  {
    if (currentScreen != null) {
      currentScreen.dispose();
    }
    currentScreen = screen;
    if (currentScreen != null) {
      currentScreen.show();
    }
  }

  public static BaseScreen getCurrentScreen()
  {
    return currentScreen;
  }
}
