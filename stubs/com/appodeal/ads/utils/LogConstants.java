package com.appodeal.ads.utils;

/** Stand-in for the mediation SDK's log event names. */
public class LogConstants {
    public static final String EVENT_NOTIFY_LOADED = "notify loaded";
    public static final String EVENT_NOTIFY_LOAD_FAILED = "notify load failed";
    public static final String EVENT_NOTIFY_SHOWN = "notify shown";
    public static final String EVENT_NOTIFY_SHOW_FAILED = "notify show failed";
    public static final String EVENT_NOTIFY_CLICKED = "notify clicked";
    public static final String EVENT_NOTIFY_CLOSED = "notify closed";
    public static final String EVENT_NOTIFY_EXPIRED = "notify expired";
}
