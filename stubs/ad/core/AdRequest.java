/*
 * Keeps a network request's times and result; toStats gives an empty JSONObject if building it
 * throws.
 */
package ad.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the mediation SDK's record of one network request: times and result. */
public class AdRequest {
    public final String networkName;
    public long startTime;
    public long finishTime;
    public RequestResult requestResult;

    public AdRequest(String networkName) {
        this.networkName = networkName;
    }

    public void setRequestResult(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public JSONObject toStats() {
        try {
            return new JSONObject().put("network", networkName).put("start", startTime)
                    .put("finish", finishTime).put("result", String.valueOf(requestResult));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
