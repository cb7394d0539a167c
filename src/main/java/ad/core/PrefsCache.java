/*
 * Hands out one shared wrapper per name around a private SharedPreferences file. Each wrapper is
 * built on first request and reused afterwards from a static concurrent map.
 */
package ad.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsCache {
	public static Map<String, PrefsCache> instances = new ConcurrentHashMap<String, PrefsCache>(5);
	public SharedPreferences prefs;

	public PrefsCache(Context context, String name) {
		this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static PrefsCache getDefault(Context context) {
		return getNamed(context, "appodeal");
	}

	public static PrefsCache getNamed(Context context, String name) {
		PrefsCache cache = instances.get(name);
		if (cache == null) {
			// Second lookup inside the lock stops two threads that both missed from creating and
			// storing two wrappers for the same name.
			synchronized (PrefsCache.class) {
				cache = instances.get(name);
				if (cache == null) {
					cache = new PrefsCache(context, name);
					instances.put(name, cache);
				}
			}
		}
		return cache;
	}

	public SharedPreferences.Editor edit() {
		return prefs.edit();
	}

	public SharedPreferences getPrefs() {
		return prefs;
	}
}
