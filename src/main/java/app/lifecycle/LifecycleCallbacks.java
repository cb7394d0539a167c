/*
 * Merges the activity lifecycle and component callback interfaces into one implementable type.
 */
package app.lifecycle;

import android.app.Application;
import android.content.ComponentCallbacks;

public interface LifecycleCallbacks extends
        Application.ActivityLifecycleCallbacks,
        ComponentCallbacks {
}
