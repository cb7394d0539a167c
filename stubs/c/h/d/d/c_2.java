package c.h.d.d;

/** Stand-in for the IronSource SDK's error: a code and a message. */
public class c_2 {
    public static final int NO_FILL = 509;
    final int code;
    final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
