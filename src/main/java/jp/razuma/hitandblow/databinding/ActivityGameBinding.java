/*
 * Looks up each game-screen view once from the inflated root, so GameActivity and the tests can
 * reach them as fields. findViewById returns null for a missing id, so such a field is null
 * instead of failing here.
 */
package jp.razuma.hitandblow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.razuma.hitandblow.R;

/**
 * View binding of the game screen: the status image, the four answer slots, player one's log and
 * the log of player two or the computer.
 */
public final class ActivityGameBinding {
    /**
     * The inflated layout that GameActivity passes to setContentView.
     */
    public final View root;
    public final ImageView statusImage;
    public final TextView ansText0;
    public final TextView ansText1;
    public final TextView ansText2;
    public final TextView ansText3;
    /**
     * Each log gains one line per guess, in the form "1234  0 - 0", as GameActivityTest checks.
     */
    public final TextView turnText1;
    public final TextView turnText2;

    public ActivityGameBinding(View root) {
        this.root = root;
        this.statusImage = root.findViewById(R.id.status_image);
        this.ansText0 = root.findViewById(R.id.ans_text0);
        this.ansText1 = root.findViewById(R.id.ans_text1);
        this.ansText2 = root.findViewById(R.id.ans_text2);
        this.ansText3 = root.findViewById(R.id.ans_text3);
        this.turnText1 = root.findViewById(R.id.turn_text1);
        this.turnText2 = root.findViewById(R.id.turn_text2);
    }
}
