package ad.core;

/** Stand-in for the mediation SDK's background start-up work; nothing reads its effect. */
public class BackgroundInit {
    public static void start() {
    }
}
