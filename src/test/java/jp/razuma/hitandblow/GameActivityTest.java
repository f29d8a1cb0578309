/*
 * Tests GameActivity under Robolectric by clicking its real buttons and digit keys, then reading
 * the bound views, the status image's resource and the preferences. Tests that need a known
 * outcome overwrite answer or answerList after setup, because restart during onCreate picks them
 * at random.
 */
package jp.razuma.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import app.handlers.HitBlowResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity start(boolean single) {
        Intent intent = new Intent().putExtra("single", single);
        // setup takes the activity through create and resume, so onCreate has bound the views and
        // called restart.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private static void keys(GameActivity game, String digits) {
        ViewGroup keys = game.findViewById(R.id.keys);
        for (char digit : digits.toCharArray()) {
            // The child index is used as the digit, so this relies on the keys group holding ten
            // keys in order from 0 to 9.
            keys.getChildAt(digit - '0').performClick();
        }
    }

    private static String slots(GameActivity game) {
        return "" + game.binding.ansText0.getText() + game.binding.ansText1.getText() + game.binding.ansText2.getText() + game.binding.ansText3.getText();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int image(GameActivity game) {
        // Gets the drawable resource id that the status image was last set from.
        return shadowOf(game.binding.statusImage.getDrawable()).getCreatedFromResId();
    }

    private static void submit(GameActivity game, String guess) {
        keys(game, guess);
        game.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void digitKeysFillSlotsAndIgnoreRepeatsAndAFullRow() {
        GameActivity game = start(true);
        // The second 2 is ignored as a repeat, and 5 is ignored because all four slots are already
        // full.
        keys(game, "122345");
        assertEquals("1234", slots(game));
    }

    @Test
    public void clearEmptiesTheSlotsUntilTheGameIsOver() {
        GameActivity game = start(true);
        keys(game, "12");
        game.findViewById(R.id.clear_button).performClick();
        assertEquals("", slots(game));
        game.answer = "5678";
        submit(game, "5678");
        // After a win, clear leaves the revealed secret in the slots.
        game.findViewById(R.id.clear_button).performClick();
        assertEquals("5678", slots(game));
    }

    @Test
    public void submitScoresTheGuessAndTheComputerKeepsConsistentCandidates() {
        GameActivity game = start(true);
        game.answer = "5678";
        // Without the secret among its candidates, the computer cannot find it by chance.
        game.answerList.remove("5678");
        List<Object> candidates = new ArrayList<Object>(game.answerList);
        // Three digits leave the row incomplete, so submitting adds nothing to the log.
        submit(game, "123");
        assertEquals("", text(game.binding.turnText1));
        keys(game, "4");
        game.findViewById(R.id.submit_button).performClick();
        // 1234 shares no digit with 5678, which gives 0 hits and 0 blows.
        assertEquals("1234  0 - 0\n", text(game.binding.turnText1));
        String line = text(game.binding.turnText2);
        String computerGuess = line.substring(0, 4);
        HitBlowResult score = GameActivity.judge("5678", computerGuess);
        assertEquals(computerGuess + "  " + score.hit + " - " + score.blow + "\n", line);
        // The computer must keep exactly the candidates that would score its guess the same way
        // the secret did.
        candidates.removeIf(candidate -> !score.equals(GameActivity.judge((String) candidate, computerGuess)));
        assertEquals(candidates, game.answerList);
        // Each submit empties the slots ready for the next row.
        assertEquals("", slots(game));
    }

    @Test
    public void twoPlayersTakeTurns() {
        GameActivity game = start(false);
        game.answer = "5678";
        submit(game, "1234");
        submit(game, "9012");
        submit(game, "3456");
        // Turns alternate, so the first and third guesses go to turnText1. 3456 against 5678 has 5
        // and 6 out of place, giving 0 - 2.
        assertEquals("1234  0 - 0\n3456  0 - 2\n", text(game.binding.turnText1));
        assertEquals("9012  0 - 0\n", text(game.binding.turnText2));
    }

    @Test
    public void findingTheSecretWinsRevealsItAndCountsTheGame() {
        GameActivity game = start(false);
        game.answer = "9012";
        // A win sets gameOver, shows the trophy, reveals the secret with red slots and stores
        // adTime 1, which MainActivity reads.
        submit(game, "9012");
        assertTrue(game.gameOver);
        assertEquals(R.drawable.trophy_boy, image(game));
        assertEquals("9012", slots(game));
        assertEquals(Color.RED, game.binding.ansText3.getCurrentTextColor());
        assertEquals(1, game.getSharedPreferences("dataStore", Context.MODE_PRIVATE).getInt("adTime", 0));
    }

    private GameActivity computerFindsTheSecret(String guess) {
        GameActivity game = start(true);
        game.answer = "5678";
        // A single candidate forces the computer's guess to be the secret.
        game.answerList = new ArrayList<>(List.of("5678"));
        submit(game, guess);
        return game;
    }

    @Test
    public void theComputerFindingTheSecretLosesOrDraws() {
        // If the player misses and the computer hits, it is a loss; if both find the secret in the
        // same round, it is a draw.
        assertEquals(R.drawable.pose_lose_boy, image(computerFindsTheSecret("1234")));
        assertEquals(R.drawable.sports_referee_var_pose, image(computerFindsTheSecret("5678")));
    }

    @Test
    public void restartStartsANewGame() {
        GameActivity game = start(false);
        game.answer = "1234";
        submit(game, "5678");
        submit(game, "1234");
        game.findViewById(R.id.restart_button).performClick();
        assertEquals("", text(game.binding.turnText1) + text(game.binding.turnText2) + slots(game));
        // restart also resets the status image.
        assertEquals(R.drawable.job_suugakusya, image(game));
        assertTrue(game.playerOneTurn && !game.gameOver);
        // 10 · 9 · 8 · 7 = 5040 strings have four distinct digits.
        assertEquals(5040, game.answerList.size());
        assertEquals(4, game.answer.chars().distinct().count());
        assertEquals(Color.BLACK, game.binding.ansText0.getCurrentTextColor());
    }

    @Test
    public void finishClosesTheScreen() {
        GameActivity game = start(true);
        game.findViewById(R.id.finish_button).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void judgeCountsHitsBeforeBlowsAndNoDigitTwice() {
        assertEquals(new HitBlowResult(1, 2), GameActivity.judge("1234", "1320"));
        // 2212 against 1234 gives a hit at index 1; the repeated 2 counts once, so common = 2
        // (digits 2 and 1) and blow = 2 - 1 = 1.
        assertEquals(new HitBlowResult(1, 1), GameActivity.judge("1234", "2212"));
        assertEquals(new HitBlowResult(4, 0), GameActivity.judge("1234", "1234"));
    }
}
