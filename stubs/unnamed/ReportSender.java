package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK's statistics reporter, which no registry here serves: each report of a
 * request flow step is kept in memory and logged, not sent to a statistics server.
 */
public final class ReportSender {

    private static final List<JSONObject> REPORTS = new CopyOnWriteArrayList<>();

    private ReportSender() {
    }

    public static void report(JSONObject request, JSONObject response, int state, String message,
                              long orgTotalTime, long postDelayTime, long stepSpendTime, String flowStep) {
        JSONObject report = new JSONObject();
        try {
            report.put("request", request).put("response", response).put("state", state).put("message", message)
                    .put("orgTotalTime", orgTotalTime).put("postDelayTime", postDelayTime)
                    .put("stepSpendTime", stepSpendTime).put("flowStep", flowStep);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        REPORTS.add(report);
        Logger2.debug("ReportSender", report.toString());
    }

    public static List<JSONObject> getReports() {
        return REPORTS;
    }
}
