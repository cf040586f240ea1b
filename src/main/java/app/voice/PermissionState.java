/*
 * Marker interface that MicrophonePermissionState and NotificationPermissionState implement, with
 * a Companion taken from the PermissionStateCompanion singleton.
 */
package app.voice;

public interface PermissionState {
    public static final PermissionStateCompanion Companion = PermissionStateCompanion.INSTANCE;
}
