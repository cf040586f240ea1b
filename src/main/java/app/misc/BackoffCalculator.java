/*
 * Picks the next run time from a job's scheduling inputs by testing five cases in a fixed order.
 * The cases are an override combined with flex, a capped backoff when isPeriodic is set, a
 * flex-adjusted trigger, a sentinel when lastEnqueueTime is -1, and a plain interval.
 */
package app.misc;

import java.util.Objects;

public final class BackoffCalculator {
    public static long nextRunTime(
            boolean isPeriodic,
            int runAttemptCount,
            int backoffPolicy,
            long backoffDelayDuration,
            long lastEnqueueTime,
            int periodCount,
            boolean isFlexApplicable,
            long intervalDuration,
            long flexDuration,
            long periodStartTime,
            long nextScheduleTimeOverride) {
        long calculatedTime;
        Objects.requireNonNull(backoffPolicy, "backoffPolicy");
        // The override is used only when it is not Long.MAX_VALUE and flex applies. After the
        // first period it is raised to at least lastEnqueueTime plus 900000.
        if (nextScheduleTimeOverride != Long.MAX_VALUE && isFlexApplicable) {
            if (periodCount == 0) {
                calculatedTime = nextScheduleTimeOverride;
            } else {
                calculatedTime = Math.max(nextScheduleTimeOverride, 900000 + lastEnqueueTime);
            }
        } else if (isPeriodic) {
            long delay;
            // Policy 2 grows the delay linearly and any other value doubles it per attempt. For
            // example, delay 10000 at attempt 3 gives 30000 linearly, or 10000 scaled by 2^2 =
            // 40000.
            if (backoffPolicy == 2) {
                delay = runAttemptCount * backoffDelayDuration;
            } else {
                delay = (long) Math.scalb((float) backoffDelayDuration, runAttemptCount - 1);
            }
            // The delay is capped at 18000000, however many attempts have been made.
            long duration = Math.min(delay, 18000000);
            calculatedTime = lastEnqueueTime + duration;
        } else if (isFlexApplicable) {
            long triggerTime;
            if (periodCount == 0) {
                triggerTime = lastEnqueueTime + intervalDuration;
            } else {
                triggerTime = lastEnqueueTime + periodStartTime;
            }
            // Only in the first period, the trigger is shifted by periodStartTime minus
            // flexDuration. For example, lastEnqueueTime 1000, interval 5000, periodStartTime 300
            // and flex 100 give 6000 + 200 = 6200.
            if (flexDuration != periodStartTime && periodCount == 0) {
                triggerTime += (periodStartTime - flexDuration);
            }
            calculatedTime = triggerTime;
        } else if (lastEnqueueTime == -1) {
            calculatedTime = Long.MAX_VALUE;
        } else {
            calculatedTime = lastEnqueueTime + intervalDuration;
        }
        return calculatedTime;
    }
}
