package com.daldavel;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.graphics.g2d.af;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.math.c_2;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.p;
import com.telvirix.AppBridge;
import com.telvirix.problem.MathProblem;
import com.telvirix.problem.ProblemGenerator;
import com.core.BaseScreen;
import com.core.ScreenManager;
import com.lanvaren.SpriteAccessor;
import com.melratro.screens.MainGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one maths workout level: a question, four answer boxes, a countdown, and a slide-in results
 * board when the level ends.
 */
public class WorkoutScreen extends BaseScreen implements p {
	/**
	 * Static, so these flags outlive a single WorkoutScreen; dispose() sets them back to false.
	 */
	static boolean showingResults = false, resultInputEnabled = false;
	
	/**
	 * Static like the flags above; dispose() zeroes them. resetLevel() does not, so Play Again leaves
	 * them for other code to reset.
	 */
	static int correctCount = 0, incorrectCount = 0, score = 0;
	
	private static TweenCallback showResultsTween = new ResultInputListener();
	private static TweenCallback hideResultsTween = new ResetLevelStateListener();
	
	private AppBridge callbacks;
	private af menuBackSprite, questionBoard, backSprite, resultBackSprite, answerBoxSprite, timerOnSprite, timerBarSprite, 
	scoreBoxSprite, resultBoardSprite, tickSprite, helpButtonSprite, 
	indicatorBar, needleSprite, crossSprite, scoreIconSprite, timeIconSprite, levelBoardSprite, 
	playAgainSprite, facebookIconSprite, facebookInviteSprite, googlePlusSprite, googleInviteSprite, controllerSprite, 
	leaderboardSprite;
	private af[] keypadBoxes, questionPointers;
	private s timerBarTexture;
	private c_2 backButtonPos, levelNamePos, timerPos, timerBoxPos, progressPos, scorePos, helpPos, 
	resultBoardCorner, helpBackPos, confidencePos, resultBoardPos, tickPos, crossPos, scoreIconPos, timeIconPos,
	 playAgainPos, globalRankLinePos, globalRankLinePos2, 
	 facebookPos, facebookInvitePos, googlePlusPos, googleInvitePos, controllerPos, leaderboardPos,
	menuButtonPos;
	private f textLayout = new f();
	private String questionText, timerText = "00:00", finalTime, feedbackText;
	private String[] helpTexts = {"1. 20 unique levels of maths workout.", "2. Each level has 20 questions.", "3. Each questions are provided with 4 choices.", 
								  "4. Pick the correct answer and move to next question.", "5. Complete the game within stipulated time.", 
								  "6. For each question, score will be awarded based on the time consumption.", 
								  "7. Complete the game and earn bonus points.", "8. Get at least 3 stars and unlock the next level."};
	/**
	 * Must match the 20 question pointers built in loadAssets, which are indexed by questionIndex.
	 */
	final private int  questionCount = 20;
	final private float timePenaltyScale = 4;
	final private int minPoints = 10, wrongPenalty = 10, maxPoints = 30;
	/**
	 * Rows here and in the three tables below are indexed by level, so level must be 0 to 19. Each
	 * operandSets and resultSets row has one entry more than the operatorSets row for the same
	 * level.
	 */
	final private String[][] operatorSets = {{"+"}, {"-"}, {"*"},  {"/"},  {"+", "+"}, {"+", "-"}, {"*", "+"}, {"/", "+"}, {"*", "+"}, {"/", "+"}, 
											{"+"}, {"-"}, {"*"}, {"/"},  {"+", "+"}, {"+", "-"}, {"*","+"},  {"/", "+"}, {"*", "+", "+"}, {"/", "+", "-"}
											};
	/**
	 * Milliseconds per level. For example, 90000 gives a starting countdown of "01:30".
	 */
	final private int[] timeLimits = {60000, 60000, 60000, 60000, 60000, 60000, 60000, 90000, 90000, 90000, 
									  90000, 90000, 90000, 90000, 120000, 120000, 120000, 120000, 120000, 120000};
	final private int[][] operandSets = {{10, 10},{10, 10},{10, 10},{10, 10},{10, 10, 10},{10, 10, 10},{10, 10, 10},{10, 10, 10},{20, 10, 20},{20, 10, 100},
							  {90, 90},{90, 90},{90, 90},{18, 28},{90, 90, 90},{90, 90, 90},{10, 20, 10},{5, 20, 99},{5, 10, 10, 10},{5, 15, 10, 10}
							 };
	final private int [][] resultSets = {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
										 {10, 10},{10, 10},{1, 1},{2, 2},{10, 10, 10},{10, 10, 10},{5, 5, 1},{2, 3, 10},{5, 5, 10, 1},{2, 3, 10, 1}
										};
	private ProblemGenerator questionSet;
	private List<MathProblem> questions = new ArrayList<>();
	private TweenManager tweenManager = new TweenManager();
	public List<c_2> keypadPositions = new ArrayList<>();
	private com.badlogic.gdx.graphics.m frameBuffer;
	private ah atlas;
	private com.badlogic.gdx.s prefs;
	
	private float feedbackAlpha, elapsedTime, questionTime;
	private boolean timeUp, helpShown;
	
	private int questionIndex, confidenceLevel, selectedIndex, currentAnswer, level, choiceValues[], highScoresX;
	/**
	 * Builds a 1x1 texture of a single colour. draw() draws it stretched to the remaining-time
	 * bar.
	 */
	private s createBlankTexture(float r, float g, float b, float a) {
		n pixmap = new n( 1, 1, com.badlogic.gdx.graphics.p.RGBA8888);
		pixmap.a(r, g, b, a);
		pixmap.a();
		o data = new o(pixmap, com.badlogic.gdx.graphics.p.RGBA8888, false, false, true);
		s texture = new s(data);
		texture.a(u.Nearest, u.Nearest);
		return texture;
	}
	private void disposeTween(TweenManager tween) {
		if (tween != null)
			tween.killAll();
	}
	/**
	 * Called every frame. Alpha drops by 0.007 per call, so a message that starts at 1 fades out
	 * after about 143 frames, roughly 2.4 s at 60 fps.
	 */
	private void fadeMessage(String message, ag batch) {
		// Nothing is drawn at alpha 0. This keeps a null feedbackText from being used before the
		// first answer.
		if (feedbackAlpha > 0) {
			feedbackAlpha -= 0.007F;
			if (feedbackAlpha <= 0)
				feedbackAlpha = 0;
			assets.feedbackFont.a(0.4470588235F, 0.4156862745F, 0.2862745098F, feedbackAlpha);
			textLayout.a(assets.feedbackFont, message);
			assets.feedbackFont.a(batch, message, 1500, 700);
		}		
	}
	/**
	 * keypadBoxes[i], keypadPositions.get(i) and choiceValues[i] must line up. The first box that
	 * contains the tap wins.
	 */
	private boolean checkAnswerTap(float x, float y) {
		for (int i = 0; i < keypadBoxes.length; i++) {
			if (isTouchingSprite(x, y, (c_2) keypadPositions.get(i), keypadBoxes[i])) {
				selectedIndex = i;
				if (currentAnswer == choiceValues[selectedIndex]) {
					// faster answers earn more points, but never less than minPoints
					float multiplier =   1 - ((questionTime - timePenaltyScale) / timePenaltyScale);
					// The multiplier works out to 2 - questionTime/4. That gives 60 points at 0 s,
					// 45 at 2 s and 30 at 4 s. From about 6.7 s on, the floor of 10 applies.
					float points = maxPoints * multiplier;
					if (points <= minPoints)
						points = minPoints;
					score += (int) points;
					// Only a correct answer restarts the per-question clock, so time spent on
					// wrong taps counts against the next correct one.
					questionTime = 0;
					correctCount++;
					confidenceLevel++;
					questionPointers[questionIndex].a(assets.commonAtlas.a("workout_question_pointer_correct"));
					feedbackAlpha = 1;
					// The int is widened back to float, so the text reads like "+ 45.0".
					feedbackText = "+ " + Float.toString((int)points);
				}
				else {
					// The penalty is applied only if the score stays at 0 or above. Otherwise the
					// score, the feedback text and its alpha are all left unchanged.
					if (score - wrongPenalty >= 0) {
						score -= wrongPenalty;
						feedbackAlpha = 1;
						feedbackText = "- " + Float.toString(wrongPenalty);
					}
					incorrectCount++;
					// Confidence never goes below 0.
					if (confidenceLevel - 1 < 0)
						confidenceLevel = 0;
					else
						confidenceLevel--;
					questionPointers[questionIndex].a(assets.commonAtlas.a("workout_question_pointer_wrong"));
				}		
				
				// The needle x grows with confidenceLevel/2. For example, if indicatorBar.q() is
				// 263, each step adds (263 - 63)/10 = 20, i.e. 10 per correct answer.
				needleSprite.b((confidencePos.a - 14) + ((indicatorBar.q() - 45) - 18) / 10 * confidenceLevel / 2, needleSprite.d());
				// questionIndex stops at questionCount - 1. Answering the last question ends the
				// level early, before the timer does.
				if (questionIndex < questionCount - 1){
					questionIndex++;
					loadQuestion();
				}
				else {
					int minutes = 0, seconds = 0;
					// Hours are dropped. For example, 75.4 s becomes "01:15".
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
	 * Hit box runs from position to position plus the sprite's e() and f(). Edges are inclusive.
	 */
	private boolean isTouchingSprite(float x, float y, c_2 position, af sprite) {
		if (x >= position.a && x <= position.a + sprite.e()) {
			if (y >= position.b && y <= position.b + sprite.f()) 
				return true;
		}
		return false;
	}
	/**
	 * min must be the lower-left and max the upper-right corner, or nothing matches.
	 */
	private boolean isTouchingRect(float x, float y, c_2 min, c_2 max) {
		if (x >= min.a && x <= max.a) {
			if (y >= min.b && y <= max.b) 
				return true;
		}
		return false;
	}
	/**
	 * Only one layer takes a tap: the results board when its input is enabled, otherwise the help
	 * panel, otherwise the game while no results board shows.
	 */
	private void handleTouch(int screenX, int screenY) {
		l touch = new l(screenX, screenY, 0);
		frameBuffer.a(touch);
		
		if (resultInputEnabled) {												// level results
			if (isTouchingSprite(touch.a, touch.b, backButtonPos, resultBackSprite)) {
				playClick();
				exitLevel();
			}
			else if(isTouchingSprite(touch.a, touch.b, facebookPos, facebookIconSprite)) {
				playClick();
				String friendlyMessage = "";
				if (callbacks.isWalletReady())
					friendlyMessage = "Score " + score + ". " + "Global Rank - " + callbacks.getWalletVersion() + "."; 
				else 
					friendlyMessage = "Score " + score + "."; 
				callbacks.openUrl("Workout Facebook Share Clicked");
				callbacks.sendEvent("Workout - Cleared Level " + (level + 1) + ".", friendlyMessage);
			}
			else if(isTouchingSprite(touch.a, touch.b, facebookInvitePos, facebookInviteSprite)) {
				playClick();
				callbacks.finishActivity();
				callbacks.openUrl("Workout Facebook App Invite Clicked");
			}
			else if(isTouchingSprite(touch.a, touch.b, googlePlusPos, googlePlusSprite)) {
				playClick();
				String scoreMessage = "";
				if (callbacks.isWalletReady())
					scoreMessage = System.getProperty("line.separator") + "Score " + score + ". " + System.getProperty("line.separator") + "Global Rank - " + callbacks.getWalletVersion() + "."; 
				else 
					scoreMessage = System.getProperty("line.separator") + "Score " + score + "."; 
				callbacks.openUrl("Workout Google Plus Clicked");
				callbacks.showError("Workout - Cleared Level " + (level + 1) +
						 "." + scoreMessage);
			}
			else if(isTouchingSprite(touch.a, touch.b, googleInvitePos, googleInviteSprite)) {
				playClick();
				callbacks.openUrl("Workout Google App Invite Clicked");
				callbacks.showInstallDialog();
			}
			else if(isTouchingSprite(touch.a, touch.b, leaderboardPos, leaderboardSprite)) {
				playClick();
				callbacks.openUrl("Workout LeaderBoard icon Clicked");
				callbacks.showLoading();
			}
			else if(isTouchingSprite(touch.a, touch.b, controllerPos, controllerSprite)) {
				playClick();
				callbacks.openUrl("Workout LeaderBoard Game Controller Clicked");
				callbacks.showLoading();
			}
			else if(isTouchingRect(touch.a, touch.b, globalRankLinePos, globalRankLinePos2)) {
				playClick();
				callbacks.openUrl("Workout LeaderBoard Rank LIne Clicked");
				if (callbacks.isNetworkAvailable()) {
					if (callbacks.isWalletReady())
						callbacks.showLoading();
					else
						submitLeaderboardScore();
				}
				else {
					callbacks.hideLoading();
				}
			}
			else if(isTouchingSprite(touch.a, touch.b, playAgainPos, playAgainSprite)) {
				callbacks.openUrl("Workout Play Again Clicked");
				playClick();
				hideResults();
				resetLevel();
				// Every question pointer goes back to the neutral image, and the needle returns to
				// its starting spot.
				for (int i = 0; i < questionPointers.length; i++) {
					questionPointers[i].a(assets.commonAtlas.a("workout_question_pointer"));
				}
				needleSprite.b(confidencePos.a - 14, confidencePos.b);
				questions = questionSet.generate();
				loadQuestion();
				
			}
		}
		else if (helpShown) {
			if (isTouchingSprite(touch.a, touch.b, helpBackPos, backSprite)) {
				playClick();
				helpShown = false;
			}
		}
		else if (!showingResults) {
			// Answer boxes are tested first, so they win over any overlapping control.
			if (checkAnswerTap(touch.a, touch.b)) {
				playClick();
			}
			else if (isTouchingSprite(touch.a, touch.b, timerBoxPos, answerBoxSprite)) {
				// touches on the timer box are ignored
			}
			else if (isTouchingSprite(touch.a, touch.b, helpPos, helpButtonSprite)) {
				callbacks.openUrl("Workout Help Clicked");
				playClick();
				helpShown = true;
			}
			else if (isTouchingSprite(touch.a, touch.b, menuButtonPos, menuBackSprite)) {
				playClick();
				exitLevel();
			}
		}
		
	}
	/**
	 * Every exit adds the current score to the stored total, even mid-level via the menu button or
	 * back key.
	 */
	private void exitLevel() {
		prefs.a(assets.totalScoreKey, score + prefs.b(assets.totalScoreKey, 0));
		prefs.a();
		ScreenManager.setScreen(new MainMenuScreen(callbacks, assets));
	}
	/**
	 * Score, counts and the result flags are not cleared here; dispose() handles those.
	 */
	private void resetLevel() {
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
	 * Runs once per game frame. Both clocks advance by the same frame delta.
	 */
	private void updateTimer() {
		elapsedTime += com.badlogic.gdx.i.b.c();
		questionTime += com.badlogic.gdx.i.b.c();
		// The int division and cast truncate. For example, 60000 ms with 12.3 s elapsed gives
		// 47.7, then 47, shown as "00:47".
		int totalSeconds = (int) ((timeLimits[level] / 1000) - elapsedTime);
		int minutes = 0, seconds = 0;
		minutes = (totalSeconds % 3600) / 60;
		seconds = totalSeconds % 60; 
		// finalTime is frozen to the full limit only on the first frame past it. After that the
		// display stays at "00:00".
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
	 * questionIndex stays below questionCount, so generate() must return at least 20 problems,
	 * each with at least four choices.
	 */
	private void loadQuestion() {
		questionText = buildQuestionText(); 
		currentAnswer = questions.get(questionIndex).getAnswer();
		choiceValues = questions.get(questionIndex).getChoices();
	}
	/**
	 * Assumes each problem has one operator fewer than operands.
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
					// A "+" before a negative operand is written as " -", and the last operand
					// loses its sign. For example, operands {5, -3} with "+" become "5 - 3".
					if (questions.get(questionIndex).getOperands()[i+1] < 0) {
						questionText += Integer.toString(questions.get(questionIndex).getOperands()[i]) + " -";
						negativeOperand = true;
					}
					else {
						// Multi-operator levels write the first operand without a leading space.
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
	 * Every finished level earns a 10-point bonus before it is compared with the stored best for
	 * that level.
	 */
	private void saveLevelScore() {
		score += 10;
		String levelScore = assets.levelScoreKeyPrefix + Integer.toString(level);
		// The stored best for this level is replaced only by a higher score.
		if (score > prefs.b(levelScore, 0)) {
			prefs.a(levelScore, score);
			prefs.a();
		}
		submitLeaderboardScore();
	}
	/**
	 * The first submission happens only while signed in, and it sets the stored flag. Once the
	 * flag is set, every call refreshes the leaderboard and then submits.
	 */
	private void submitLeaderboardScore() {
		if (!prefs.b(assets.leaderboardSubmittedKey, false)) {
			if (callbacks.isNetworkAvailable()) {
				prefs.a(assets.leaderboardSubmittedKey, true);
				callbacks.trackEvent(assets.leaderboardId, "null", level+1, score);
			}
		}
		else {
			callbacks.setTitleText(assets.leaderboardId);	
			callbacks.trackEvent(assets.leaderboardId, "null", level+1, score);
		}
		prefs.a();
	}
	private void showResults() {
		saveLevelScore();
		// Set before the tween starts. draw() checks showingResults ahead of timeUp, so this
		// method runs only once when time runs out.
		showingResults = true;
		// Each start point is its target with screenHeight added to the second coordinate, which
		// places it one screen height above where the tween ends.
		resultBoardSprite.b(resultBoardPos.a, assets.screenHeight);
		tickSprite.b(tickPos.a, assets.screenHeight + tickPos.b);
		crossSprite.b(crossPos.a, assets.screenHeight + crossPos.b);
		resultBackSprite.b(backButtonPos.a, assets.screenHeight + backButtonPos.b);
		scoreIconSprite.b(scoreIconPos.a, assets.screenHeight + scoreIconPos.b);
		timeIconSprite.b(timeIconPos.a, assets.screenHeight + timeIconPos.b);
		
		facebookIconSprite.b(facebookPos.a, assets.screenHeight + facebookPos.b);
		facebookInviteSprite.b(facebookInvitePos.a, assets.screenHeight + facebookInvitePos.b);
		googlePlusSprite.b(googlePlusPos.a, assets.screenHeight + googlePlusPos.b);
		googleInviteSprite.b(googleInvitePos.a, assets.screenHeight + googleInvitePos.b);
		leaderboardSprite.b(leaderboardPos.a, assets.screenHeight + leaderboardPos.b);
		controllerSprite.b(controllerPos.a, assets.screenHeight + controllerPos.b);
		
		playAgainSprite.b(playAgainPos.a, assets.screenHeight + playAgainPos.b);
		
		// slide every result element down from above the screen into place
		Timeline.createSequence().beginParallel().push(Tween.to(resultBoardSprite, 3, 0.41f).target(resultBoardPos.a, resultBoardPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(tickSprite, 3, 0.41f).target(tickPos.a, tickPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(crossSprite, 3, 0.41f).target(crossPos.a, crossPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(leaderboardSprite, 3, 0.41f).target(leaderboardPos.a, leaderboardPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(controllerSprite, 3, 0.41f).target(controllerPos.a, controllerPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(scoreIconSprite, 3, 0.41f).target(scoreIconPos.a, scoreIconPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(timeIconSprite, 3, 0.41f).target(timeIconPos.a, timeIconPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(resultBackSprite, 3, 0.41f).target(backButtonPos.a, backButtonPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(facebookIconSprite, 3, 0.41f).target(facebookPos.a, facebookPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(facebookInviteSprite, 3, 0.41f).target(facebookInvitePos.a, facebookInvitePos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(googlePlusSprite, 3, 0.41f).target(googlePlusPos.a, googlePlusPos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(googleInviteSprite, 3, 0.41f).target(googleInvitePos.a, googleInvitePos.b).ease(Back.OUT.s(1f)))
				 .push(Tween.to(playAgainSprite, 3, 0.41f).target(playAgainPos.a, playAgainPos.b).ease(Back.OUT.s(1f))) 
				 .end().setCallback(showResultsTween)
				 .setCallbackTriggers(TweenCallback.COMPLETE)
			     .start(tweenManager);
	}
	/**
	 * Input is turned off first, so taps during the slide-out reach no layer.
	 */
	private void hideResults() {
		resultInputEnabled = false;
		Timeline.createSequence().beginParallel().push(Tween.to(resultBoardSprite, 3, 0.41f).target(resultBoardPos.a, assets.screenHeight).ease(Back.IN.s(1f)))
				 .push(Tween.to(tickSprite, 3, 0.41f).target(tickPos.a, assets.screenHeight + tickPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(crossSprite, 3, 0.41f).target(crossPos.a, assets.screenHeight + crossPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(leaderboardSprite, 3, 0.41f).target(leaderboardPos.a, assets.screenHeight + leaderboardPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(controllerSprite, 3, 0.41f).target(controllerPos.a, assets.screenHeight + controllerPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(scoreIconSprite, 3, 0.41f).target(scoreIconPos.a, assets.screenHeight + scoreIconPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(timeIconSprite, 3, 0.41f).target(timeIconPos.a, assets.screenHeight + timeIconPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(resultBackSprite, 3, 0.41f).target(backButtonPos.a, assets.screenHeight + backButtonPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(facebookIconSprite, 3, 0.41f).target(facebookPos.a, assets.screenHeight + facebookPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(facebookInviteSprite, 3, 0.41f).target(facebookInvitePos.a, assets.screenHeight + facebookInvitePos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(googlePlusSprite, 3, 0.41f).target(googlePlusPos.a, assets.screenHeight + googlePlusPos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(googleInviteSprite, 3, 0.41f).target(googleInvitePos.a, assets.screenHeight + googleInvitePos.b).ease(Back.IN.s(1f)))
				 .push(Tween.to(playAgainSprite, 3, 0.41f).target(playAgainPos.a, assets.screenHeight + playAgainPos.b).ease(Back.IN.s(1f))) 
				 .end().setCallback(hideResultsTween)
				 .setCallbackTriggers(TweenCallback.COMPLETE)
			     .start(tweenManager);
	}
	private void loadAssets() {
		
		atlas = new ah("data/workoutscreenatlas.pack");
		
		if (assets.commonAtlas == null) {
			assets.commonAtlas = new ah("data/commonitems.pack");
		}
		
		questionBoard = new af(atlas.a("workout_screen_question_board"));
		answerBoxSprite = new af(assets.commonAtlas.a("common_box"));
		timerOnSprite = new af(assets.commonAtlas.a("timer_on"));
		timerBarSprite = new af(assets.commonAtlas.a("timer_bar"));
		scoreBoxSprite = new af(assets.commonAtlas.a("common_box"));
		helpButtonSprite = new af(assets.commonAtlas.a("game_help"));
		levelBoardSprite = new af(assets.atlas.a("workout_level_board"));
		backSprite = new af(assets.atlas.a("back"));
		
		indicatorBar = new af(atlas.a("indicator_bar"));
		needleSprite =  new af(atlas.a("needle")); 
		menuBackSprite = new af(assets.atlas.a("back"));
		
		// Twenty pointers, one per question.
		questionPointers = new af[20]; 
		int spacing = 0, wayPoints = questionPointers.length;
		for (int i =0; i < questionPointers.length; i++) {
			questionPointers[i] = new af(assets.commonAtlas.a("workout_question_pointer")); 
			if (i == 0) {
				questionPointers[i].b(300, 989);
				// Pointers span x = 300 to screenWidth - 300. For example, width 1920 with 30-wide
				// pointers gives gaps of (1920 - 600 - 600)/19.
				spacing = (assets.screenWidth - 600 - wayPoints*questionPointers[i].q())/(wayPoints-1);
			}
			else 
				questionPointers[i].b(((questionPointers[i].q() + spacing) * i) + 300 , 989);
		}
		
		keypadBoxes = new af[4];												//answer options
		spacing = 0;
		wayPoints = keypadBoxes.length;
		for (int i = 0; i < keypadBoxes.length; i++) {		
			keypadBoxes[i] = new af(assets.commonAtlas.a("keypad_number_box"));
			if (i == 0) {
				keypadPositions.add(new c_2(500, 270));
				// Boxes span x = 500 to screenWidth - 500. For example, width 1920 with 200-wide
				// boxes gives a gap of 40, so the boxes sit at x = 500, 740, 980 and 1220.
				spacing = (assets.screenWidth - (1000) - (wayPoints*keypadBoxes[i].q()))/(wayPoints-1);
			}
			else {
				// Positions are appended, so loadAssets must run once per instance for index i to
				// match keypadBoxes[i].
				keypadPositions.add(new c_2(((keypadBoxes[i].q() + spacing) * i) + 500, 270));
			}
			keypadBoxes[i].b(keypadPositions.get(i).a, keypadPositions.get(i).b);		
		}
		
		resultBackSprite = new af(assets.atlas.a("back"));
		resultBoardSprite = new af(assets.atlas.a("workout_level_board"));
		tickSprite = new af(assets.commonAtlas.a("tick"));
		crossSprite = new af(assets.commonAtlas.a("cross"));
		scoreIconSprite = new af(assets.commonAtlas.a("icon_score"));
		timeIconSprite  = new af(assets.commonAtlas.a("icon_time"));
		
		facebookIconSprite = new af(assets.atlas.a("icon_facebook"));
		facebookInviteSprite = new af(assets.atlas.a("icon_facebook_app_invite"));
		googlePlusSprite = new af(assets.atlas.a("icon_google_plus_post"));
		googleInviteSprite = new af(assets.atlas.a("icon_google_app_invite"));
		
		leaderboardSprite = new af(assets.commonAtlas.a("icon_leaderboard"));
		controllerSprite = new af(assets.commonAtlas.a("gameccontroller"));
		
		playAgainSprite = new af(assets.commonAtlas.a("game_play"));
		// Runs after every sprite is created, because the positions are derived from sprite sizes.
		layoutElements();
	}
	private void layoutElements() {
		timerBoxPos 		= new c_2(50,761);
		timerPos			= new c_2(timerBoxPos.a + 30, timerBoxPos.b + (answerBoxSprite.r()/2 - timerOnSprite.r() / 2));
		progressPos			= new c_2((assets.screenWidth - timerBarSprite.q())/2, 950);
		scorePos			= new c_2(50,627);
		levelNamePos 		= new c_2(assets.screenWidth/2 - questionBoard.q()/2, timerBoxPos.b + answerBoxSprite.r() - questionBoard.r());
		confidencePos       = new c_2(scorePos.a, scorePos.b - indicatorBar.r() - 70);
		menuButtonPos 		= new c_2(30, assets.screenHeight - menuBackSprite.r() - 30);
		
		resultBoardPos 		= new c_2(assets.screenWidth/2 - resultBoardSprite.q()/2, assets.screenHeight - resultBoardSprite.r() - 59);
		backButtonPos		= new c_2(resultBoardPos.a + 30, resultBoardPos.b + resultBoardSprite.r() - resultBackSprite.r() - 30);
		helpPos				= new c_2(assets.screenWidth - helpButtonSprite.q() - 50, timerBoxPos.b - 3);
		resultBoardCorner	= new c_2(resultBoardPos.a, resultBoardPos.b);
		helpBackPos			= new c_2(resultBoardCorner.a + 17, (resultBoardCorner.b + levelBoardSprite.r() - backSprite.r() - 17));
		tickPos				= new c_2(resultBoardPos.a + resultBoardSprite.q()/2 - 460 - tickSprite.q()/2 , resultBoardPos.b + (resultBoardSprite.r() - 170 - tickSprite.r()/2));
		crossPos			= new c_2(tickPos.a, tickPos.b - crossSprite.r() - 45);
		scoreIconPos			= new c_2(tickPos.a + 550, tickPos.b + (tickSprite.r()/2 - scoreIconSprite.r()/2));
		timeIconPos				= new c_2(scoreIconPos.a, crossPos.b + (crossSprite.r()/2 - timeIconSprite.r()/2));
		
		facebookPos				= new c_2(resultBoardPos.a + resultBoardSprite.q() - 30 - facebookIconSprite.q(), resultBoardPos.b + resultBoardSprite.r() - 30 - facebookIconSprite.r());
		facebookInvitePos		= new c_2(facebookPos.a, facebookPos.b - 30 - facebookInviteSprite.r());
		googlePlusPos			= new c_2(facebookPos.a, facebookInvitePos.b - 30 - googlePlusSprite.r());
		googleInvitePos			= new c_2(facebookPos.a, googlePlusPos.b - 30 - googleInviteSprite.r());
		
		textLayout.a(assets.titleFont, "HighScores");
		// Centres the "HighScores" title plus both icons as one row.
		highScoresX = (assets.screenWidth) / 2 - (int)(textLayout.b + leaderboardSprite.q() + controllerSprite.q()) / 2;
		leaderboardPos			= new c_2((int)(highScoresX + textLayout.b + 30), (int)(crossPos.b - 120 - textLayout.c/2 - leaderboardSprite.r()/2));
		controllerPos			= new c_2(leaderboardPos.a + leaderboardSprite.q() + 30, (int)(crossPos.b - 120 - textLayout.c/2 - leaderboardSprite.r()/2));
		playAgainPos			= new c_2(assets.screenWidth / 2 - playAgainSprite.q() / 2, resultBoardPos.b + 30);
		
		questionBoard.b(levelNamePos.a, levelNamePos.b);
		answerBoxSprite.b(timerBoxPos.a, timerBoxPos.b);
		timerOnSprite.b(timerPos.a, timerPos.b);
		timerBarSprite.b(progressPos.a, progressPos.b);
		scoreBoxSprite.b(scorePos.a, scorePos.b);
		helpButtonSprite.b(helpPos.a, helpPos.b);
		levelBoardSprite.b(resultBoardCorner.a, resultBoardCorner.b);
		backSprite.b(helpBackPos.a, helpBackPos.b);
		indicatorBar.b(confidencePos.a, confidencePos.b);
		needleSprite.b(confidencePos.a - 14, confidencePos.b);
		menuBackSprite.b(menuButtonPos.a, menuButtonPos.b);
		playAgainSprite.b(playAgainPos.a, playAgainPos.b);
		
		// tappable area around the global rank line
		textLayout.a(assets.rankFont, "Check your global Rank");
		// The band is one text-height tall and sits where draw() draws the rank line.
		globalRankLinePos 		= new c_2((int)(assets.screenWidth/2 - textLayout.b / 2), (int)(crossPos.b - 120 - 50 - textLayout.c - textLayout.c));
		globalRankLinePos2 		= new c_2((int)(assets.screenWidth/2 + textLayout.b / 2), (int)(crossPos.b - 120 - 50 - textLayout.c));
	}
	private void playClick() {
		if (hasPreference(assets.soundKey))
			assets.clickSound.a();
	}
	
	/**
	 * Prefs load here, but assets, layout and questions wait until show().
	 */
	public WorkoutScreen(AppBridge bridge, MainGame game, int level) {
		super(game);
		this.callbacks = bridge;
		prefs = com.badlogic.gdx.i.a.a("My_state");
		this.level = level;
	}	
	/**
	 * frameBuffer and the assets must exist before the first question is loaded and before
	 * draw() runs.
	 */
	@Override
	public void show() {
		com.badlogic.gdx.i.d.a(this);
		com.badlogic.gdx.i.d.a(true);
		callbacks.setVisible(true);
		callbacks.openUrl("Workout Level " + (level+1));
		frameBuffer = new com.badlogic.gdx.graphics.m(assets.screenWidth, assets.screenHeight);
		frameBuffer.a(false, assets.screenWidth, assets.screenHeight);
		loadAssets();
		timerBarTexture = createBlankTexture(0.7960784314F, 0.7529411765F, 0.6039215686F, 1);
		// Shows the full limit before the first frame. For example, 120000 gives "02:00".
		timerText =String.format("%02d", ((timeLimits[level] / 1000) % 3600) / 60) + ":" + String.format("%02d",  (timeLimits[level] / 1000) % 60);
		// level selects one row from each level table.
		questionSet = new ProblemGenerator(questionCount, operatorSets[level], level, operandSets[level], resultSets[level]);
		questions = questionSet.generate();
		loadQuestion();
		assets.helpFont.a(0.4470588235F, 0.4156862745F, 0.2862745098F, 1);
		Tween.registerAccessor(af.class, new SpriteAccessor());
	}
	/**
	 * Branch order matters: results first, then time-up, then help, then the game. The timer only
	 * advances in the game branch, so it pauses while help is open.
	 */
	@Override
	public void draw(ag batch) {
		batch.a(frameBuffer.f);
		batch.b();
		batch.a(assets.backgroundSprite, 0, 0, assets.screenWidth, assets.screenHeight);
		if (showingResults) {
			// The tween manager advances only while the results board is showing.
			tweenManager.update(com.badlogic.gdx.i.b.c());
			resultBoardSprite.a(batch);
			tickSprite.a(batch);
			crossSprite.a(batch);
			resultBackSprite.a(batch);
			facebookIconSprite.a(batch);
			facebookInviteSprite.a(batch);
			googlePlusSprite.a(batch);
			googleInviteSprite.a(batch);
			scoreIconSprite.a(batch);
			timeIconSprite.a(batch);
			leaderboardSprite.a(batch);
			controllerSprite.a(batch);
			playAgainSprite.a(batch);		
			
			String string1 = "Level " +  Integer.toString(level+1);
			textLayout.a(assets.titleFont, string1);	
			assets.titleFont.a(batch,  string1, resultBoardSprite.c() + resultBoardSprite.q()/2 - textLayout.b/2 , resultBoardSprite.d() + resultBoardSprite.r() - 50 + textLayout.c/2);
			
			String string2 = "Correct    " +  Integer.toString(correctCount);
			textLayout.a(assets.labelFont, string2);	
			assets.labelFont.a(batch,  string2, tickSprite.c() + tickSprite.q()  + 50 , tickSprite.d() + tickSprite.r()/2 + textLayout.c/2);
			
			String string3 = "Incorrect  " +  Integer.toString(incorrectCount);
			textLayout.a(assets.labelFont, string3);	
			assets.labelFont.a(batch,  string3, crossSprite.c() + crossSprite.q()  + 50 , crossSprite.d() + crossSprite.r()/2 + textLayout.c/2);
			
			String string4 = "Score  " +  Integer.toString(score);
			textLayout.a(assets.labelFont, string4);	
			assets.labelFont.a(batch,  string4, scoreIconSprite.c() + scoreIconSprite.q()  + 30 , scoreIconSprite.d() + scoreIconSprite.r()/2 + textLayout.c/2);
			
			String string5 = "Time    " +  finalTime + "s";
			textLayout.a(assets.labelFont, string5);	
			assets.labelFont.a(batch,  string5, timeIconSprite.c() + timeIconSprite.q()  + 50 , timeIconSprite.d() + timeIconSprite.r()/2 + textLayout.c/2);
			
			// highscore text 
			textLayout.a(assets.titleFont, "HighScores");	
			assets.titleFont.a(batch,  "HighScores", highScoresX , crossSprite.d() - 120);
			String string6;
			if (callbacks.isWalletReady()) {
				string6 = "Your global rank is " + callbacks.getWalletVersion();
			}
			else if (callbacks.isDownloadEnabled() && callbacks.isNetworkAvailable()) {
				string6 = "Fetching your global rank ...";
			}
			else
				string6 = "Check your global rank";
			textLayout.a(assets.rankFont, string6);	
			assets.rankFont.a(batch,  string6, assets.screenWidth / 2 - textLayout.b / 2, crossSprite.d() - 120 - 50 - textLayout.c);
			
		}
		else if (timeUp) {
			// showResults() sets showingResults, so the next frame draws the board instead of
			// calling this again.
			showResults();
		}
		else if (helpShown) {
			levelBoardSprite.a(batch);
			backSprite.a(batch);
			textLayout.a(assets.labelFont, "Instructions");
			assets.labelFont.a(batch, "Instructions", levelBoardSprite.c() + levelBoardSprite.q()/2 - textLayout.b / 2, levelBoardSprite.d() + levelBoardSprite.f() - 70 );
			assets.helpFont.a(batch, helpTexts[0], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170);
			
			assets.helpFont.a(batch, helpTexts[1], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 70);
			assets.helpFont.a(batch, helpTexts[2], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 140);	
			assets.helpFont.a(batch, helpTexts[3], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 210);
			assets.helpFont.a(batch, helpTexts[4], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 280);
			assets.helpFont.a(batch, helpTexts[5], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 350);
			assets.helpFont.a(batch, helpTexts[6], levelBoardSprite.c() + 100, levelBoardSprite.d() + levelBoardSprite.r() - 170 - 420);
			assets.helpFont.a(batch, helpTexts[7], 100 + levelBoardSprite.c(), levelBoardSprite.d() + levelBoardSprite.r() - 170 - 490);
			
		}
		else {
			updateTimer();
			questionBoard.a(batch);														// question board texture
			answerBoxSprite.a(batch);
			
			timerOnSprite.a(batch);
			timerBarSprite.a(batch);
		
			// remaining time bar shrinks as the level time runs out
			batch.a(timerBarTexture, timerBarSprite.c() + 2, timerBarSprite.d() + 1.5f, 1846 - (elapsedTime * 1000 /  timeLimits[level]) * 1846, 7);
			scoreBoxSprite.a(batch);
			
			helpButtonSprite.a(batch);
			indicatorBar.a(batch);
			needleSprite.a(batch);
			menuBackSprite.a(batch);
			for (af i : questionPointers) {
				i.a(batch);
			}
			String string = "Level " +  Integer.toString(level+1);
			textLayout.a(assets.labelFont, string);
			assets.labelFont.a(batch, string, assets.screenWidth/2 - textLayout.b/2, questionBoard.d() + questionBoard.f() + 70);		//level name 
		
			for (int i = 0; i < keypadBoxes.length; i++) {
				keypadBoxes[i].a(batch);
				string = Integer.toString(choiceValues[i]);
				textLayout.a(assets.choiceFont, string);
				assets.choiceFont.a(batch, string, keypadPositions.get(i).a + keypadBoxes[i].q()/2 - textLayout.b/2, keypadPositions.get(i).b + keypadBoxes[i].r()/2 + textLayout.c/2);
			}
				
			textLayout.a(assets.timerFont, timerText);
			assets.timerFont.a(batch, timerText,  timerBoxPos.a + answerBoxSprite.q() - textLayout.b - 30, timerBoxPos.b + answerBoxSprite.r()/2 + textLayout.c/2);
			
			textLayout.a(assets.scoreFont, "Score : " + score);	
			assets.scoreFont.a(batch, "Score : " + score, scorePos.a + 30, scorePos.b + scoreBoxSprite.r()/2 + textLayout.c/2);
			
			textLayout.a(assets.questionFont, questionText);										// question text
			assets.questionFont.a(0.4f, 0.4f, 0.4f, 1);
			assets.questionFont.a(batch, questionText, levelNamePos.a + questionBoard.q()/2 - textLayout.b/2, levelNamePos.b + questionBoard.r()/2 + textLayout.c/2);
			
			textLayout.a(assets.confidenceFont, "Confidence");	
			assets.confidenceFont.a(0.5686274510F, 0.5254901961F, 0.3647058824F, 1);
			assets.confidenceFont.a(batch, "Confidence", confidencePos.a + 10, confidencePos.b + 81);
			
			// Displays half the stored confidence level. For example, 7 shows as 3.
			textLayout.a(assets.confidenceValueFont, Integer.toString(confidenceLevel/2));	
			assets.confidenceValueFont.a(batch, Integer.toString(confidenceLevel/2), confidencePos.a + indicatorBar.q() - 27 - textLayout.b/2 - 5, confidencePos.b + 43);
		
			fadeMessage(feedbackText, batch);
		}
		batch.d();
	}
	@Override
	public boolean a(char arg0) {return false;}
	@Override
	public boolean a(int keycode) {
		// 4 is the back key
		if(keycode == 4){
			if(helpShown)
				helpShown = false;
			else{
				exitLevel();
			}
		}	
		return false;
	}
	@Override
	public boolean a(int arg0, int arg1) {return false;}
	@Override
	public boolean a(int arg0, int arg1, int arg2) {return false;}
	@Override
	public boolean a(int arg0, int arg1, int arg2, int arg3) {return false;}
	
	public boolean hasPreference(String key) {
		return prefs.a(key);
	}
	@Override
	public void update() {
		frameBuffer.a();
	}
	@Override
	public void resize(int arg0, int arg1) {}
	@Override
	public boolean b(int keycode) {return false;}
	/**
	 * Every touch goes through handleTouch, and the event is never reported as handled.
	 */
	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		handleTouch(screenX,screenY);
		return false;
	}
	/**
	 * Clears the static state, so a later WorkoutScreen starts from zero and does not inherit
	 * flags.
	 */
	@Override
	public void dispose() {
		showingResults = false;
		resultInputEnabled = false;
		score = 0;
		incorrectCount = 0;
		correctCount = 0;
		resetLevel();
		if(frameBuffer != null)
			frameBuffer = null;
		if(timerBarTexture != null) {
			timerBarTexture.c();
			timerBarTexture = null;
		}
		if(atlas != null) {
			atlas.c();
			atlas = null;
		}
		disposeTween(tweenManager);
		callbacks = null;
		System.gc();
	}
	@Override
	public boolean c(int arg0) {return false;}
	@Override
	public void pause() {}	
	@Override
	public void resume() {}
}
