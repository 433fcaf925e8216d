/*
 * Stand-in for the support library's AppCompatActivity, which the registries here do not serve:
 * a plain Activity that lets AppCompatDelegate apply the night mode to it while it is alive.
 */
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;

public class AppCompatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.sActivities.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.sActivities.remove(this);
        super.onDestroy();
    }
}
