/*
 * Runs one timed level of an arithmetic quiz and its results board. show() builds the camera,
 * sprites and layout, then asks ProblemGenerator for twenty problems using this level's rows of
 * the operator, operand and result tables. Each frame, draw() does one of four things: it slides
 * and draws the results board, starts the results when time has run out, draws the help panel, or
 * advances the timer and draws the quiz. Taps arrive on release through touchUp and handleTouch,
 * which passes each tap to the one active layer; answer taps score, move the confidence needle and
 * load the next question until the last one opens the results board. The static counters and flags
 * are shared with the static tween callbacks and are zeroed only by dispose().
 */
package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector3;
import com.telvirix.AppBridge;
import com.telvirix.problem.MathProblem;
import com.telvirix.problem.ProblemGenerator;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.lanvaren.SpriteAccessor;
import com.melratro.screens.MainGame;

import java.util.ArrayList;
import java.util.List;

public class WorkoutScreen extends BaseScreen implements InputProcessor {
	/**
	 * Static, so these flags outlive a single WorkoutScreen; dispose() sets them back to false.
	 */
	static boolean showingResults = false, resultInputEnabled = false;
	
	/**
	 * Static like the flags above; dispose() zeroes them. resetLevel() does not, so Play Again leaves
	 * them for other code to reset.
	 */
	static int correctCount = 0, incorrectCount = 0, score = 0;
	
	/**
	 * Fires when the slide-in timeline in showResults() completes. Because it is static, every
	 * WorkoutScreen uses the same instance.
	 */
	private static TweenCallback showResultsCallback = new ResultInputListener();
	/**
	 * Fires when the slide-out timeline that hideResults() starts on Play Again completes.
	 */
	private static TweenCallback hideResultsCallback = new ResetLevelStateListener();
	
	/**
	 * Platform bridge for analytics events, sharing, sign-in, leaderboard and the ad banner.
	 * dispose() sets it to null, so no method that uses it may run after dispose().
	 */
	private AppBridge callbacks;
	private Sprite menuBackSprite, questionBoard, backSprite, resultBackSprite, answerBoxSprite, timerOnSprite, timerBarSprite, 
	scoreBoxSprite, resultBoardSprite, tickSprite, helpButtonSprite, 
	indicatorBar, needleSprite, crossSprite, scoreIconSprite, timeIconSprite, levelBoardSprite, 
	playAgainSprite, facebookIconSprite, facebookInviteSprite, googlePlusSprite, googleInviteSprite, controllerSprite, 
	leaderboardSprite;
	/**
	 * keypadBoxes has four entries that match keypadPositions and choiceValues by index.
	 * questionPointers has one marker per question, tinted correct or wrong as the player answers.
	 */
	private Sprite[] keypadBoxes, questionPointers;
	/**
	 * Created in show() and disposed in dispose().
	 */
	private Texture timerBarTexture;
	private GridPoint2 backButtonPos, levelNamePos, timerPos, timerBoxPos, progressPos, scorePos, helpPos, 
	resultBoardCorner, helpBackPos, confidencePos, resultBoardPos, tickPos, crossPos, scoreIconPos, timeIconPos,
	 playAgainPos, globalRankLinePos, globalRankLineEnd, 
	 facebookPos, facebookInvitePos, googlePlusPos, googleInvitePos, controllerPos, leaderboardPos,
	menuButtonPos;
	/**
	 * Shared measuring object: each string is measured just before it is drawn so it can be
	 * centred. layoutElements() also uses it to size the high-score row and the rank-line hit
	 * band.
	 */
	private GlyphLayout textLayout = new GlyphLayout();
	/**
	 * finalTime is set either from the elapsed time when the last question is answered, or from
	 * the full time limit when the clock runs out.
	 */
	private String questionText, timerText = "00:00", finalTime, feedbackText;
	private String[] helpTexts = {"1. 20 unique levels of maths workout.", "2. Each level has 20 questions.", "3. Each questions are provided with 4 choices.", 
								  "4. Pick the correct answer and move to next question.", "5. Complete the game within stipulated time.", 
								  "6. For each question, score will be awarded based on the time consumption.", 
								  "7. Complete the game and earn bonus points.", "8. Get at least 3 stars and unlock the next level."};
	/**
	 * Passed to ProblemGenerator and used as the upper bound of questionIndex. loadAssets() sizes
	 * questionPointers to 20 on its own, so the two values must agree.
	 */
	final private int  questionCount = 20;
	/**
	 * In seconds of questionTime. The multiplier works out to 2 - t/4: an answer after 2 s earns
	 * 45, after 4 s earns 30, after 6 s earns 15, and from about 6.67 s on it is held at the
	 * floor.
	 */
	final private float timePenaltyScale = 4;
	/**
	 * maxPoints is paid when questionTime equals timePenaltyScale. minPoints is the lowest amount
	 * a correct answer can earn. wrongPenalty is taken only if the score stays at zero or above.
	 */
	final private int minPoints = 10, wrongPenalty = 10, maxPoints = 30;
	/**
	 * Indexed by level, with twenty rows, so level must be 0 to 19. A row's length is the number
	 * of operators in each problem, and a length above 1 also changes the spacing in
	 * buildQuestionText().
	 */
	final private String[][] operatorSets = {{"+"}, {"-"}, {"*"},  {"/"},  {"+", "+"}, {"+", "-"}, {"*", "+"}, {"/", "+"}, {"*", "+"}, {"/", "+"}, 
											{"+"}, {"-"}, {"*"}, {"/"},  {"+", "+"}, {"+", "-"}, {"*","+"},  {"/", "+"}, {"*", "+", "+"}, {"/", "+", "-"}
											};
	/**
	 * Limits in milliseconds per level. They are turned into whole seconds with integer division
	 * by 1000, so 90000 becomes 90.
	 */
	final private int[] timeLimits = {60000, 60000, 60000, 60000, 60000, 60000, 60000, 90000, 90000, 90000, 
									  90000, 90000, 90000, 90000, 120000, 120000, 120000, 120000, 120000, 120000};
	/**
	 * Each row has one more entry than the matching operator row, and resultSets rows have the
	 * same lengths as these. Both are passed through to ProblemGenerator unchanged.
	 */
	final private int[][] operandSets = {{10, 10},{10, 10},{10, 10},{10, 10},{10, 10, 10},{10, 10, 10},{10, 10, 10},{10, 10, 10},{20, 10, 20},{20, 10, 100},
							  {90, 90},{90, 90},{90, 90},{18, 28},{90, 90, 90},{90, 90, 90},{10, 20, 10},{5, 20, 99},{5, 10, 10, 10},{5, 15, 10, 10}
							 };
	final private int [][] resultSets = {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
										 {10, 10},{10, 10},{1, 1},{2, 2},{10, 10, 10},{10, 10, 10},{5, 5, 1},{2, 3, 10},{5, 5, 10, 1},{2, 3, 10, 1}
										};
	/**
	 * Kept after show() so that Play Again can call reset() and then generate a fresh list of
	 * questions.
	 */
	private ProblemGenerator questionSet;
	private List<MathProblem> questions = new ArrayList<>();
	/**
	 * Advanced only inside the results branch of draw(), so the slide-in and slide-out timelines
	 * move only while showingResults is true.
	 */
	private TweenManager tweenManager = new TweenManager();
	/**
	 * Filled with add() in loadAssets(). It holds the lower-left corner of each answer box and is
	 * used for both drawing and hit tests.
	 */
	public List<GridPoint2> keypadPositions = new ArrayList<>();
	private OrthographicCamera camera;
	private TextureAtlas atlas;
	private Preferences prefs;
	
	/**
	 * feedbackAlpha is set to 1 whenever the score changes and then fades each frame. elapsedTime
	 * counts seconds since the level started. questionTime goes back to zero only on a correct
	 * answer or a reset, so time spent on wrong taps counts against the next correct one.
	 */
	private float feedbackAlpha, elapsedTime, questionTime;
	/**
	 * While helpShown is true, draw() skips updateTimer(), so the clock is paused.
	 */
	private boolean timeUp, helpShown;
	
	/**
	 * confidenceLevel never drops below zero and is shown halved. choiceValues and currentAnswer
	 * come from the current MathProblem. highScoresX is computed once in layoutElements().
	 */
	private int questionIndex, confidenceLevel, selectedIndex, currentAnswer, level, choiceValues[], highScoresX;
	/**
	 * Builds a 1x1 texture of a single colour. draw() draws it stretched to the remaining-time
	 * bar.
	 */
	private Texture createBlankTexture(float r, float g, float b, float a) {
		// A single pixel is enough because draw() stretches this texture to the width of the bar.
		Pixmap pixmap = new Pixmap( 1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(r, g, b, a);
		pixmap.fill();
		PixmapTextureData data = new PixmapTextureData(pixmap, Pixmap.Format.RGBA8888, false, false, true);
		Texture texture = new Texture(data);
		// Nearest filtering samples the one pixel without blending it with the edges when it is
		// stretched.
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		return texture;
	}
	/**
	 * Killing every tween stops the result timelines, so their static callbacks do not fire after
	 * the screen is gone.
	 */
	private void disposeTween(TweenManager tween) {
		if (tween != null)
			tween.killAll();
	}
	/**
	 * Called once per frame from the quiz branch. The fade is counted in frames, not in time: from
	 * 1 it takes about 143 frames (1 / 0.007) to reach zero. The message is drawn at a fixed
	 * point, (1500, 700).
	 */
	private void fadeMessage(String message, SpriteBatch batch) {
		if (feedbackAlpha > 0) {
			feedbackAlpha -= 0.007F;
			if (feedbackAlpha <= 0)
				feedbackAlpha = 0;
			assets.feedbackFont.setColor(0.4470588235F, 0.4156862745F, 0.2862745098F, feedbackAlpha);
			textLayout.setText(assets.feedbackFont, message);
			assets.feedbackFont.draw(batch, message, 1500, 700);
		}		
	}
	/**
	 * Checks the four answer boxes in order and acts on the first one hit. It returns true for any
	 * hit, right or wrong, so handleTouch() plays the click; a tap outside every box returns false
	 * and changes nothing.
	 */
	private boolean checkAnswerTap(float x, float y) {
		for (int i = 0; i < keypadBoxes.length; i++) {
			if (isTouchingSprite(x, y, keypadPositions.get(i), keypadBoxes[i])) {
				selectedIndex = i;
				if (currentAnswer == choiceValues[selectedIndex]) {
					// faster answers earn more points, but never less than minPoints
					float multiplier =   1 - ((questionTime - timePenaltyScale) / timePenaltyScale);
					// Example: with questionTime 5 s, the multiplier is 1 - (5 - 4)/4 = 0.75, so
					// points = 22.5 and the score gains 22.
					float points = maxPoints * multiplier;
					if (points <= minPoints)
						points = minPoints;
					score += (int) points;
					questionTime = 0;
					correctCount++;
					confidenceLevel++;
					questionPointers[questionIndex].setRegion(assets.commonAtlas.findRegion("workout_question_pointer_correct"));
					feedbackAlpha = 1;
					// The int is widened to a float, so the text reads like "+ 22.0".
					feedbackText = "+ " + Float.toString((int)points);
				}
				else {
					// When the score is below 10, nothing is taken off and no message appears, but
					// the wrong count and the confidence still change.
					if (score - wrongPenalty >= 0) {
						score -= wrongPenalty;
						feedbackAlpha = 1;
						feedbackText = "- " + Float.toString(wrongPenalty);
					}
					incorrectCount++;
					if (confidenceLevel - 1 < 0)
						confidenceLevel = 0;
					else
						confidenceLevel--;
					questionPointers[questionIndex].setRegion(assets.commonAtlas.findRegion("workout_question_pointer_wrong"));
				}		
				
				// The needle x grows with confidenceLevel/2. For example, if indicatorBar.getRegionWidth() is
				// 263, each step adds (263 - 63)/10 = 20, i.e. 10 per correct answer.
				needleSprite.setPosition((confidencePos.x - 14) + ((indicatorBar.getRegionWidth() - 45) - 18) / 10 * confidenceLevel / 2, needleSprite.getY());
				// Index 19 is the last question, so answering it, right or wrong, ends the level.
				if (questionIndex < questionCount - 1){
					questionIndex++;
					loadQuestion();
				}
				else {
					int minutes = 0, seconds = 0;
					// Example: an elapsed time of 75.8 s becomes 75, which is shown as "01:15".
					minutes = ((int)elapsedTime % 3600) / 60;
					seconds = (int)elapsedTime % 60; 
					finalTime = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
					showResults();
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Hit box runs from position to position plus the sprite's width and height. Edges are inclusive.
	 */
	private boolean isTouchingSprite(float x, float y, GridPoint2 position, Sprite sprite) {
		if (x >= position.x && x <= position.x + sprite.getWidth()) {
			if (y >= position.y && y <= position.y + sprite.getHeight()) 
				return true;
		}
		return false;
	}
	/**
	 * Corner-based rectangle with inclusive edges. min must be the lower-left corner and max the
	 * upper-right.
	 */
	private boolean isTouchingRect(float x, float y, GridPoint2 min, GridPoint2 max) {
		if (x >= min.x && x <= max.x) {
			if (y >= min.y && y <= max.y) 
				return true;
		}
		return false;
	}
	/**
	 * Only one layer takes a tap: the results board when its input is enabled, otherwise the help
	 * panel, otherwise the game while no results board shows.
	 */
	private void handleTouch(int screenX, int screenY) {
		// Unprojecting turns window pixels, where y points down, into camera coordinates, where y
		// points up, so the tap can be compared with the layout positions.
		Vector3 touch = new Vector3(screenX, screenY, 0);
		camera.unproject(touch);
		
		// The result buttons are tried in a fixed order and only the first match acts, so wherever
		// boxes overlap, the earlier branch wins.
		if (resultInputEnabled) {												// level results
			if (isTouchingSprite(touch.x, touch.y, backButtonPos, resultBackSprite)) {
				playClick();
				exitLevel();
			}
			else if(isTouchingSprite(touch.x, touch.y, facebookPos, facebookIconSprite)) {
				playClick();
				String friendlyMessage = "";
				// The rank is added to the shared text only if the bridge reports that it is
				// available.
				if (callbacks.isGlobalRankAvailable())
					friendlyMessage = "Score " + score + ". " + "Global Rank - " + callbacks.getGlobalRank() + "."; 
				else 
					friendlyMessage = "Score " + score + "."; 
				callbacks.trackEvent("Workout Facebook Share Clicked");
				callbacks.shareOnFacebook("Workout - Cleared Level " + (level + 1) + ".", friendlyMessage);
			}
			else if(isTouchingSprite(touch.x, touch.y, facebookInvitePos, facebookInviteSprite)) {
				playClick();
				callbacks.inviteFacebookFriends();
				callbacks.trackEvent("Workout Facebook App Invite Clicked");
			}
			else if(isTouchingSprite(touch.x, touch.y, googlePlusPos, googlePlusSprite)) {
				playClick();
				String scoreMessage = "";
				if (callbacks.isGlobalRankAvailable())
					scoreMessage = System.getProperty("line.separator") + "Score " + score + ". " + System.getProperty("line.separator") + "Global Rank - " + callbacks.getGlobalRank() + "."; 
				else 
					scoreMessage = System.getProperty("line.separator") + "Score " + score + "."; 
				callbacks.trackEvent("Workout Google Plus Clicked");
				callbacks.shareOnGooglePlus("Workout - Cleared Level " + (level + 1) +
						 "." + scoreMessage);
			}
			else if(isTouchingSprite(touch.x, touch.y, googleInvitePos, googleInviteSprite)) {
				playClick();
				callbacks.trackEvent("Workout Google App Invite Clicked");
				callbacks.inviteGoogleFriends();
			}
			else if(isTouchingSprite(touch.x, touch.y, leaderboardPos, leaderboardSprite)) {
				playClick();
				callbacks.trackEvent("Workout LeaderBoard icon Clicked");
				callbacks.showLeaderboard();
			}
			else if(isTouchingSprite(touch.x, touch.y, controllerPos, controllerSprite)) {
				playClick();
				callbacks.trackEvent("Workout LeaderBoard Game Controller Clicked");
				callbacks.showLeaderboard();
			}
			else if(isTouchingRect(touch.x, touch.y, globalRankLinePos, globalRankLineEnd)) {
				playClick();
				callbacks.trackEvent("Workout LeaderBoard Rank LIne Clicked");
				if (callbacks.isSignedIn()) {
					if (callbacks.isGlobalRankAvailable())
						callbacks.showLeaderboard();
					else
						submitLeaderboardScore();
				}
				else {
					callbacks.signIn();
				}
			}
			else if(isTouchingSprite(touch.x, touch.y, playAgainPos, playAgainSprite)) {
				// Play Again keeps the score and the correct and wrong counts. It slides the board
				// out, clears the per-level state, resets the markers and the needle, and draws a
				// new set of questions from the reset generator before loading the first one.
				callbacks.trackEvent("Workout Play Again Clicked");
				playClick();
				hideResults();
				resetLevel();
				for (int i = 0; i < questionPointers.length; i++) {
					questionPointers[i].setRegion(assets.commonAtlas.findRegion("workout_question_pointer"));
				}
				needleSprite.setPosition(confidencePos.x - 14, confidencePos.y);
				questions = questionSet.generate();
				loadQuestion();
				
			}
		}
		else if (helpShown) {
			// While the help panel is open, only its back button responds.
			if (isTouchingSprite(touch.x, touch.y, helpBackPos, backSprite)) {
				playClick();
				helpShown = false;
			}
		}
		else if (!showingResults) {
			// Quiz taps are taken only while no results board is showing, and the answer boxes are
			// tried before the other controls.
			if (checkAnswerTap(touch.x, touch.y)) {
				playClick();
			}
			else if (isTouchingSprite(touch.x, touch.y, timerBoxPos, answerBoxSprite)) {
				// touches on the timer box are ignored
			}
			else if (isTouchingSprite(touch.x, touch.y, helpPos, helpButtonSprite)) {
				callbacks.trackEvent("Workout Help Clicked");
				playClick();
				helpShown = true;
			}
			else if (isTouchingSprite(touch.x, touch.y, menuButtonPos, menuBackSprite)) {
				playClick();
				exitLevel();
			}
		}
		
	}
	/**
	 * Adds the current score to the stored total and flushes before leaving. This happens on every
	 * exit path: the result back button, the menu button and the BACK key.
	 */
	private void exitLevel() {
		prefs.putInteger(assets.totalScoreKey, score + prefs.getInteger(assets.totalScoreKey, 0));
		prefs.flush();
		ScreenManager.setScreen(new MainMenuScreen(callbacks, assets));
	}
	/**
	 * Score, counts and the result flags are not cleared here; dispose() handles those.
	 */
	private void resetLevel() {
		// Only per-attempt values are cleared here. The question text and the choices stay as they
		// were until loadQuestion() runs again.
		questionSet.reset();
		feedbackAlpha = 0;
		questionIndex = 0;
		timeUp = false;
		elapsedTime = 0;
		confidenceLevel = 0;
		questionTime = 0;
		helpShown = false;
	}
	/**
	 * Adds the frame time to both clocks, then shows the whole seconds left. Example: with a 60000
	 * ms limit and 12.3 s elapsed, (int)47.7 = 47, which is shown as "00:47".
	 */
	private void updateTimer() {
		elapsedTime += Gdx.graphics.getDeltaTime();
		questionTime += Gdx.graphics.getDeltaTime();
		int totalSeconds = (int) ((timeLimits[level] / 1000) - elapsedTime);
		int minutes = 0, seconds = 0;
		minutes = (totalSeconds % 3600) / 60;
		seconds = totalSeconds % 60; 
		// The first frame at or past the limit records the full limit as finalTime (for example
		// "01:00") and sets timeUp; the frame after that, draw() opens the results. From then on
		// the display reads "00:00".
		if (elapsedTime >= timeLimits[level]/1000) {
			if (!timeUp) {
				minutes = ((timeLimits[level] / 1000) % 3600) / 60;
				seconds = (timeLimits[level] / 1000) % 60; 
				finalTime = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
				timeUp = true;
			}
			timerText = String.format("%02d", 0) + ":" + String.format("%02d", 0);
		} 
		else
			timerText = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
	}
	/**
	 * Needs questions to be filled and questionIndex to point at the question to show. The text,
	 * the answer and the choices are all read from that same index.
	 */
	private void loadQuestion() {
		questionText = buildQuestionText(); 
		currentAnswer = questions.get(questionIndex).getAnswer();
		choiceValues = questions.get(questionIndex).getChoices();
	}
	/**
	 * Joins the operands and operators into display text. When a "+" is followed by a negative
	 * operand, a "-" is written instead and the sign is later stripped from that operand. Example:
	 * operands {7, -3} with "+" give "7 -" and then " 3", so the text reads "7 - 3".
	 * negativeOperand is read only in the branch for the last operand.
	 */
	private String buildQuestionText() {
		questionText = "";
		boolean negativeOperand = false;
		for (int i = 0; i < questions.get(questionIndex).getOperands().length; i++) {
			if (i == questions.get(questionIndex).getOperands().length - 1) {
				if (negativeOperand) {
					// the minus sign was already written in place of the "+"
					String temp = Integer.toString(questions.get(questionIndex).getOperands()[i]);
					questionText += " " + temp.substring(1, temp.length());
				}
				else
					questionText += " " + Integer.toString(questions.get(questionIndex).getOperands()[i]);
				negativeOperand = false;
			}
			else {
				if (questions.get(questionIndex).getOperators()[i].equals("+")) {
					if (questions.get(questionIndex).getOperands()[i+1] < 0) {
						questionText += Integer.toString(questions.get(questionIndex).getOperands()[i]) + " -";
						negativeOperand = true;
					}
					else {
						// On levels with more than one operator, the first operand has no leading
						// space. On one-operator levels, every operand is preceded by a space, so
						// {4, 5} with "*" gives " 4 * 5".
						if (operatorSets[level].length > 1 && i == 0) {
							questionText += Integer.toString(questions.get(questionIndex).getOperands()[i]) + " " + questions.get(questionIndex).getOperators()[i];
						}
						else
							questionText += " " + Integer.toString(questions.get(questionIndex).getOperands()[i]) + " " + questions.get(questionIndex).getOperators()[i];

					}
				}
				else {
					if (operatorSets[level].length > 1 && i == 0) {
						questionText += Integer.toString(questions.get(questionIndex).getOperands()[i]) + " " + questions.get(questionIndex).getOperators()[i];
					}
					else
						questionText += " " + Integer.toString(questions.get(questionIndex).getOperands()[i]) + " " + questions.get(questionIndex).getOperators()[i];
				}
			}	
		}
		return questionText;
	}
	/**
	 * Adds a 10-point completion bonus before saving. Example: a score of 420 becomes 430, which
	 * replaces a stored best of 400 for this level.
	 */
	private void saveLevelScore() {
		score += 10;
		String levelScore = assets.levelScoreKeyPrefix + Integer.toString(level);
		if (score > prefs.getInteger(levelScore, 0)) {
			prefs.putInteger(levelScore, score);
			prefs.flush();
		}
		submitLeaderboardScore();
	}
	/**
	 * The first submission needs the player to be signed in and sets the submitted flag before it
	 * sends. After that, every call refreshes the leaderboard and submits again. The level passed
	 * to submitScore counts from 1.
	 */
	private void submitLeaderboardScore() {
		if (!prefs.getBoolean(assets.leaderboardSubmittedKey, false)) {
			if (callbacks.isSignedIn()) {
				prefs.putBoolean(assets.leaderboardSubmittedKey, true);
				callbacks.submitScore(assets.leaderboardId, "null", level+1, score);
			}
		}
		else {
			callbacks.refreshLeaderboard(assets.leaderboardId);	
			callbacks.submitScore(assets.leaderboardId, "null", level+1, score);
		}
		prefs.flush();
	}
	/**
	 * Saves and submits the score, moves every result sprite up by screenHeight so it starts
	 * off-screen, then tweens all of them down together over 0.41 s. Back.OUT makes each one
	 * overshoot slightly before it settles.
	 */
	private void showResults() {
		saveLevelScore();
		// Set before the tween starts. draw() checks showingResults ahead of timeUp, so this
		// method runs only once when time runs out.
		showingResults = true;
		resultBoardSprite.setPosition(resultBoardPos.x, assets.screenHeight);
		tickSprite.setPosition(tickPos.x, assets.screenHeight + tickPos.y);
		crossSprite.setPosition(crossPos.x, assets.screenHeight + crossPos.y);
		resultBackSprite.setPosition(backButtonPos.x, assets.screenHeight + backButtonPos.y);
		scoreIconSprite.setPosition(scoreIconPos.x, assets.screenHeight + scoreIconPos.y);
		timeIconSprite.setPosition(timeIconPos.x, assets.screenHeight + timeIconPos.y);
		
		facebookIconSprite.setPosition(facebookPos.x, assets.screenHeight + facebookPos.y);
		facebookInviteSprite.setPosition(facebookInvitePos.x, assets.screenHeight + facebookInvitePos.y);
		googlePlusSprite.setPosition(googlePlusPos.x, assets.screenHeight + googlePlusPos.y);
		googleInviteSprite.setPosition(googleInvitePos.x, assets.screenHeight + googleInvitePos.y);
		leaderboardSprite.setPosition(leaderboardPos.x, assets.screenHeight + leaderboardPos.y);
		controllerSprite.setPosition(controllerPos.x, assets.screenHeight + controllerPos.y);
		
		playAgainSprite.setPosition(playAgainPos.x, assets.screenHeight + playAgainPos.y);
		
		// slide every result element down from above the screen into place
		Timeline.createSequence().beginParallel().push(Tween.to(resultBoardSprite, 3, 0.41f).target(resultBoardPos.x, resultBoardPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(tickSprite, 3, 0.41f).target(tickPos.x, tickPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(crossSprite, 3, 0.41f).target(crossPos.x, crossPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(leaderboardSprite, 3, 0.41f).target(leaderboardPos.x, leaderboardPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(controllerSprite, 3, 0.41f).target(controllerPos.x, controllerPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(scoreIconSprite, 3, 0.41f).target(scoreIconPos.x, scoreIconPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(timeIconSprite, 3, 0.41f).target(timeIconPos.x, timeIconPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(resultBackSprite, 3, 0.41f).target(backButtonPos.x, backButtonPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(facebookIconSprite, 3, 0.41f).target(facebookPos.x, facebookPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(facebookInviteSprite, 3, 0.41f).target(facebookInvitePos.x, facebookInvitePos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(googlePlusSprite, 3, 0.41f).target(googlePlusPos.x, googlePlusPos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(googleInviteSprite, 3, 0.41f).target(googleInvitePos.x, googleInvitePos.y).ease(Back.OUT.s(1f)))
				 .push(Tween.to(playAgainSprite, 3, 0.41f).target(playAgainPos.x, playAgainPos.y).ease(Back.OUT.s(1f))) 
				 .end().setCallback(showResultsCallback)
				 .setCallbackTriggers(TweenCallback.COMPLETE)
			     .start(tweenManager);
	}
	/**
	 * Input is turned off first, so taps during the slide-out reach no layer.
	 */
	private void hideResults() {
		resultInputEnabled = false;
		Timeline.createSequence().beginParallel().push(Tween.to(resultBoardSprite, 3, 0.41f).target(resultBoardPos.x, assets.screenHeight).ease(Back.IN.s(1f)))
				 .push(Tween.to(tickSprite, 3, 0.41f).target(tickPos.x, assets.screenHeight + tickPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(crossSprite, 3, 0.41f).target(crossPos.x, assets.screenHeight + crossPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(leaderboardSprite, 3, 0.41f).target(leaderboardPos.x, assets.screenHeight + leaderboardPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(controllerSprite, 3, 0.41f).target(controllerPos.x, assets.screenHeight + controllerPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(scoreIconSprite, 3, 0.41f).target(scoreIconPos.x, assets.screenHeight + scoreIconPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(timeIconSprite, 3, 0.41f).target(timeIconPos.x, assets.screenHeight + timeIconPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(resultBackSprite, 3, 0.41f).target(backButtonPos.x, assets.screenHeight + backButtonPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(facebookIconSprite, 3, 0.41f).target(facebookPos.x, assets.screenHeight + facebookPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(facebookInviteSprite, 3, 0.41f).target(facebookInvitePos.x, assets.screenHeight + facebookInvitePos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(googlePlusSprite, 3, 0.41f).target(googlePlusPos.x, assets.screenHeight + googlePlusPos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(googleInviteSprite, 3, 0.41f).target(googleInvitePos.x, assets.screenHeight + googleInvitePos.y).ease(Back.IN.s(1f)))
				 .push(Tween.to(playAgainSprite, 3, 0.41f).target(playAgainPos.x, assets.screenHeight + playAgainPos.y).ease(Back.IN.s(1f))) 
				 .end().setCallback(hideResultsCallback)
				 .setCallbackTriggers(TweenCallback.COMPLETE)
			     .start(tweenManager);
	}
	/**
	 * This screen owns the workout atlas and disposes it. The common atlas is shared through
	 * assets, is loaded only if it is missing, and is not disposed here.
	 */
	private void loadAssets() {
		
		atlas = new TextureAtlas("data/workoutscreenatlas.pack");
		
		if (assets.commonAtlas == null) {
			assets.commonAtlas = new TextureAtlas("data/commonitems.pack");
		}
		
		questionBoard = new Sprite(atlas.findRegion("workout_screen_question_board"));
		answerBoxSprite = new Sprite(assets.commonAtlas.findRegion("common_box"));
		timerOnSprite = new Sprite(assets.commonAtlas.findRegion("timer_on"));
		timerBarSprite = new Sprite(assets.commonAtlas.findRegion("timer_bar"));
		scoreBoxSprite = new Sprite(assets.commonAtlas.findRegion("common_box"));
		helpButtonSprite = new Sprite(assets.commonAtlas.findRegion("game_help"));
		levelBoardSprite = new Sprite(assets.atlas.findRegion("workout_level_board"));
		backSprite = new Sprite(assets.atlas.findRegion("back"));
		
		indicatorBar = new Sprite(atlas.findRegion("indicator_bar"));
		needleSprite =  new Sprite(atlas.findRegion("needle")); 
		menuBackSprite = new Sprite(assets.atlas.findRegion("back"));
		
		// The markers fill the width between margins of 300 on each side. Example: with
		// screenWidth 1920 and markers 40 wide, spacing = (1920 - 600 - 800)/19 = 27, so the last
		// marker starts at 67 * 19 + 300 = 1573.
		questionPointers = new Sprite[20]; 
		int spacing = 0, wayPoints = questionPointers.length;
		for (int i =0; i < questionPointers.length; i++) {
			questionPointers[i] = new Sprite(assets.commonAtlas.findRegion("workout_question_pointer")); 
			if (i == 0) {
				questionPointers[i].setPosition(300, 989);
				spacing = (assets.screenWidth - 600 - wayPoints*questionPointers[i].getRegionWidth())/(wayPoints-1);
			}
			else 
				questionPointers[i].setPosition(((questionPointers[i].getRegionWidth() + spacing) * i) + 300 , 989);
		}
		
		// The answer boxes sit between margins of 500. Example: with screenWidth 1920 and boxes
		// 200 wide, spacing = (1920 - 1000 - 800)/3 = 40, so the boxes start at 500, 740, 980 and
		// 1220.
		keypadBoxes = new Sprite[4];												//answer options
		spacing = 0;
		wayPoints = keypadBoxes.length;
		for (int i = 0; i < keypadBoxes.length; i++) {		
			keypadBoxes[i] = new Sprite(assets.commonAtlas.findRegion("keypad_number_box"));
			if (i == 0) {
				keypadPositions.add(new GridPoint2(500, 270));
				spacing = (assets.screenWidth - (1000) - (wayPoints*keypadBoxes[i].getRegionWidth()))/(wayPoints-1);
			}
			else {
				keypadPositions.add(new GridPoint2(((keypadBoxes[i].getRegionWidth() + spacing) * i) + 500, 270));
			}
			keypadBoxes[i].setPosition(keypadPositions.get(i).x, keypadPositions.get(i).y);		
		}
		
		resultBackSprite = new Sprite(assets.atlas.findRegion("back"));
		resultBoardSprite = new Sprite(assets.atlas.findRegion("workout_level_board"));
		tickSprite = new Sprite(assets.commonAtlas.findRegion("tick"));
		crossSprite = new Sprite(assets.commonAtlas.findRegion("cross"));
		scoreIconSprite = new Sprite(assets.commonAtlas.findRegion("icon_score"));
		timeIconSprite  = new Sprite(assets.commonAtlas.findRegion("icon_time"));
		
		facebookIconSprite = new Sprite(assets.atlas.findRegion("icon_facebook"));
		facebookInviteSprite = new Sprite(assets.atlas.findRegion("icon_facebook_app_invite"));
		googlePlusSprite = new Sprite(assets.atlas.findRegion("icon_google_plus_post"));
		googleInviteSprite = new Sprite(assets.atlas.findRegion("icon_google_app_invite"));
		
		leaderboardSprite = new Sprite(assets.commonAtlas.findRegion("icon_leaderboard"));
		controllerSprite = new Sprite(assets.commonAtlas.findRegion("gameccontroller"));
		
		playAgainSprite = new Sprite(assets.commonAtlas.findRegion("game_play"));
		layoutElements();
	}
	/**
	 * Works out every position from the screen size and the atlas region sizes. The result
	 * positions are the final resting points; showResults() and hideResults() move the sprites by
	 * screenHeight away from them.
	 */
	private void layoutElements() {
		timerBoxPos 		= new GridPoint2(50,761);
		timerPos			= new GridPoint2(timerBoxPos.x + 30, timerBoxPos.y + (answerBoxSprite.getRegionHeight()/2 - timerOnSprite.getRegionHeight() / 2));
		progressPos			= new GridPoint2((assets.screenWidth - timerBarSprite.getRegionWidth())/2, 950);
		scorePos			= new GridPoint2(50,627);
		levelNamePos 		= new GridPoint2(assets.screenWidth/2 - questionBoard.getRegionWidth()/2, timerBoxPos.y + answerBoxSprite.getRegionHeight() - questionBoard.getRegionHeight());
		confidencePos       = new GridPoint2(scorePos.x, scorePos.y - indicatorBar.getRegionHeight() - 70);
		menuButtonPos 		= new GridPoint2(30, assets.screenHeight - menuBackSprite.getRegionHeight() - 30);
		
		// Centred horizontally, with its top edge 59 pixels below the top of the screen.
		resultBoardPos 		= new GridPoint2(assets.screenWidth/2 - resultBoardSprite.getRegionWidth()/2, assets.screenHeight - resultBoardSprite.getRegionHeight() - 59);
		backButtonPos		= new GridPoint2(resultBoardPos.x + 30, resultBoardPos.y + resultBoardSprite.getRegionHeight() - resultBackSprite.getRegionHeight() - 30);
		helpPos				= new GridPoint2(assets.screenWidth - helpButtonSprite.getRegionWidth() - 50, timerBoxPos.y - 3);
		resultBoardCorner	= new GridPoint2(resultBoardPos.x, resultBoardPos.y);
		// The help panel is drawn with levelBoardSprite at the same corner as the results board,
		// so its back button is placed from that board's height.
		helpBackPos			= new GridPoint2(resultBoardCorner.x + 17, (resultBoardCorner.y + levelBoardSprite.getRegionHeight() - backSprite.getRegionHeight() - 17));
		tickPos				= new GridPoint2(resultBoardPos.x + resultBoardSprite.getRegionWidth()/2 - 460 - tickSprite.getRegionWidth()/2 , resultBoardPos.y + (resultBoardSprite.getRegionHeight() - 170 - tickSprite.getRegionHeight()/2));
		crossPos			= new GridPoint2(tickPos.x, tickPos.y - crossSprite.getRegionHeight() - 45);
		scoreIconPos			= new GridPoint2(tickPos.x + 550, tickPos.y + (tickSprite.getRegionHeight()/2 - scoreIconSprite.getRegionHeight()/2));
		timeIconPos				= new GridPoint2(scoreIconPos.x, crossPos.y + (crossSprite.getRegionHeight()/2 - timeIconSprite.getRegionHeight()/2));
		
		// The four share buttons stack down the right edge of the board, 30 pixels apart.
		facebookPos				= new GridPoint2(resultBoardPos.x + resultBoardSprite.getRegionWidth() - 30 - facebookIconSprite.getRegionWidth(), resultBoardPos.y + resultBoardSprite.getRegionHeight() - 30 - facebookIconSprite.getRegionHeight());
		facebookInvitePos		= new GridPoint2(facebookPos.x, facebookPos.y - 30 - facebookInviteSprite.getRegionHeight());
		googlePlusPos			= new GridPoint2(facebookPos.x, facebookInvitePos.y - 30 - googlePlusSprite.getRegionHeight());
		googleInvitePos			= new GridPoint2(facebookPos.x, googlePlusPos.y - 30 - googleInviteSprite.getRegionHeight());
		
		textLayout.setText(assets.titleFont, "HighScores");
		// Centres the "HighScores" title and the two icons as one row. Example: on a 1920-wide
		// screen with text 300 wide and icons 100 wide, the row starts at 960 - 250 = 710, and the
		// leaderboard icon starts at 710 + 300 + 30 = 1040.
		highScoresX = (assets.screenWidth) / 2 - (int)(textLayout.width + leaderboardSprite.getRegionWidth() + controllerSprite.getRegionWidth()) / 2;
		leaderboardPos			= new GridPoint2((int)(highScoresX + textLayout.width + 30), (int)(crossPos.y - 120 - textLayout.height/2 - leaderboardSprite.getRegionHeight()/2));
		controllerPos			= new GridPoint2(leaderboardPos.x + leaderboardSprite.getRegionWidth() + 30, (int)(crossPos.y - 120 - textLayout.height/2 - leaderboardSprite.getRegionHeight()/2));
		playAgainPos			= new GridPoint2(assets.screenWidth / 2 - playAgainSprite.getRegionWidth() / 2, resultBoardPos.y + 30);
		
		questionBoard.setPosition(levelNamePos.x, levelNamePos.y);
		answerBoxSprite.setPosition(timerBoxPos.x, timerBoxPos.y);
		timerOnSprite.setPosition(timerPos.x, timerPos.y);
		timerBarSprite.setPosition(progressPos.x, progressPos.y);
		scoreBoxSprite.setPosition(scorePos.x, scorePos.y);
		helpButtonSprite.setPosition(helpPos.x, helpPos.y);
		levelBoardSprite.setPosition(resultBoardCorner.x, resultBoardCorner.y);
		backSprite.setPosition(helpBackPos.x, helpBackPos.y);
		indicatorBar.setPosition(confidencePos.x, confidencePos.y);
		needleSprite.setPosition(confidencePos.x - 14, confidencePos.y);
		menuBackSprite.setPosition(menuButtonPos.x, menuButtonPos.y);
		playAgainSprite.setPosition(playAgainPos.x, playAgainPos.y);
		
		// tappable area around the global rank line
		textLayout.setText(assets.rankFont, "Check your global Rank");
		// The band is one text-height tall and sits where draw() draws the rank line.
		globalRankLinePos 		= new GridPoint2((int)(assets.screenWidth/2 - textLayout.width / 2), (int)(crossPos.y - 120 - 50 - textLayout.height - textLayout.height));
		globalRankLineEnd 		= new GridPoint2((int)(assets.screenWidth/2 + textLayout.width / 2), (int)(crossPos.y - 120 - 50 - textLayout.height));
	}
	private void playClick() {
		// Sound plays only if the sound key is stored as true.
		if (hasPreference(assets.soundKey))
			assets.clickSound.play();
	}
	
	/**
	 * Prefs load here, but assets, layout and questions wait until show().
	 */
	public WorkoutScreen(AppBridge bridge, MainGame game, int level) {
		super(game);
		this.callbacks = bridge;
		prefs = Gdx.app.getPreferences("My_state");
		this.level = level;
	}	
	/**
	 * camera and the assets must exist before the first question is loaded and before
	 * draw() runs.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		callbacks.setAdBannerShown(true);
		callbacks.trackEvent("Workout Level " + (level+1));
		camera = new OrthographicCamera(assets.screenWidth, assets.screenHeight);
		camera.setToOrtho(false, assets.screenWidth, assets.screenHeight);
		loadAssets();
		timerBarTexture = createBlankTexture(0.7960784314F, 0.7529411765F, 0.6039215686F, 1);
		// Example: a 90000 ms limit shows "01:30" until the first quiz frame.
		timerText =String.format("%02d", ((timeLimits[level] / 1000) % 3600) / 60) + ":" + String.format("%02d",  (timeLimits[level] / 1000) % 60);
		questionSet = new ProblemGenerator(questionCount, operatorSets[level], level, operandSets[level], resultSets[level]);
		questions = questionSet.generate();
		loadQuestion();
		assets.helpFont.setColor(0.4470588235F, 0.4156862745F, 0.2862745098F, 1);
		// Tweening Sprite needs this accessor registered. No tween starts until showResults(),
		// which comes later.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}
	/**
	 * The branches are exclusive. The order matters: with showingResults checked before timeUp,
	 * the time-up frame calls showResults() only once, and that frame draws only the background.
	 */
	@Override
	public void draw(SpriteBatch batch) {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(assets.backgroundSprite, 0, 0, assets.screenWidth, assets.screenHeight);
		if (showingResults) {
			// This is the only place tweens advance, so the board moves only while this branch is
			// drawn.
			tweenManager.update(Gdx.graphics.getDeltaTime());
			resultBoardSprite.draw(batch);
			tickSprite.draw(batch);
			crossSprite.draw(batch);
			resultBackSprite.draw(batch);
			facebookIconSprite.draw(batch);
			facebookInviteSprite.draw(batch);
			googlePlusSprite.draw(batch);
			googleInviteSprite.draw(batch);
			scoreIconSprite.draw(batch);
			timeIconSprite.draw(batch);
			leaderboardSprite.draw(batch);
			controllerSprite.draw(batch);
			playAgainSprite.draw(batch);		
			
			String levelTitle = "Level " +  Integer.toString(level+1);
			textLayout.setText(assets.titleFont, levelTitle);	
			assets.titleFont.draw(batch,  levelTitle, resultBoardSprite.getX() + resultBoardSprite.getRegionWidth()/2 - textLayout.width/2 , resultBoardSprite.getY() + resultBoardSprite.getRegionHeight() - 50 + textLayout.height/2);
			
			String correctText = "Correct    " +  Integer.toString(correctCount);
			textLayout.setText(assets.labelFont, correctText);	
			assets.labelFont.draw(batch,  correctText, tickSprite.getX() + tickSprite.getRegionWidth()  + 50 , tickSprite.getY() + tickSprite.getRegionHeight()/2 + textLayout.height/2);
			
			String incorrectText = "Incorrect  " +  Integer.toString(incorrectCount);
			textLayout.setText(assets.labelFont, incorrectText);	
			assets.labelFont.draw(batch,  incorrectText, crossSprite.getX() + crossSprite.getRegionWidth()  + 50 , crossSprite.getY() + crossSprite.getRegionHeight()/2 + textLayout.height/2);
			
			String scoreText = "Score  " +  Integer.toString(score);
			textLayout.setText(assets.labelFont, scoreText);	
			assets.labelFont.draw(batch,  scoreText, scoreIconSprite.getX() + scoreIconSprite.getRegionWidth()  + 30 , scoreIconSprite.getY() + scoreIconSprite.getRegionHeight()/2 + textLayout.height/2);
			
			String timeText = "Time    " +  finalTime + "s";
			textLayout.setText(assets.labelFont, timeText);	
			assets.labelFont.draw(batch,  timeText, timeIconSprite.getX() + timeIconSprite.getRegionWidth()  + 50 , timeIconSprite.getY() + timeIconSprite.getRegionHeight()/2 + textLayout.height/2);
			
			// highscore text 
			textLayout.setText(assets.titleFont, "HighScores");	
			assets.titleFont.draw(batch,  "HighScores", highScoresX , crossSprite.getY() - 120);
			String rankText;
			if (callbacks.isGlobalRankAvailable()) {
				rankText = "Your global rank is " + callbacks.getGlobalRank();
			}
			else if (callbacks.isFetchingGlobalRank() && callbacks.isSignedIn()) {
				rankText = "Fetching your global rank ...";
			}
			else
				rankText = "Check your global rank";
			textLayout.setText(assets.rankFont, rankText);	
			// Drawn in the same band that layoutElements() sets up as the rank line's hit area.
			assets.rankFont.draw(batch,  rankText, assets.screenWidth / 2 - textLayout.width / 2, crossSprite.getY() - 120 - 50 - textLayout.height);
			
		}
		else if (timeUp) {
			showResults();
		}
		else if (helpShown) {
			levelBoardSprite.draw(batch);
			backSprite.draw(batch);
			textLayout.setText(assets.labelFont, "Instructions");
			assets.labelFont.draw(batch, "Instructions", levelBoardSprite.getX() + levelBoardSprite.getRegionWidth()/2 - textLayout.width / 2, levelBoardSprite.getY() + levelBoardSprite.getHeight() - 70 );
			assets.helpFont.draw(batch, helpTexts[0], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170);
			
			assets.helpFont.draw(batch, helpTexts[1], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 70);
			assets.helpFont.draw(batch, helpTexts[2], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 140);	
			assets.helpFont.draw(batch, helpTexts[3], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 210);
			assets.helpFont.draw(batch, helpTexts[4], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 280);
			assets.helpFont.draw(batch, helpTexts[5], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 350);
			assets.helpFont.draw(batch, helpTexts[6], levelBoardSprite.getX() + 100, levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 420);
			assets.helpFont.draw(batch, helpTexts[7], 100 + levelBoardSprite.getX(), levelBoardSprite.getY() + levelBoardSprite.getRegionHeight() - 170 - 490);
			
		}
		else {
			// The timer advances before anything is drawn, so the bar and the timer text show this
			// frame's time.
			updateTimer();
			questionBoard.draw(batch);														// question board texture
			answerBoxSprite.draw(batch);
			
			timerOnSprite.draw(batch);
			timerBarSprite.draw(batch);
		
			// remaining time bar shrinks as the level time runs out
			batch.draw(timerBarTexture, timerBarSprite.getX() + 2, timerBarSprite.getY() + 1.5f, 1846 - (elapsedTime * 1000 /  timeLimits[level]) * 1846, 7);
			scoreBoxSprite.draw(batch);
			
			helpButtonSprite.draw(batch);
			indicatorBar.draw(batch);
			needleSprite.draw(batch);
			menuBackSprite.draw(batch);
			for (Sprite i : questionPointers) {
				i.draw(batch);
			}
			String string = "Level " +  Integer.toString(level+1);
			textLayout.setText(assets.labelFont, string);
			assets.labelFont.draw(batch, string, assets.screenWidth/2 - textLayout.width/2, questionBoard.getY() + questionBoard.getHeight() + 70);		//level name 
		
			for (int i = 0; i < keypadBoxes.length; i++) {
				keypadBoxes[i].draw(batch);
				string = Integer.toString(choiceValues[i]);
				textLayout.setText(assets.choiceFont, string);
				assets.choiceFont.draw(batch, string, keypadPositions.get(i).x + keypadBoxes[i].getRegionWidth()/2 - textLayout.width/2, keypadPositions.get(i).y + keypadBoxes[i].getRegionHeight()/2 + textLayout.height/2);
			}
				
			textLayout.setText(assets.timerFont, timerText);
			assets.timerFont.draw(batch, timerText,  timerBoxPos.x + answerBoxSprite.getRegionWidth() - textLayout.width - 30, timerBoxPos.y + answerBoxSprite.getRegionHeight()/2 + textLayout.height/2);
			
			textLayout.setText(assets.scoreFont, "Score : " + score);	
			assets.scoreFont.draw(batch, "Score : " + score, scorePos.x + 30, scorePos.y + scoreBoxSprite.getRegionHeight()/2 + textLayout.height/2);
			
			textLayout.setText(assets.questionFont, questionText);										// question text
			assets.questionFont.setColor(0.4f, 0.4f, 0.4f, 1);
			assets.questionFont.draw(batch, questionText, levelNamePos.x + questionBoard.getRegionWidth()/2 - textLayout.width/2, levelNamePos.y + questionBoard.getRegionHeight()/2 + textLayout.height/2);
			
			textLayout.setText(assets.confidenceFont, "Confidence");	
			assets.confidenceFont.setColor(0.5686274510F, 0.5254901961F, 0.3647058824F, 1);
			assets.confidenceFont.draw(batch, "Confidence", confidencePos.x + 10, confidencePos.y + 81);
			
			// Integer halving: a confidenceLevel of 5 is shown as 2.
			textLayout.setText(assets.confidenceValueFont, Integer.toString(confidenceLevel/2));	
			assets.confidenceValueFont.draw(batch, Integer.toString(confidenceLevel/2), confidencePos.x + indicatorBar.getRegionWidth() - 27 - textLayout.width/2 - 5, confidencePos.y + 43);
		
			fadeMessage(feedbackText, batch);
		}
		batch.end();
	}
	@Override
	public boolean keyTyped(char character) {return false;}
	@Override
	public boolean keyDown(int keycode) {
		// BACK closes the help panel if it is open; otherwise it leaves the level, even while the
		// results board is showing.
		if(keycode == Input.Keys.BACK){
			if(helpShown)
				helpShown = false;
			else{
				exitLevel();
			}
		}	
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {return false;}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {return false;}
	/**
	 * Presses are ignored; touchUp() does the work, so a tap acts when the finger lifts.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {return false;}
	
	public boolean hasPreference(String key) {
		// A missing key reads as false, so sound stays off until the preference has been stored.
		return prefs.getBoolean(key);
	}
	@Override
	public void update() {
		camera.update();
	}
	@Override
	public void resize(int width, int height) {}
	@Override
	public boolean keyUp(int keycode) {return false;}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		handleTouch(screenX,screenY);
		return false;
	}
	@Override
	public void dispose() {
		showingResults = false;
		resultInputEnabled = false;
		score = 0;
		incorrectCount = 0;
		correctCount = 0;
		resetLevel();
		if(camera != null)
			camera = null;
		if(timerBarTexture != null) {
			timerBarTexture.dispose();
			timerBarTexture = null;
		}
		if(atlas != null) {
			atlas.dispose();
			atlas = null;
		}
		disposeTween(tweenManager);
		callbacks = null;
		// Only asks the JVM to collect garbage; the collection may not happen right away.
		System.gc();
	}
	@Override
	public boolean scrolled(int amount) {return false;}
	@Override
	public void pause() {}	
	@Override
	public void resume() {}
}
