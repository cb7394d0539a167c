package consent.manager;

/** Stand-in for the consent SDK's manager: the consent status it holds. */
public class ConsentManager {
    public enum Status {
        UNKNOWN, PERSONALIZED, NON_PERSONALIZED
    }

    public Status status = Status.UNKNOWN;

    public Status getStatus() {
        return status;
    }
}
