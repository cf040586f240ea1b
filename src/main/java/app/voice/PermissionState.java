package app.voice;

@sg.f_2
public interface PermissionState {
    public static final PermissionStateCompanion Companion = PermissionStateCompanion.INSTANCE;
}
