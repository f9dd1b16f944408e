/*
 * Shows a full-screen splash image that fades in while a frame-driven progress bar grows, then
 * loads the start-screen assets and hands over to MainMenuScreen. show builds the logo, camera and
 * bar texture, registers SpriteAccessor and starts the fade. Each frame, draw advances the tweens
 * and, once SplashStartListener has set the static tweenFinished flag, it queues the atlas and
 * click sound, builds the fonts and switches screens. The assetsQueued and transitionStarted flags
 * make loading and the switch run at most once. dispose resets these flags together with
 * tweenFinished and frees the logo and progress-bar textures.
 */
package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.MathUtils;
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
	 * One shared SplashStartListener; being static, it sets the static tweenFinished flag
	 * whichever SplashScreen instance started the fade.
	 */
	private static TweenCallback	flagCallback = new SplashStartListener();
	/**
	 * Package-visible so SplashStartListener can set it; draw reads it each frame and begins
	 * loading once it is true. Because it is static, its value outlives an instance until dispose
	 * clears it.
	 */
	static boolean				tweenFinished;
	private Sprite				logo;
	private OrthographicCamera	camera;
	private AppBridge			platform;
	/**
	 * Set once queueAssets has run, so the load is requested only on the first frame after the
	 * fade completes.
	 */
	private boolean				assetsQueued;
	/**
	 * Target bar width: grows by 2.09 each drawn frame and is capped at 341.35, so it reaches the
	 * cap on frame 164 (163 × 2.09 = 340.67, 164 × 2.09 = 342.76). It counts frames, not loading
	 * progress.
	 */
	private float				barProgress;
	private Texture				progressBar;
	/**
	 * Owned by this screen; draw advances it and dispose kills its tweens.
	 */
	private TweenManager		tweenManager	= new TweenManager();
	/**
	 * Width actually drawn; it trails barProgress by closing 7% of the remaining gap each frame.
	 */
	private float				displayedProgress;
	/**
	 * Guards font creation and the screen switch, so later frames that still see loading done do
	 * not repeat them.
	 */
	private boolean				transitionStarted;

	/**
	 * Creates a 1by1 pixel point Texture for the progress bar.
	 */
	private Texture createSolidTexture(final float red, final float green, final float blue, final float alpha)
		{
		// A single pixel filled with the given colour; drawn stretched to any rectangle, it gives
		// a solid bar.
		final Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(red, green, blue, alpha);
		pixmap.fill();
		final PixmapTextureData textureData = new PixmapTextureData(pixmap, Pixmap.Format.RGBA8888, false, false, true);
		final Texture texture = new Texture(textureData);
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		return texture;
		}

	/**
	 * terminates all running tweens
	 */
	private void killTweens(TweenManager tweenManager)
		{
		// A null manager is skipped, so the call does nothing when no manager exists.
		if (tweenManager != null)
			{
			tweenManager.killAll();
			}
		}

	private void queueAssets()
		{
		assets.assetManager.load("data/startscreenatlas.pack", TextureAtlas.class);
		assets.assetManager.load("data/clicksound.mp3", Sound.class);
		// Blocks until both queued assets are loaded, so the assetManager.update() call that draw
		// makes right afterwards returns true on that same frame.
		assets.assetManager.finishLoading();
		}

	private void assignClickSound()
		{
		// Valid only after the sound has been loaded; draw calls this only after
		// assetManager.update() reports loading done.
		assets.clickSound = assets.assetManager.get("data/clicksound.mp3", Sound.class);
		}

	private void createFonts()
		{
		// This lookup needs the atlas fully loaded. draw calls createFonts only after
		// assets.assetManager.update() returns true.
		assets.atlas = assets.assetManager.get("data/startscreenatlas.pack", TextureAtlas.class);

		// Every font comes from this one TTF file; the generator is disposed at the end, once all
		// fonts have been generated from it.
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/afnt.ttf"));

		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		// One parameter object is reused, so each generated font takes the parameter.size value set
		// just above it.
		parameter.size = 55;
		assets.choiceFont = generator.generateFont(parameter);
		assets.choiceFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// Linear filtering on each font's texture smooths the glyphs when they are scaled; every
		// font below gets the same setting.
		assets.choiceFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 39;
		assets.scoreFont = generator.generateFont(parameter);
		assets.scoreFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		assets.scoreFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 73;
		assets.questionFont = generator.generateFont(parameter);
		assets.questionFont.setColor(0.4f, 0.4f, 0.4f, 1.0f);
		assets.questionFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 40;
		assets.font40Grey = generator.generateFont(parameter);
		assets.font40Grey.setColor(0.4f, 0.4f, 0.4f, 1.0f);
		assets.font40Grey.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 55;
		assets.signFont = generator.generateFont(parameter);
		assets.signFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		assets.signFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 36;
		assets.confidenceValueFont = generator.generateFont(parameter);
		assets.confidenceValueFont.setColor(1.0f, 0.0f, 0.0f, 1.0f);
		assets.confidenceValueFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 55;
		assets.nameFont = generator.generateFont(parameter);
		assets.nameFont.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.nameFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 45;
		assets.contactFont = generator.generateFont(parameter);
		assets.contactFont.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.contactFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 63;
		assets.feedbackFont = generator.generateFont(parameter);
		assets.feedbackFont.setColor(0.6f, 0.6f, 0f, 1.0f);
		assets.feedbackFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 37;
		assets.helpFont = generator.generateFont(parameter);
		assets.helpFont.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.helpFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 45;
		assets.font45White = generator.generateFont(parameter);
		assets.font45White.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		assets.font45White.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 36;
		assets.confidenceFont = generator.generateFont(parameter);
		assets.confidenceFont.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.confidenceFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 37;
		assets.font37Brown = generator.generateFont(parameter);
		assets.font37Brown.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.font37Brown.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 63;
		assets.titleFont = generator.generateFont(parameter);
		assets.titleFont.setColor(0.43921568627450980392156862745098f, 0.0f, 0.0f, 1.0f);
		assets.titleFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 50;
		assets.timerFont = generator.generateFont(parameter);
		assets.timerFont.setColor(0.43921568627450980392156862745098f, 0.0f, 0.0f, 1.0f);
		assets.timerFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 45;
		assets.rankFont = generator.generateFont(parameter);
		assets.rankFont.setColor(0.0f, 0.0f, 0.88627450980392156862745098039216f, 1.0f);
		assets.rankFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 50;
		assets.labelFont = generator.generateFont(parameter);
		assets.labelFont.setColor(0.44705882352941176470588235294118f, 0.41568627450980392156862745098039f, 0.28627450980392156862745098039216f, 1.0f);
		assets.labelFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
		}

	private void startLogoTween()
		{
		// Alpha starts at 0.1, so the fade runs from nearly transparent to fully opaque over 3.1
		// seconds of accumulated delta time.
		logo.setAlpha(0.1f);
		// The tween uses type 8, which in SpriteAccessor changes only the fourth colour component.
		// flagCallback reacts to TweenCallback.COMPLETE.
		Timeline.createSequence().beginParallel().push(Tween.to(logo, 8, 3.1f).target(1.0f)).end().setCallback(flagCallback).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		}

	/**
	 * Constructor.
	 */
	public SplashScreen(final AppBridge platform, final MainGame myGame)
		{
		super(myGame);
		System.out.println("SplashScreen - Constructor ");
		// platform is kept and later handed to MainMenuScreen. myGame goes only to the
		// superclass.
		this.platform = platform;
		}

	@Override
	public void show()
		{
		System.out.println("SplashScreen - Create ");

		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		// draw stretches this image over the whole screen, whatever the image's own size.
		logo = new Sprite(new Texture(Gdx.files.internal("data/splash.png")));
		logo.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		camera = new OrthographicCamera(assets.screenWidth, assets.screenHeight);
		// setToOrtho puts the origin at the bottom-left with y pointing up, so the bar position
		// used in draw is measured from that corner in screen-size units.
		camera.setToOrtho(false, assets.screenWidth, assets.screenHeight);
		progressBar = createSolidTexture(0.0f, 0.38823529411764705882352941176471f, 0.12941176470588235294117647058824f, 1.0f);
		// Registered before startLogoTween runs, because Tween.to on a Sprite needs an accessor
		// for Sprite to read and write its values.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// Raises how many values a single tween may carry; SpriteAccessor returns at most three.
		Tween.setCombinedAttributesLimit(10);
		startLogoTween();
		}

	@Override
	public void update()
		{
		// Recomputes camera.combined, which draw loads into the batch.
		camera.update();
		}

	@Override
	public void draw(final SpriteBatch batch)
		{
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The tweens are advanced with Gdx.graphics.getDeltaTime() each frame before the logo is drawn.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		batch.draw(logo, 0.0f, 0.0f, assets.screenWidth, assets.screenHeight);
		// Growth is a fixed amount per frame, not per second, so higher frame rates fill the bar
		// sooner.
		barProgress = barProgress + 2.09f;
		if (barProgress > 341.35f)
			{
			barProgress = 341.35f;
			}
		// Eases toward barProgress by 7% of the gap each frame: on the first frame 0 + 0.07 × 2.09
		// ≈ 0.146.
		displayedProgress = MathUtils.lerp(displayedProgress, barProgress, 0.07f);
		batch.draw(progressBar, 789.35f, 929.75f, displayedProgress, 8.4f);
		// Loading starts only after the logo fade has completed.
		if (tweenFinished)
			{

			if (!assetsQueued)
				{
				assetsQueued = true;
				queueAssets();
				}

			// update() returns true once the queue is empty; because queueAssets already blocked
			// until both assets were in memory, this is true on the first pass.
			if (assets.assetManager.update())
				{
				if (!transitionStarted)
					{
					// Set before the work below, so later frames, which still see loading
					// complete, skip it.
					transitionStarted = true;

					//create the beginning UI elements
					createFonts();
					assignClickSound();
					System.out.println("SplashScreen - done loading ");

					//show the start screen now
					ScreenManager.setScreen(new MainMenuScreen(platform, assets));
					}
				}
			}
		batch.end();
		}

	@Override
	public boolean keyDown(final int keycode)
		{
		tweenFinished = false;
		if (keycode == Input.Keys.BACK)
			{
			System.out.println("splash Screen - back key pressed");

			// The back key exits the app only when both start-screen assets are already loaded;
			// otherwise the press has no further effect.
			if (assets.assetManager.isLoaded("data/startscreenatlas.pack") && assets.assetManager.isLoaded("data/clicksound.mp3"))
				{
				Gdx.app.exit();
				}
			}
		// Returns false, so the key is not reported as handled.
		return false;
		}

	/**
	 * The remaining input handlers handle nothing and all return false.
	 */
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

		// Clearing the static tweenFinished means a new SplashScreen waits for its own fade
		// instead of starting to load at once.
		assetsQueued = false;
		transitionStarted = false;
		tweenFinished = false;

		if (camera != null)
			{
			camera = null;
			}
		if (logo != null)
			{
			// Only the logo's texture is disposed here; the fonts, atlas and sound stored in
			// assets are left in place for later screens.
			logo.getTexture().dispose();
			logo = null;
			}

		platform = null;

		// Kills the fade, so its COMPLETE callback cannot set tweenFinished again after the reset
		// above.
		killTweens(tweenManager);

		if (progressBar != null)
			{
			progressBar.dispose();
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
