/*
 * Drives the game screen under Robolectric through taps on tiles, slots, buttons and dialogs, then
 * checks the screen, the coin balance and the progress. start writes progress into the prefs
 * before opening a level. Within one test only the first start takes coins and level from the
 * prefs, as the replay checks show, so later starts keep what earlier ones left. idle runs after
 * taps so animations end and the next tap falls outside the fast-tap window.
 */
package com.ixlevia.star.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.star.R;
import com.ixlevia.star.model.Checkpoint;
import com.ixlevia.star.util.Caitu;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameActivityTest {
	private final Caitu app = (Caitu) RuntimeEnvironment.getApplication();
	
	/** Saves progress, opens a level as the map does, and lets the letter pool animate in. */
	private MainGameActivity start(int position, String coin, String checkpoint) {
		app.getPrefs().edit().putString("coin", coin).putString("currentcheckpoint", checkpoint).commit();
		// The level is passed the way the map does, as a 0-based overall index under "position";
		// 150 is the 151st level.
		Intent intent = new Intent(app, MainGameActivity.class).putExtra("position", position);
		MainGameActivity activity = Robolectric.buildActivity(MainGameActivity.class, intent).setup().get();
		idle();
		return activity;
	}
	
	/** Lets animations end and puts taps out of the fast-tap window. */
	private static void idle() {
		// One second covers both the 300 ms pool fade and the 500 ms fast-tap window.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}
	
	private static void tap(MainGameActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}
	
	private static void tapDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		idle();
	}
	
	private static void tapLetters(MainGameActivity activity, String word) {
		for(char letter : word.toCharArray()) {
			for(int i = 0; i < 24; i++) {
				TextView tile = activity.strLinear.getLetterView(i);
				// Only visible tiles count, and the break takes one tile per letter, so a repeated
				// letter uses two different tiles.
				if(tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(String.valueOf(letter))) {
					tile.performClick();
					break;
				}
			}
		}
	}
	
	private static int hiddenTiles(MainGameActivity activity) {
		int hidden = 0;
		for(int i = 0; i < 24; i++) {
			// Counts tiles taken into slots, hidden by hints or removed as wrong.
			if(activity.strLinear.getLetterView(i).getVisibility() != View.VISIBLE) {
				hidden++;
			}
		}
		return hidden;
	}
	
	private static int filledSlots(MainGameActivity activity) {
		int filled = 0;
		for(TextView slot : activity.answerViews) {
			if(slot.getText().length() > 0) {
				filled++;
			}
		}
		return filled;
	}
	
	private static String text(MainGameActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	@Test
	public void rightAnswerWinsAndRewardsOnlyTheFirstTime() {
		// Progress 2 makes position 2 the next level to play, so winning it is a first pass.
		MainGameActivity activity = start(2, "0", "2");
		Checkpoint level = app.getPage1().get(2);
		assertEquals(level.getTitle(), text(activity, R.id.title));
		assertEquals(level.getAnswer().length(), activity.answerViews.length);
		assertEquals(0, hiddenTiles(activity));
		
		tapLetters(activity, level.getAnswer());
		idle();
		
		assertEquals(View.VISIBLE, activity.findViewById(R.id.win_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.award).getVisibility());
		assertEquals(View.VISIBLE, activity.answerDisplay.getVisibility());
		assertEquals(level.getAnswer(), activity.answerDisplay.getText().toString());
		assertEquals("3", activity.checkpointText.getText().toString());
		// A first pass pays 10 coins here, taking the balance from 0 to 10, and moves progress
		// from 2 to 3.
		assertEquals("10", text(activity, R.id.coin));
		assertEquals(3, app.getCheckpoint());
		
		// This start's prefs say 0 coins and level 0, yet the balance and progress stay at 10 and
		// 3. Replaying the already passed level 0 shows no award and pays nothing.
		MainGameActivity replay = start(0, "0", "0");
		tapLetters(replay, replay.answer);
		assertEquals(View.INVISIBLE, replay.findViewById(R.id.award).getVisibility());
		assertEquals(10, app.getCoin());
		assertEquals(3, app.getCheckpoint());
	}
	
	@Test
	public void wrongAnswerTurnsRedAndTappedSlotsGiveTheirTilesBack() {
		MainGameActivity activity = start(0, "0", "0");
		int first = 0;
		int second = 1;
		// Walks pairs (first, second) until two tiles share a letter. Using same-letter tiles lets
		// the asserts below tell whether a slot gives back the very tile it took, not just any
		// tile with that letter. Level 0's pool must repeat a letter for this search to end inside
		// the pool.
		while(!activity.letterChars[first].equals(activity.letterChars[second])) {
			if(++second == 24) {
				second = ++first + 1;
			}
		}
		activity.strLinear.getLetterView(first).performClick();
		activity.strLinear.getLetterView(second).performClick();
		// Fills the remaining slots with visible tiles in pool order until as many tiles are
		// hidden as the answer has letters.
		for(int i = 0; hiddenTiles(activity) < activity.answer.length(); i++) {
			if(activity.strLinear.getLetterView(i).getVisibility() == View.VISIBLE) {
				activity.strLinear.getLetterView(i).performClick();
			}
		}
		assertNotEquals(activity.answer, String.join("", activity.answerChars));
		assertEquals(Color.RED, activity.answerViews[0].getCurrentTextColor());
		
		// Clears slot 0, then slot 1, then taps the now empty slot 0 again, which changes nothing.
		activity.answerViews[0].performClick();
		activity.answerViews[1].performClick();
		activity.answerViews[0].performClick();
		
		assertEquals("", activity.answerViews[0].getText().toString());
		// Clearing a slot also turns the red text of the other slots back to white.
		assertEquals(Color.WHITE, activity.answerViews[2].getCurrentTextColor());
		assertEquals(View.VISIBLE, activity.strLinear.getLetterView(first).getVisibility());
		assertEquals(View.VISIBLE, activity.strLinear.getLetterView(second).getVisibility());
		assertEquals(activity.answer.length() - 2, hiddenTiles(activity));
	}
	
	@Test
	public void hintRevealsOneLetterAndTooFewCoinsOfferTheWall() {
		// Starting with 100 coins and being left with 10 after one hint shows that a hint costs
		// 90.
		MainGameActivity activity = start(0, "100", "0");
		
		tap(activity, R.id.help);
		tapDialog(R.id.ok);
		
		int revealed = 0;
		for(int i = 0; i < activity.answer.length(); i++) {
			if(activity.answerViews[i].getText().length() > 0) {
				assertEquals(activity.answer.substring(i, i + 1), activity.answerViews[i].getText().toString());
				revealed++;
			}
		}
		assertEquals(1, revealed);
		assertEquals(1, hiddenTiles(activity));
		assertEquals("10", text(activity, R.id.coin));
		
		tap(activity, R.id.help);
		tapDialog(R.id.ok);
		// With 10 coins left, the second hint opens the not-enough-coins dialog instead and
		// charges nothing; its OK button leads to the offer-wall toast.
		Dialog notEnough = ShadowDialog.getLatestDialog();
		assertEquals("金币不足", ((TextView) notEnough.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals(10, app.getCoin());
		tapDialog(R.id.ok);
		assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void hintsFixEachLetterOnceWithOneTileHiddenPerFilledSlot() {
		// The hint reveals the first open slot instead when five random picks hit fixed slots, so
		// the level is played a few times to reach that path as well.
		for(int run = 0; run < 10; run++) {
			// Level 101 is BANANA: its pool has three A tiles and three N tiles.
			app.setCoin(540);
			// 540 coins pay for exactly six hints of 90, one per letter of the six-letter answer.
			MainGameActivity activity = start(100, "540", "100");
			tap(activity, R.id.help);
			tapDialog(R.id.ok);
			tap(activity, R.id.help);
			tapDialog(R.id.ok);
			// The player places a tile whose letter a hint has already fixed.
			for(int i = 0; i < 6 && hiddenTiles(activity) == 2; i++) {
				tapLetters(activity, activity.answerViews[i].getText().toString());
			}
			assertEquals(3, hiddenTiles(activity));
			
			for(int hint = 3; hint <= 6; hint++) {
				tap(activity, R.id.help);
				tapDialog(R.id.ok);
				// After hint k, exactly k slots are filled and k tiles hidden, even though the
				// player's tap had already filled a third slot before hint 3. No filled slot is
				// left clickable.
				assertEquals(hint, filledSlots(activity));
				assertEquals(hint, hiddenTiles(activity));
				for(TextView slot : activity.answerViews) {
					assertFalse(slot.getText().length() > 0 && slot.isClickable());
				}
			}
			// Six hints fill all six slots, which wins the level.
			assertEquals(View.VISIBLE, activity.findViewById(R.id.win_layout).getVisibility());
		}
	}
	
	@Test
	public void removeWrongHidesOneTileOutsideTheAnswer() {
		// 30 coins is exactly the removal price, so the balance shown drops to 0.
		MainGameActivity activity = start(0, "30", "0");
		
		tap(activity, R.id.delete);
		tapDialog(R.id.ok);
		
		assertEquals(1, hiddenTiles(activity));
		for(int i = 0; i < 24; i++) {
			TextView tile = activity.strLinear.getLetterView(i);
			if(tile.getVisibility() != View.VISIBLE) {
				// Every hidden tile must carry a letter that is not in the answer.
				assertFalse(activity.answer.contains(tile.getText()));
			}
		}
		assertEquals("0", text(activity, R.id.coin));
	}
	
	@Test
	public void nextLoadsTheNextLevelAndTheLastOneEndsTheGame() {
		MainGameActivity activity = start(0, "0", "0");
		tapLetters(activity, activity.answer);
		idle();
		tap(activity, R.id.next);
		
		Checkpoint level = app.getPage1().get(1);
		assertEquals("2", text(activity, R.id.mCurPoint));
		assertEquals(level.getTitle(), text(activity, R.id.title));
		assertEquals(level.getAnswer().length(), activity.answerViews.length);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.win_layout).getVisibility());
		assertTrue(activity.findViewById(R.id.help).isEnabled());
		
		// Position 399 is the 400th and last level. Next there opens the game-complete alert, and
		// the counter stays at 400.
		MainGameActivity last = start(399, "0", "399");
		tapLetters(last, last.answer);
		idle();
		tap(last, R.id.next);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("400", text(last, R.id.mCurPoint));
	}
	
	@Test
	public void coinButtonOpensOfferWallAndFastTapsAreIgnored() {
		MainGameActivity activity = start(0, "0", "0");
		
		tap(activity, R.id.coinButton);
		assertEquals("积分墙暂不可用", ShadowToast.getTextOfLatestToast());
		
		// help is tapped without idle, so back follows within 500 ms and is ignored as a fast tap;
		// after idle, the same back closes the screen.
		activity.findViewById(R.id.help).performClick();
		activity.findViewById(R.id.back).performClick();
		assertFalse(activity.isFinishing());
		idle();
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void levelsLoadFromTheirOwnPageWithDataAndProgressLoadedHere() {
		// Position 150 reads page 2, index 50: position p maps to page p / 100 and index p % 100.
		MainGameActivity activity = start(150, "70", "150");
		
		assertEquals(app.getPage2().get(50).getAnswer(), activity.answer);
		assertEquals("151", text(activity, R.id.mCurPoint));
		assertEquals("70", text(activity, R.id.coin));
		
		// A level already passed, such as 50, still loads from its own page, page 1.
		MainGameActivity replay = start(50, "70", "150");
		assertEquals(app.getPage1().get(50).getAnswer(), replay.answer);
	}
	
	@Test
	public void withoutPositionTheScreenCloses() {
		// Only create runs, with no intent extras; without a position, the screen finishes itself.
		MainGameActivity activity = Robolectric.buildActivity(MainGameActivity.class).create().get();
		assertTrue(activity.isFinishing());
	}
}
