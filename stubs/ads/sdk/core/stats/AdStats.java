package ads.sdk.core.stats;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK's load statistics builder. */
public class AdStats {
    public static AdStatsBuilder newBuilder() {
        return new AdStatsBuilder();
    }

    public static class AdStatsBuilder {
        public long startTime;
        public long finishTime;
        public boolean success;
        public boolean canceled;
        public final List<Object> requests = new ArrayList<>();

        public AdStatsBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public AdStatsBuilder setFinishTime(long finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        public AdStatsBuilder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public AdStatsBuilder setCanceled(boolean canceled) {
            this.canceled = canceled;
            return this;
        }

        public AdStatsBuilder addRequest(Object request) {
            requests.add(request);
            return this;
        }
    }
}
