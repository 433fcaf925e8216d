/*
 * Stand-in for the support library's AppCompatDelegate, which the registries here do not serve:
 * only the default night mode. Setting it switches every living AppCompatActivity to the night or
 * day resources and re-applies its theme, so views inflated afterwards follow the mode.
 */
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AppCompatDelegate {

    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    static final Set<Activity> sActivities = Collections.newSetFromMap(new WeakHashMap<>());

    public static void setDefaultNightMode(int mode) {
        int night = mode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        for (Activity activity : sActivities) {
            Resources res = activity.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            res.updateConfiguration(config, res.getDisplayMetrics());
            activity.getTheme().applyStyle(activity.getApplicationInfo().theme, true);
        }
    }
}
