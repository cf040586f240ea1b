/*
 * Bridges a WebRTC stats request into a coroutine by resuming the stored continuation with the
 * report once it is delivered. Both variants behave the same, and $variant only tells them apart.
 */
package app.livekit;

import ag.k_2;

import livekit.org.webrtc.RTCStatsCollectorCallback;
import livekit.org.webrtc.RTCStatsReport;

public final class StatsCollectorCallback implements RTCStatsCollectorCallback {
    public final int $variant;
    public final k_2 $continuation;

    public StatsCollectorCallback(k_2 $continuation, int variant) {
        this.$variant = variant;
        this.$continuation = $continuation;
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport report) {
        switch (this.$variant) {
            case 0:
                this.$continuation.resumeWith(report);
                return;
            default:
                this.$continuation.resumeWith(report);
                return;
        }
    }
}
