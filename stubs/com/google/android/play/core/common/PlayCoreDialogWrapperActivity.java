// Plain stand-in for the review SDK's dialog: no review is shown; it answers through the receiver and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public final class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        // Never starts confirmation_intent; the real activity starts it and answers afterwards.
        receiver.send(0, new Bundle());
        finish();
    }
}
