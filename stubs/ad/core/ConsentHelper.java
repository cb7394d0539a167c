package ad.core;

import com.appodeal.ads.RestrictedData;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's consent state as sent to the server. */
public class ConsentHelper {
    public static Boolean consent;
    public static String adidg;
    public static String token;
    public static JSONObject consentReport;

    public interface Report {
        JSONObject toJson();
    }

    /** Without consent the advertising id is not sent. */
    public static void apply(JSONObject data, RestrictedData restrictedData) {
        if (Boolean.FALSE.equals(consent)) {
            data.remove("ifa");
        }
    }

    public static String getAdidg() {
        return adidg;
    }

    public static Boolean getConsent() {
        return consent;
    }

    public static Report getConsentReport() {
        final JSONObject report = consentReport;
        return report == null ? null : new Report() {
            @Override
            public JSONObject toJson() {
                return report;
            }
        };
    }

    public static String getToken() {
        return token;
    }
}
