package ad.core;

/** Stand-in for the mediation SDK's load context: the event side, the request, the ad and its unit. */
public class AdLoadContext {
    /** The event side that records a request's failure. */
    public interface RequestSide {
        void failRequest(AdRequest request, com.appodeal.ads.LoadingError error);

        void handleLoadException(AdRequest request, Throwable throwable);
    }

    public RequestSide adRequest;
    public AdRequest request;
    public AdObject requester;
    public Object adUnit;
}
