/*
 * Immutable holder for four values: muted, connected, started and appInForeground, with one getter
 * for each. equals, hashCode and toString are built from all four fields, so two instances are
 * equal only when every field matches. Nothing here validates the fields, and started is stored as
 * a long without any unit check.
 */
package app.voice;

public final class ServiceNotificationParams {
    public final boolean appInForeground;
    public final boolean connected;
    public final boolean muted;
    public final long started;

    public ServiceNotificationParams(boolean muted, boolean connected, long started, boolean appInForeground) {
        this.muted = muted;
        this.connected = connected;
        this.started = started;
        this.appInForeground = appInForeground;
    }

    public final boolean getAppInForeground() {
        return this.appInForeground;
    }

    public final boolean getConnected() {
        return this.connected;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final long getStarted() {
        return this.started;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceNotificationParams)) {
            return false;
        }
        ServiceNotificationParams other = (ServiceNotificationParams) obj;
        // Any one differing field, including a started value that differs by 1, is enough to make
        // the two objects unequal.
        if (this.muted != other.muted || this.connected != other.connected || this.started != other.started || this.appInForeground != other.appInForeground) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in order with a factor of 31 each time. Boolean.hashCode gives
        // 1231 for true and 1237 for false. For example, muted=true and connected=false give
        // (1231*31+1237)*31 = 1221338. With started=0 this becomes (0+1221338)*31 = 37861478, and
        // appInForeground=true adds 1231 for 37862709. Large values wrap around silently in int
        // arithmetic.
        int result = (Boolean.hashCode(this.muted) * 31 + Boolean.hashCode(this.connected)) * 31;
        result = (Long.hashCode(this.started) + result) * 31;
        return Boolean.hashCode(this.appInForeground) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceNotificationParams(muted=");
        sb.append(this.muted);
        sb.append(", connected=");
        sb.append(this.connected);
        sb.append(", started=");
        sb.append(this.started);
        sb.append(", appInForeground=");
        sb.append(this.appInForeground);
        sb.append(")");
        return sb.toString();
    }
}
