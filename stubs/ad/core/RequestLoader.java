package ad.core;

/** Stand-in for the mediation SDK's request loader: the callback that takes a load's outcome. */
public class RequestLoader {
    public interface LoaderCallback<ResponseType, ErrorType> {
        void onSuccess(ResponseType response, boolean isFromCache);

        void onFail(ErrorType error);
    }
}
