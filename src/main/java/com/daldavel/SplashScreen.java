package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.telvirix.AppBridge;
import com.lanvaren.SpriteAccessor;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.melratro.screens.MainGame;

/**
 * Class to show the SplashScreen on application launch.
 */
public class SplashScreen extends BaseScreen implements InputProcessor
	{
	/**
	 * Static and shared by every SplashScreen. It only sets the static tweenFinished flag, so one
	 * instance serves them all.
	 */
	private static TweenCallback			flagCallback = new SplashStartListener();
	/**
	 * Static so SplashStartListener can set it. dispose clears it, so a later SplashScreen waits
	 * for its own logo tween again.
	 */
	static boolean				tweenFinished;
	private Sprite				logo;
	private OrthographicCamera	camera;
	private AppBridge			game;
	/**
	 * Makes sure queueAssets runs once, even though draw reaches that branch every frame.
	 */
	private boolean				assetsQueued;
	private float				barProgress;
	private Texture				progressBar;
	private TweenManager				tweenManager	= new TweenManager();
	private float				displayedProgress;
	/**
	 * Makes sure fonts are built and the screen switch happens once, while the asset manager keeps
	 * reporting completion.
	 */
	private boolean				transitionStarted;

	/**
	 * Creates a 1by1 pixel point Texture for the progress bar.
	 */
	private Texture createSolidTexture(final float red, final float green, final float blue, final float alpha)
		{
		// A 1x1 texture lets draw stretch one pixel to any bar width and height.
		final Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.a(red, green, blue, alpha);
		pixmap.a();
		final PixmapTextureData textureData = new PixmapTextureData(pixmap, Pixmap.Format.RGBA8888, false, false, true);
		final Texture texture = new Texture(textureData);
		// Nearest filtering keeps the stretched pixel one flat colour, with no blending at the
		// bar's edges.
		texture.a(TextureFilter.Nearest, TextureFilter.Nearest);
		return texture;
		}

	/**
	 * terminates all running tweens
	 */
	private void killTweens(TweenManager tweenManager)
		{
		// The null check lets dispose call this whatever state the manager is in.
		if (tweenManager != null)
			{
			tweenManager.killAll();
			}
		}

	private void queueAssets()
		{
		// These paths must match the ones read back in createFonts and assignClickSound.
		assets.assetManager.b("data/startscreenatlas.pack", TextureAtlas.class);
		assets.assetManager.b("data/clicksound.mp3", com.badlogic.gdx.b.c_2.class);
		assets.assetManager.b();
		}

	private void assignClickSound()
		{
		assets.clickSound = assets.assetManager.a("data/clicksound.mp3", com.badlogic.gdx.b.c_2.class);
		}

	private void createFonts()
		{
		// This lookup needs the atlas fully loaded. draw calls createFonts only after
		// assets.assetManager.a() returns true.
		assets.atlas = assets.assetManager.a("data/startscreenatlas.pack", TextureAtlas.class);

		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.e.b("data/afnt.ttf"));

		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		// One parameter object is reused, so each generated font takes the parameter.a value set
		// just above it.
		parameter.a = 55;
		assets.choiceFont = generator.a(parameter);
		assets.choiceFont.a(1.0f, 1.0f, 1.0f, 1.0f);
		assets.choiceFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 39;
		assets.scoreFont = generator.a(parameter);
		assets.scoreFont.a(1.0f, 1.0f, 1.0f, 1.0f);
		assets.scoreFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 73;
		assets.questionFont = generator.a(parameter);
		assets.questionFont.a(0.4f, 0.4f, 0.4f, 1.0f);
		assets.questionFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 40;
		assets.font40Grey = generator.a(parameter);
		assets.font40Grey.a(0.4f, 0.4f, 0.4f, 1.0f);
		assets.font40Grey.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 55;
		assets.signFont = generator.a(parameter);
		assets.signFont.a(1.0f, 1.0f, 1.0f, 1.0f);
		assets.signFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 36;
		assets.confidenceValueFont = generator.a(parameter);
		assets.confidenceValueFont.a(1.0f, 0.0f, 0.0f, 1.0f);
		assets.confidenceValueFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 55;
		assets.nameFont = generator.a(parameter);
		assets.nameFont.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.nameFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 45;
		assets.contactFont = generator.a(parameter);
		assets.contactFont.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.contactFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 63;
		assets.feedbackFont = generator.a(parameter);
		assets.feedbackFont.a(0.6f, 0.6f, 0f, 1.0f);
		assets.feedbackFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 37;
		assets.helpFont = generator.a(parameter);
		assets.helpFont.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.helpFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 45;
		assets.font45White2 = generator.a(parameter);
		assets.font45White2.a(1.0f, 1.0f, 1.0f, 1.0f);
		assets.font45White2.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 36;
		assets.confidenceFont = generator.a(parameter);
		assets.confidenceFont.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.confidenceFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 37;
		assets.font37Brown2 = generator.a(parameter);
		assets.font37Brown2.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.font37Brown2.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 63;
		assets.titleFont = generator.a(parameter);
		assets.titleFont.a(0.43921568627450980392156862745098f, 0.0f, 0.0f, 1.0f);
		assets.titleFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 50;
		assets.timerFont = generator.a(parameter);
		assets.timerFont.a(0.43921568627450980392156862745098f, 0.0f, 0.0f, 1.0f);
		assets.timerFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 45;
		assets.rankFont = generator.a(parameter);
		assets.rankFont.a(0.0f, 0.0f, 0.88627450980392156862745098039216f, 1.0f);
		assets.rankFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);

		parameter.a = 50;
		assets.labelFont = generator.a(parameter);
		assets.labelFont.a(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.labelFont.b().n().a(TextureFilter.Linear, TextureFilter.Linear);
		generator.c();
		}

	private void startLogoTween()
		{
		logo.e(0.1f);
		// The tween uses type 8, which in SpriteAccessor changes only the fourth colour component.
		// flagCallback reacts to callback type 8.
		Timeline.createSequence().beginParallel().push(Tween.to(logo, 8, 3.1f).target(1.0f)).end().setCallback(flagCallback).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		}

	/**
	 * Constructor.
	 */
	public SplashScreen(final AppBridge iOSBridge, final MainGame myGame)
		{
		super(myGame);
		System.out.println("SplashScreen - Constructor ");
		// iOSBridge is kept as game and later handed to MainMenuScreen. myGame goes only to the
		// superclass.
		game = iOSBridge;
		}

	@Override
	public void show()
		{
		System.out.println("SplashScreen - Create ");

		Gdx.d.a(this);
		Gdx.d.a(true);

		logo = new Sprite(new Texture(Gdx.e.b("data/splash.png")));
		logo.n().a(TextureFilter.Linear, TextureFilter.Linear);
		camera = new OrthographicCamera(assets.screenWidth, assets.screenHeight);
		camera.a(false, assets.screenWidth, assets.screenHeight);
		progressBar = createSolidTexture(0.0f, 0.38823529411764705882352941176471f, 0.12941176470588235294117647058824f, 1.0f);
		// The Sprite accessor must be registered before startLogoTween tweens the logo Sprite.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.setCombinedAttributesLimit(10);
		startLogoTween();
		}

	@Override
	public void update()
		{
		camera.a();
		}

	@Override
	public void draw(final ag batch)
		{
		batch.a(camera.f);
		batch.b();
		// The tweens are advanced with Gdx.b.c() each frame before the logo is drawn.
		tweenManager.update(Gdx.b.c());
		batch.a(logo, 0.0f, 0.0f, assets.screenWidth, assets.screenHeight);
		// At 2.09 per frame the bar reaches the 341.35 cap after 164 frames (163 x 2.09 = 340.67).
		barProgress = barProgress + 2.09f;
		if (barProgress > 341.35f)
			{
			barProgress = 341.35f;
			}
		// The drawn width is displayedProgress, which is derived from barProgress with factor
		// 0.07, not barProgress itself.
		displayedProgress = com.badlogic.gdx.math.d.a(displayedProgress, barProgress, 0.07f);
		batch.a(progressBar, 789.35f, 929.75f, displayedProgress, 8.4f);
		if (tweenFinished)
			{

			// Assets are only queued once the logo tween has set tweenFinished, so loading starts
			// after the fade.
			if (!assetsQueued)
				{
				assetsQueued = true;
				queueAssets();
				}

			if (assets.assetManager.a())
				{
				if (!transitionStarted)
					{
					transitionStarted = true;

					//create the beginning UI elements
					createFonts();
					// Reads the clip queued in queueAssets. It is only valid once loading has
					// completed.
					assignClickSound();
					System.out.println("SplashScreen - done loading ");

					//show the start screen now
					ScreenManager.setScreen(new MainMenuScreen(game, assets));
					}
				}
			}
		batch.d();
		}

	@Override
	public boolean keyDown(final int keycode)
		{
		tweenFinished = false;
		if (keycode == 4)
			{
			System.out.println("splash Screen - back key pressed");

			if (assets.assetManager.c("data/startscreenatlas.pack") && assets.assetManager.c("data/clicksound.mp3"))
				{
				Gdx.a.d();
				}
			}
		return false;
		}

	@Override
	public boolean keyUp(final int keycode)
		{
		return false;
		}

	@Override
	public boolean keyTyped(final char character)
		{
		return false;
		}

	@Override
	public boolean touchDown(final int x, final int y, final int pointer, final int button)
		{
		return false;
		}

	@Override
	public boolean touchUp(final int x, final int y, final int pointer, final int button)
		{
		return false;
		}

	@Override
	public boolean touchDragged(final int x, final int y, final int pointer)
		{
		return false;
		}

	@Override
	public boolean mouseMoved(final int x, final int y)
		{
		return false;
		}

	@Override
	public boolean scrolled(final int amount)
		{
		return false;
		}

	@Override
	public void resize(final int width, final int height)
		{
		}

	@Override
	public void pause()
		{
		System.out.println("SplashScreen - pause");
		}

	@Override
	public void dispose()
		{
		System.out.println("SplashScreen - dispose ");

		// The guards and the static flag are reset so a new SplashScreen starts from a clean
		// state.
		assetsQueued = false;
		transitionStarted = false;
		tweenFinished = false;

		if (camera != null)
			{
			camera = null;
			}
		if (logo != null)
			{
			logo.n().c();
			logo = null;
			}

		game = null;

		killTweens(tweenManager);

		if (progressBar != null)
			{
			progressBar.c();
			progressBar = null;
			}

		System.gc();
		}

	@Override
	public void resume()
		{
		System.out.println("SplashScreen - Resume");
		}
	}
