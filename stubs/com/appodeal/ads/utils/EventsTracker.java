/*
 * One shared map counts each type and event pair, and the per-event total sums it over every ad
 * type.
 */
package com.appodeal.ads.utils;

import com.appodeal.ads.AdType;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mediation SDK's event counter: counts events per ad type. */
public class EventsTracker {
    public enum EventType {
        Impression, Click, Finish
    }

    private static final EventsTracker instance = new EventsTracker();
    private final Map<String, Integer> counts = new HashMap<>();

    public static EventsTracker get() {
        return instance;
    }

    public synchronized void track(AdType type, EventType event) {
        String key = type + "/" + event;
        counts.put(key, a(type, event) + 1);
    }

    public synchronized int a(EventType event) {
        int total = 0;
        for (AdType type : AdType.values()) {
            total += a(type, event);
        }
        return total;
    }

    public synchronized int a(AdType type, EventType event) {
        Integer count = counts.get(type + "/" + event);
        return count == null ? 0 : count;
    }
}
