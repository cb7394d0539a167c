package ad.core.utils.init;

/** Stand-in for the mediation SDK's init result (nothing the project reads). */
public class InitResult {
}
