/*
 * Records a moment as two microsecond readings: wall-clock time and elapsed realtime since boot.
 * Durations are taken from the elapsed readings, so changes to the device clock don't affect them.
 * The no-argument constructor and refresh both read the two clocks. The object is parcelled as two
 * longs.
 */
package app.util4;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import app.background.ParcelableCreator;

import java.util.concurrent.TimeUnit;

public final class Timestamp implements Parcelable {
    public static final Parcelable.Creator<Timestamp> CREATOR = new ParcelableCreator(2);
    // Wall-clock time in microseconds.
    public long wallMicros;
    // Elapsed realtime since boot in microseconds.
    public long elapsedMicros;

    public Timestamp() {
        // Example: 1000 ms becomes 1_000_000 µs, and 5_000_000_123 ns becomes 5_000_000 µs,
        // because the part below one microsecond is dropped.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public Timestamp(long wallMicros, long elapsedMicros) {
        this.wallMicros = wallMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public final long getElapsedMicros() {
        // Reads the current elapsed clock through a fresh Timestamp and subtracts this object's
        // reading.
        return new Timestamp().elapsedMicros - this.elapsedMicros;
    }

    public final long getElapsedMicrosUntil(Timestamp later) {
        // The result is negative when later was recorded before this timestamp.
        return later.elapsedMicros - this.elapsedMicros;
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final long getWallMicros() {
        return this.wallMicros;
    }

    public final void refresh() {
        this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as wall time then elapsed time; CREATOR must read the two longs back in this
        // order.
        parcel.writeLong(this.wallMicros);
        parcel.writeLong(this.elapsedMicros);
    }
}
