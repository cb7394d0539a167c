/*
 * Builds a list of service class names, each paired with null, and keeps the network builder
 * config it was given. All entries are added in the constructor, and how many depends on the
 * device API level.
 */
package app.adapter.ogury;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ogury.OguryNetwork;

import java.util.ArrayList;

public class OguryServices extends ArrayList<Pair<String, Pair<String, String>>> {

    @NonNull
    public final OguryNetwork.builder config;

    public OguryServices(@NonNull OguryNetwork.builder config) {
        this.config = config;
        add(Pair.create(
                "io.presage.core.service.SdkService",
                null));
        add(Pair.create(
                "io.presage.common.profig.schedule.ProfigSyncIntentService",
                null));

        // From API 21 one job-service entry is added, and from API 26 two more. A device on API 26
        // therefore gets five entries, while one below API 21 gets only the first two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            add(Pair.create(
                    "io.presage.common.profig.schedule.ProfigJobService",
                    null));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            add(Pair.create(
                    "io.presage.core.service.SdkJobService",
                    null));
            add(Pair.create(
                    "io.presage.core.service.SMJobService",
                    null));
        }
    }
}
