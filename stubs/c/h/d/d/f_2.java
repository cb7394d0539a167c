package c.h.d.d;

/** Stand-in for the IronSource SDK's log listener. */
public interface f_2 {
    void a(d_2.a_2 messageType, String message, int logLevel);
}
