package ad.core.utils.init;

/** Stand-in for the mediation SDK's init-complete listener. */
public interface InitListener {
    void onComplete(InitResult result);
}
