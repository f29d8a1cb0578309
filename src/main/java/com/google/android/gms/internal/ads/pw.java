package com.google.android.gms.internal.ads;

import android.view.View;

import jp.razuma.hitandblow.R;

/**
 * View binding of the game screen: A is the status image, c to f the four answer slots, x player
 * one's log and y the log of player two or the computer.
 */
public final class pw {
    public final View root;
    public final View A;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View x;
    public final View y;

    public pw(View root) {
        this.root = root;
        this.A = root.findViewById(R.id.status_image);
        this.c = root.findViewById(R.id.ans_text0);
        this.d = root.findViewById(R.id.ans_text1);
        this.e = root.findViewById(R.id.ans_text2);
        this.f = root.findViewById(R.id.ans_text3);
        this.x = root.findViewById(R.id.turn_text1);
        this.y = root.findViewById(R.id.turn_text2);
    }
}
