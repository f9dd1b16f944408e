/*
 * Acts as the libGDX application listener that owns the state shared by every screen: one
 * SpriteBatch, an AssetManager, sprites, fonts, atlases and hard-coded layout positions on a 1920
 * by 1080 canvas. create() makes the batch and hands control to a splash screen through
 * ScreenManager. After that, resize, render, pause and resume are forwarded to whichever screen
 * ScreenManager holds, and skipped when none is set. dispose() releases the owned fonts, sprite
 * and batch along with the current screen, then clears the screen.
 */
package com.melratro.screens;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.GridPoint2;
import com.core.ScreenManager;
import com.telvirix.AppBridge;
import com.daldavel.SplashScreen;

import java.util.ArrayList;
import java.util.List;

public class MainGame
  implements ApplicationListener
{
  /**
   * Logical canvas size, set in create(); resize() never updates these two fields.
   */
  public int screenWidth;
  public int screenHeight;
  public final String REMOVE_ADS_SKU = "remove_ads";
  public final String PREMIUM_PRO_SKU = "premium_pro";
  public SpriteBatch batch;
  /**
   * Created with the object, before create() runs; dispose() unloads one atlas from it by path.
   */
  public AssetManager assetManager = new AssetManager();
  private AppBridge platform;
  public Sound clickSound;
  public Sprite backgroundSprite;
  public Sprite startButtonSprite;
  public Sprite settingsSprite;
  public Sprite leaderboardSprite;
  public Sprite startImageSprite;
  public Sprite leaderboardImageSprite;
  public Sprite settingsImageSprite;
  public Sprite gameTypesBoard;
  public Sprite gameTypesBack;
  public Sprite aboutBackSprite;
  public Sprite premiumBadgeSprite;
  public Sprite headingSprite;
  public Sprite shareIconSprite;
  public Sprite aboutInviteSprite;
  public Sprite aboutPlusSprite;
  public Sprite aboutGoogleInviteSprite;
  public Sprite moreAppsSprite;
  public Sprite levelBoardSprite;
  public Sprite settingsBoard;
  public Sprite settingsBackSprite;
  public Sprite soundSprite;
  public Sprite notificationSprite;
  public Sprite shareSprite;
  public Sprite adsSprite;
  public Sprite rateUsSprite;
  public Sprite googleSprite;
  public Sprite aboutUsSprite;
  public Sprite premiumSprite;
  public Sprite levelBoardBackSprite;
  public Sprite ratingBoard;
  public Sprite ratingBackSprite;
  public Sprite ratingStars;
  public BitmapFont choiceFont;
  public BitmapFont scoreFont;
  public BitmapFont questionFont;
  public BitmapFont font40Grey;
  public BitmapFont signFont;
  public BitmapFont confidenceValueFont;
  public BitmapFont nameFont;
  public BitmapFont contactFont;
  public BitmapFont feedbackFont;
  public BitmapFont helpFont;
  public BitmapFont font45White;
  public BitmapFont confidenceFont;
  public BitmapFont font37Brown;
  public BitmapFont titleFont;
  public BitmapFont timerFont;
  public BitmapFont rankFont;
  public BitmapFont labelFont;
  public TextureAtlas atlas;
  public TextureAtlas commonAtlas;
  public int[] settingsBoardPos;
  public int[] settingsBackPos;
  public int[] soundPos;
  public int[] notificationPos;
  public int[] sharePos;
  public int[] adsPos;
  public int[] premiumPos;
  public int[] rateUsPos;
  public int[] googlePos;
  public int[] aboutUsPos;
  /**
   * Each per-level array has 20 slots, one per row of levelStarThresholds; an index outside 0 to
   * 19 throws ArrayIndexOutOfBoundsException.
   */
  public Sprite[] levelButtons = new Sprite[20];
  public Sprite[] levelHeadingSprites = new Sprite[20];
  public Sprite[] levelStarSprites = new Sprite[20];
  public Sprite[] lockSprites = new Sprite[20];
  public int[] headingPos = new int[2];
  public int[] levelBoardBackPos = new int[2];
  public int[] gameTypesBackPos = new int[2];
  /**
   * ratingButtons and ratingButtonPos pair up by index: three buttons, each with a two-int
   * position.
   */
  public Sprite[] ratingButtons = new Sprite[3];
  public int[][] ratingButtonPos = new int[3][2];
  /**
   * leaderboardPos and settingsPos reuse startButtonPos[0] (755). Field initializers run top to
   * bottom, so this must stay declared before them.
   */
  public int[] startButtonPos = { 755, 730 };
  public int[] leaderboardPos = { this.startButtonPos[0], 485 };
  public int[] settingsPos = { this.startButtonPos[0], 240 };
  public int[] aboutBackPos = new int[2];
  public int[] shareIconPos = { 1780, 705 };
  public int[] moreAppsPos = { 1766, 450 };
  public int[] aboutInvitePos = { 1780, 725 };
  public int[] aboutPlusPos = { 1780, 525 };
  public int[] aboutGoogleInvitePos = { 1780, 325 };
  public int[] reachUsPos = new int[2];
  public int[] reachUsBounds = new int[2];
  public int[] levelBoardPos = { 30, 210 };
  public List<GridPoint2> levelButtonPositions = new ArrayList<>();
  /**
   * Anchor for the panel layout below: each derived position adds fixed offsets to it, so changing
   * basePosition moves them all. Worked out, row1Position is {272+687-204, 230+723-151-100} =
   * {755, 702}, whose first value matches startButtonPos[0].
   */
  public int[] basePosition = { 272, 230 };
  public int[] row1Position = { this.basePosition[0] + 687 - 204, this.basePosition[1] + 723 - 151 - 100 };
  /**
   * row2Position and row3Position step down from row1Position by 186 and 372, giving {755, 516}
   * and {755, 330}; row1Position must therefore be declared first.
   */
  public int[] row2Position = { this.basePosition[0] + 687 - 204, this.row1Position[1] - 186 };
  public int[] row3Position = { this.basePosition[0] + 687 - 204, this.row1Position[1] - 372 };
  /**
   * Both columns share the second value 230+723-151-140 = 662: col1Position is {302, 662} and
   * col2Position {1208, 662}. The Row3 variants drop it by 372 to 290, and col1Row2Position takes
   * row1's 755 with 662-186 = 476.
   */
  public int[] col1Position = { this.basePosition[0] + 30, this.basePosition[1] + 723 - 151 - 140 };
  public int[] col2Position = { this.basePosition[0] + 1375 - 409 - 30, this.col1Position[1] };
  public int[] col1Row3Position = { this.basePosition[0] + 30, this.col1Position[1] - 372 };
  public int[] col2Row3Position = { this.basePosition[0] + 1375 - 409 - 30, this.col1Position[1] - 372 };
  public int[] col1Row2Position = { this.basePosition[0] + 687 - 204, this.col1Position[1] - 186 };
  public int[] ratingBoardPos = new int[2];
  public int[] ratingStarsPos = new int[2];
  public int[] ratingBackPos = new int[2];
  /**
   * Twenty rows, one per level slot, each holding five values that rise from left to right; row 0,
   * for example, runs 242, 483, 725, 966, 1063.
   */
  public int[][] levelStarThresholds = { { 242, 483, 725, 966, 1063 }, { 224, 447, 671, 894, 983 }, { 241, 481, 722, 962, 1058 }, { 225, 450, 674, 899, 989 }, { 185, 370, 554, 739, 813 }, { 178, 356, 534, 712, 783 }, { 182, 363, 545, 726, 799 }, { 188, 377, 565, 753, 828 }, { 98, 197, 295, 393, 432 }, { 123, 246, 368, 491, 540 }, { 140, 280, 420, 560, 616 }, { 71, 141, 212, 282, 310 }, { 131, 261, 392, 522, 574 }, { 101, 202, 303, 404, 444 }, { 42, 85, 127, 169, 186 }, { 56, 111, 167, 222, 244 }, { 114, 229, 343, 457, 503 }, { 136, 273, 409, 545, 600 }, { 68, 136, 203, 271, 298 }, { 120, 240, 359, 479, 527 } };
  /**
   * Unlike the two product ids, these key and text strings are not final, so any holder of this
   * object can reassign them.
   */
  public String noInternetMessage = "Please try with internet";
  public String levelLockKey = "workoutlevellock";
  public String totalScoreKey = "gpgstotalscore";
  public String leaderboardSubmittedKey = "gpgsfirsttimedone";
  public String startScreenName = "Start Screen";
  public String levelScoreKeyPrefix = "WORKOUT_HIGH_SCORE_LEVEL";
  public String plusSymbol = "+";
  public String minusSymbol = "-";
  public String multiplySymbol = "*";
  public String divideSymbol = "/";
  public String questionSymbol = "?";
  public String soundKey = "musictoggle";
  public String notificationKey = "notificationtoggle";
  public String firstTimeKey = "firsttimeopendone";
  public String ratingKey = "ratingdone";
  public String leaderboardId = "Workout";

  /**
   * Keeps the platform bridge only to hand it to the splash screen in create(); dispose() clears
   * it.
   */
  public MainGame(AppBridge platform)
  {
    this.platform = platform;
  }

  /**
   * Calls dispose() only when the field is set; the field itself is not nulled, so the released
   * font stays referenced.
   */
  private void disposeFont(BitmapFont font)
  {
    if (font != null) {
      font.dispose();
    }
  }

  @Override
  public void create()
  {
    // Set from constants rather than read from Gdx.graphics, so the logical size stays 1920 by
    // 1080 on every device.
    this.screenWidth = 1920;
    this.screenHeight = 1080;
    this.batch = new SpriteBatch();
    // batch is created before the first screen is set, because render() draws every screen with it.
    ScreenManager.setScreen(new SplashScreen(this.platform, this));
  }

  @Override
  public void resize(int width, int height)
  {
    // Forwards the real window size to the current screen only.
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().resize(width, height);
    }
  }

  @Override
  public void render()
  {
    // Clears the colour buffer to opaque black each frame before the screen draws, so nothing from
    // the previous frame remains.
    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // update() runs before draw(), so each frame shows the state after this tick's changes.
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().update();
    }
    // The current screen is fetched again after update(), so draw() goes to whichever screen is
    // current then; a null there skips drawing.
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().draw(this.batch);
    }
  }

  @Override
  public void pause()
  {
    // Logs to standard output, then forwards pause to the current screen if one is set.
    System.out.println("MainGame - pause ");
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().pause();
    }
  }

  @Override
  public void resume()
  {
    System.out.println("MainGame - resume ");
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().resume();
    }
  }

  @Override
  public void dispose()
  {
    // Releases the start screen atlas through the AssetManager by its path, before the sprite and
    // fonts are handled.
    this.assetManager.unload("data/startscreenatlas.pack");
    // Releases the sprite via getTexture().dispose() and then drops the reference. The null check skips a sprite
    // that was never made or was already released.
    if (this.backgroundSprite != null)
    {
      this.backgroundSprite.getTexture().dispose();
      this.backgroundSprite = null;
    }
    // disposeFont ignores null fields, so fonts that were never created are left alone.
    disposeFont(this.choiceFont);
    disposeFont(this.scoreFont);
    disposeFont(this.questionFont);
    disposeFont(this.font40Grey);
    disposeFont(this.signFont);
    disposeFont(this.confidenceValueFont);
    disposeFont(this.nameFont);
    disposeFont(this.contactFont);
    disposeFont(this.feedbackFont);
    disposeFont(this.helpFont);
    disposeFont(this.font45White);
    disposeFont(this.confidenceFont);
    disposeFont(this.font37Brown);
    disposeFont(this.titleFont);
    disposeFont(this.timerFont);
    disposeFont(this.rankFont);
    disposeFont(this.labelFont);
    // The screen's own cleanup runs while the batch and platform are still set; both are released
    // only afterwards.
    if (ScreenManager.getCurrentScreen() != null) {
      ScreenManager.getCurrentScreen().dispose();
    }
    // batch is non-null only between create() and this call, and it is nulled right after release.
    this.batch.dispose();
    this.batch = null;
    this.platform = null;
    // Clearing the screen runs last, after that screen was already disposed; an Exception thrown
    // here is caught and only logged, so it does not escape dispose().
    try
    {
      ScreenManager.setScreen(null);
    }
    catch (Exception e)
    {
      System.out.println("MainGame - Catched error in Dispose- so no problem");
    }
  }
}
