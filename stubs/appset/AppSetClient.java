// Small replacement for the app set ID client: its own lookup keeps a random id in the app's preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import asynctasks.ResultTask;

import java.util.UUID;

public final class AppSetClient {
    public final Fallback fallback;

    public AppSetClient(Context context) {
        this.fallback = new Fallback(context);
    }

    public static final class Fallback {
        private final Context context;

        public Fallback(Context context) {
            this.context = context;
        }

        /** The id made on the first call and kept since, as a successful task. */
        public ResultTask fetchInfo() {
            SharedPreferences preferences = context.getSharedPreferences("appset", 0);
            String id = preferences.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("app_set_id", id).apply();
            }
            ResultTask task = new ResultTask();
            task.complete(id, null);
            return task;
        }
    }
}
