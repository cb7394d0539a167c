package com.appodeal.ads;

/** Stand-in for the mediation SDK's video-player helper: start and dismiss set the player's state. */
public class ax {
    public enum a_2 {
        IMAGE, LOADING, PLAYING, PAUSED
    }

    /** The player whose state the helper changes. */
    public static class Player {
        public a_2 state = a_2.LOADING;
    }

    public static void a(Player player) {
        player.state = a_2.PLAYING;
    }

    public static void j(Player player) {
        player.state = a_2.PAUSED;
    }
}
