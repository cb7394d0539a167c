package c.h.d;

/** Stand-in for the IronSource SDK's initializer; only its result callback type is used. */
public class ca {
    public interface a_2 {
        /** Initialization failed. */
        void a();

        /** Initialization succeeded. */
        void b();
    }
}
