package c.h.d.d;

/** Stand-in for the IronSource SDK's logger; only its message types are used. */
public class d_2 {
    public enum a_2 {
        API
    }
}
