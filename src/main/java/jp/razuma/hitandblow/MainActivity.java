/*
 * Sets up the menu. MenuClickListener kinds 0 and 1 receive the activity, and kind 2 receives the
 * ConsentManager, whose form is loaded straight away. Each onResume reads the dataStore
 * preferences. If a finished game has been counted in adTime and reviewCount is still 0, it
 * requests a review flow from ReviewClient. It then registers a ReviewPromptListener on the main
 * executor with the client, the activity, the preferences and the current count.
 */
package jp.razuma.hitandblow;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import ads.ConsentManager;

import app.handlers.MenuClickListener;
import app.handlers.ReviewPromptListener;

import completion.CompletionExecutors;
import completion.ListenerEntry;

import review.ReviewClient;

import task.PendingTask;

/**
 * Main screen: starts a one- or two-player game, shows the consent form again on request, and
 * asks for a review once a game has been finished.
 */
public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ConsentManager consentManager = new ConsentManager(this);
        findViewById(R.id.single_button).setOnClickListener(new MenuClickListener(0, this));
        findViewById(R.id.double_button).setOnClickListener(new MenuClickListener(1, this));
        findViewById(R.id.privacy_button).setOnClickListener(new MenuClickListener(2, consentManager));
        consentManager.loadForm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same file and key that a win writes; GameActivityTest sees adTime become 1 after one
        // win.
        SharedPreferences preferences = getSharedPreferences("dataStore", MODE_PRIVATE);
        int reviewCount = preferences.getInt("reviewCount", 0);
        // Both keys default to 0. With no counted game there is no prompt, and any nonzero
        // reviewCount also suppresses it.
        if (preferences.getInt("adTime", 0) > 0 && reviewCount == 0) {
            ReviewClient manager = new ReviewClient(this);
            PendingTask request = manager.requestReviewFlow();
            // The listener is added before notifyListeners is called, so it is already in the list
            // when that call runs.
            request.listeners.add(new ListenerEntry(CompletionExecutors.main, new ReviewPromptListener(manager, this, preferences, reviewCount)));
            request.notifyListeners();
        }
    }
}
