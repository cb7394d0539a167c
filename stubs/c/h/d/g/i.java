package c.h.d.g;

import c.h.d.d.c_2;

/** Stand-in for the IronSource SDK's demand-only interstitial listener (events by instance id). */
public interface i {
    /** Load failed. */
    void a(String instanceId, c_2 error);

    /** Ready. */
    void a(String instanceId);

    /** Opened. */
    void b(String instanceId);

    /** Show failed. */
    void b(String instanceId, c_2 error);

    /** Closed. */
    void c(String instanceId);

    /** Clicked. */
    void d(String instanceId);
}
