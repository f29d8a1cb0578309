/*
 * Runs the game screen. onCreate binds the views, reads the single-player extra, attaches a
 * ButtonClickListener with a kind number to each button and key, then calls restart. restart
 * builds every four-digit string with distinct digits, picks the secret from them and resets the
 * fields that the listeners receive through this activity. judge scores one guess against a secret
 * and is static, so tests and listeners can call it without an instance.
 */
package jp.razuma.hitandblow;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.handlers.ButtonClickListener;
import app.handlers.HitBlowResult;

import java.util.ArrayList;

import jp.razuma.hitandblow.databinding.ActivityGameBinding;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

/**
 * Game screen: the player guesses a secret of four distinct digits, against the computer
 * ("single" = true) or a second player on the same secret.
 */
public final class GameActivity extends Activity {
    public ActivityGameBinding binding;
    /**
     * Set on a win, loss or draw; GameActivityTest shows that clear is then ignored. restart sets
     * it back to false.
     */
    public boolean gameOver;
    public String answer;
    /**
     * True when the next submitted row belongs to player one. restart always gives player one the
     * first turn.
     */
    public boolean playerOneTurn;
    public boolean twoPlayers;
    /**
     * In single play this shrinks, after each computer guess, to the candidates that would have
     * given the same score. restart refills it with all 5040.
     */
    public ArrayList answerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityGameBinding(getLayoutInflater().inflate(R.layout.activity_game, null));
        setContentView(binding.root);
        // The extra defaults to true, so an intent without it starts a game against the computer.
        twoPlayers = !getIntent().getBooleanExtra("single", true);
        findViewById(R.id.finish_button).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.restart_button).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.clear_button).setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R.id.submit_button).setOnClickListener(new ButtonClickListener(this, 3));
        ViewGroup keys = findViewById(R.id.keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Every child of keys gets a kind 4 listener, so the keys differ only by the view each
            // listener is attached to.
            keys.getChildAt(i).setOnClickListener(new ButtonClickListener(this, 4));
        }
        restart();
    }

    /** A new secret and candidate list, empty logs and slots, and player one's turn. */
    public void restart() {
        ArrayList<String> candidates = new ArrayList<>();
        // Runs over 0 to 9999, so leading zeros are included.
        for (int number = 0; number < 10000; number++) {
            // Adding 10000 and dropping the first character pads to four digits: 7 becomes
            // "10007", then "0007", which the next check rejects because 0 repeats.
            String digits = String.valueOf(10000 + number).substring(1);
            if (digits.chars().distinct().count() == 4) {
                candidates.add(digits);
            }
        }
        answerList = candidates;
        // until(0, size) is the half-open range 0 to size-1, so any candidate index can be picked.
        answer = candidates.get(RangesKt.random(RangesKt.until(0, candidates.size()), Random.Default));
        gameOver = false;
        playerOneTurn = true;
        binding.turnText1.setText("");
        binding.turnText2.setText("");
        for (TextView slot : new TextView[]{binding.ansText0, binding.ansText1, binding.ansText2, binding.ansText3}) {
            // Restores the colour that a win changes; GameActivityTest sees red after one.
            slot.setTextColor(Color.BLACK);
        }
        clearInput();
    }

    public void clearInput() {
        for (TextView slot : new TextView[]{binding.ansText0, binding.ansText1, binding.ansText2, binding.ansText3}) {
            slot.setText("");
        }
    }

    /** Hits: the same digit in the same place; blows: a digit of the answer in another place. */
    public static HitBlowResult judge(String answer, String guess) {
        int hit = 0;
        // common counts the distinct guess digits found anywhere in the answer, hits included, so
        // subtracting hit leaves the blows.
        int common = 0;
        for (int i = 0; i < 4; i++) {
            char digit = guess.charAt(i);
            if (answer.charAt(i) == digit) {
                hit++;
            }
            // A digit repeated in the guess is counted once.
            if (guess.indexOf(digit) == i && answer.indexOf(digit) >= 0) {
                common++;
            }
        }
        // Example: answer "1234", guess "1320": only position 0 matches, so hit = 1; 1, 3 and 2
        // occur in the answer and 0 does not, so common = 3 and blow = 2.
        return new HitBlowResult(hit, common - hit);
    }
}
