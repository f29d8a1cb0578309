/*
 * Handles every button on the game screen, with the action code given at construction choosing
 * what onClick does. Code 0 closes the screen, 1 restarts and resets the status picture, 2 clears
 * the answer slots, 3 scores the four entered digits, and any other code types the tapped view's
 * tag into the next free slot. Scoring uses GameActivity.judge against activity.answer and appends
 * the result to a turn log. The turn then passes to the other player, or the computer guesses and
 * narrows activity.answerList. All branches read and change the activity's binding, gameOver,
 * answer, answerList and playerOneTurn fields, so the binding must be set before any code other
 * than 0 is clicked.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.razuma.hitandblow.GameActivity;
import jp.razuma.hitandblow.R;
import jp.razuma.hitandblow.databinding.ActivityGameBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * One instance is created per button; the action code never changes after construction, so each
 * button keeps a single behavior for its lifetime.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 select fixed behaviors; every other value, whatever its number, falls to the
     * digit-entry branch.
     */
    public final int action;
    public final GameActivity activity;

    public ButtonClickListener(GameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // restart runs before the picture is set, so the reset image is not overwritten by
                // whatever restart leaves behind.
                activity.restart();
                ActivityGameBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.statusImage.setImageResource(R.drawable.job_suugakusya);
                    break;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // After a finished game the slots show the revealed answer, and this guard keeps
                // Clear from wiping it.
                if (!activity.gameOver) {
                    activity.clearInput();
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityGameBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Digit entry always fills the first empty slot, so a non-empty fourth slot means
                // all four are set; with fewer digits, or after game over, the tap does nothing.
                CharSequence lastDigit = binding.ansText3.getText();
                Intrinsics.checkNotNullExpressionValue(lastDigit, "binding.ansText3.text");
                if (lastDigit.length() != 0 && !activity.gameOver) {
                    // Joins the four slot texts in order, e.g. slots 1, 2, 3, 4 give the guess
                    // "1234".
                    String guess = binding.ansText0.getText() + "" + binding.ansText1.getText() + binding.ansText2.getText() + binding.ansText3.getText();
                    HitBlowResult resultData = GameActivity.judge(activity.answer, guess);
                    int resultHit = resultData.hit;
                    StringBuilder resultBuilder = new StringBuilder();
                    resultBuilder.append(guess);
                    resultBuilder.append("  ");
                    resultBuilder.append(resultHit);
                    resultBuilder.append(" - ");
                    resultBuilder.append(resultData.blow);
                    // A log line looks like "1234  2 - 1": the guess, two spaces, hits, " - ",
                    // blows.
                    String resultString = resultBuilder.toString();
                    // Player one's results go to the turnText1 log and everyone else's, including
                    // the second player's, to the turnText2 log.
                    if (activity.playerOneTurn) {
                        TextView turnText1 = binding.turnText1;
                        turnText1.setText(turnText1.getText() + resultString + '\n');
                    } else {
                        TextView turnText2 = binding.turnText2;
                        turnText2.setText(turnText2.getText() + resultString + '\n');
                    }

                    // Zero hits by default means that in two-player mode the opponent checks below
                    // never fire, and only the submitting player's hits can end the game.
                    HitBlowResult computerResult = new HitBlowResult(0, 0);
                    if (activity.twoPlayers) {
                        // Flipping with XOR swaps which log column the next submission goes to.
                        activity.playerOneTurn ^= true;
                    } else {
                        // the computer picks a random remaining candidate and keeps only consistent ones
                        IntRange span = RangesKt.until(0, activity.answerList.size());
                        int index = RangesKt.random(span, Random.Default);
                        Object picked = activity.answerList.get(index);
                        Intrinsics.checkNotNullExpressionValue(picked, "answerList[eeee]");
                        String computerGuess = (String) picked;
                        computerResult = GameActivity.judge(activity.answer, computerGuess);
                        ArrayList remaining = new ArrayList<>();
                        // A candidate survives only if, taken as the secret, it would give the
                        // computer's guess the same hits and blows the real answer gave. For
                        // example, if guess 1234 scored 1 - 1, only candidates scoring 1 - 1
                        // against 1234 remain. The comparison relies on HitBlowResult.equals
                        // checking both counts.
                        for (String candidate : (ArrayList<String>) activity.answerList) {
                            if (Intrinsics.areEqual(computerResult, GameActivity.judge(candidate, computerGuess))) {
                                remaining.add(candidate);
                            }
                        }
                        // The old list is replaced, not edited in place, so the loop above never
                        // changes the list it is iterating.
                        activity.answerList = remaining;

                        StringBuilder handBuilder = new StringBuilder();
                        handBuilder.append(computerGuess);
                        handBuilder.append("  ");
                        handBuilder.append(computerResult.hit);
                        handBuilder.append(" - ");
                        handBuilder.append(computerResult.blow);
                        String handString = handBuilder.toString();
                        // The computer's guesses share the second log column with the second
                        // player's.
                        TextView turnText2 = binding.turnText2;
                        StringBuilder turnBuilder = new StringBuilder();
                        turnBuilder.append(binding.turnText2.getText());
                        turnBuilder.append(handString);
                        turnBuilder.append('\n');
                        turnText2.setText(turnBuilder.toString());
                    }

                    // In single-player mode this is the computer's hit count; in two-player mode
                    // it is always 0.
                    int opponentHit = computerResult.hit;
                    ImageView statusImage;
                    // The case where both sides reach 4 hits in the same round is tested first, so
                    // it is treated as a draw rather than a win or a loss.
                    if (resultHit == 4 && opponentHit == 4) {
                        activity.gameOver = true;
                        statusImage = binding.statusImage;
                        statusImage.setImageResource(R.drawable.sports_referee_var_pose);
                    } else if (resultHit == 4) {
                        activity.gameOver = true;
                        statusImage = binding.statusImage;
                        statusImage.setImageResource(R.drawable.trophy_boy);
                    } else if (opponentHit == 4) {
                        activity.gameOver = true;
                        statusImage = binding.statusImage;
                        statusImage.setImageResource(R.drawable.pose_lose_boy);
                    } else {
                        // No one has 4 hits yet, so the slots are cleared for the next guess and
                        // the method returns before the answer is revealed and the counter is
                        // updated.
                        activity.clearInput();
                        return;
                    }

                    // Shows the secret in red in the four slots. This needs answer to have at
                    // least four characters, and it leaves the fourth slot filled, which blocks
                    // further digit entry until a clear or restart.
                    binding.ansText0.setText(String.valueOf(activity.answer.charAt(0)));
                    binding.ansText1.setText(String.valueOf(activity.answer.charAt(1)));
                    binding.ansText2.setText(String.valueOf(activity.answer.charAt(2)));
                    binding.ansText3.setText(String.valueOf(activity.answer.charAt(3)));
                    binding.ansText0.setTextColor(Color.RED);
                    binding.ansText1.setTextColor(Color.RED);
                    binding.ansText2.setTextColor(Color.RED);
                    binding.ansText3.setTextColor(Color.RED);
                    // adTime rises by one per finished game.
                    SharedPreferences preferences = activity.getSharedPreferences("dataStore", Context.MODE_PRIVATE);
                    int adTime = preferences.getInt("adTime", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("adTime", adTime + 1);
                    editor.apply();
                }
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityGameBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag text is the digit. It is ignored if it already appears in any of the
                // first three slots, so a guess never repeats a digit; the fourth slot is not
                // compared because it must be empty for entry to go on.
                if (!Intrinsics.areEqual(binding.ansText0.getText(), view.getTag().toString())) {
                    if (!Intrinsics.areEqual(binding.ansText1.getText(), view.getTag().toString())) {
                        if (!Intrinsics.areEqual(binding.ansText2.getText(), view.getTag().toString())) {
                            // Entry continues only while the fourth slot is empty, that is, while
                            // the guess is not full.
                            if (Intrinsics.areEqual(binding.ansText3.getText(), "")) {
                                CharSequence text = binding.ansText0.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "binding.ansText0.text");
                                TextView set;
                                // Scans for the first empty slot from the left; e.g. with slots
                                // "1", "2", "", "" the digit goes into the third slot.
                                if (text.length() == 0) {
                                    set = binding.ansText0;
                                } else {
                                    text = binding.ansText1.getText();
                                    Intrinsics.checkNotNullExpressionValue(text, "binding.ansText1.text");
                                    if (text.length() == 0) {
                                        set = binding.ansText1;
                                    } else {
                                        text = binding.ansText2.getText();
                                        Intrinsics.checkNotNullExpressionValue(text, "binding.ansText2.text");
                                        if (text.length() == 0) {
                                            set = binding.ansText2;
                                        } else {
                                            text = binding.ansText3.getText();
                                            Intrinsics.checkNotNullExpressionValue(text, "binding.ansText3.text");
                                            if (text.length() == 0) {
                                                set = binding.ansText3;
                                            } else {
                                                // Leaves without writing when every slot is filled.
                                                return;
                                            }
                                        }
                                    }
                                }

                                set.setText(view.getTag().toString());
                            }
                        }
                    }
                }
                break;
            }
        }

    }
}
