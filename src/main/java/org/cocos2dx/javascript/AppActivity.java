/*
 * Holds its current instance in a static field from onCreate until onDestroy.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game activity. The game engine and its scripts are not part of this project; this activity
 * only records that it exists, which LauncherActivity checks before showing the splash.
 */
public class AppActivity extends Activity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance's reference when an older instance is destroyed after
        // the newer one's onCreate.
        if (app == this) {
            app = null;
        }
        super.onDestroy();
    }
}
