package app;

/** The build's constants that the code reads (a build tool generates this class in an Android build). */
public final class BuildConfig {
    /** The bound, in pixels on each axis, of an uploaded image as loaded for display (the upload's default max size). */
    public static final int MAX_IMAGE_SIZE_UPLOADED = 1500;

    private BuildConfig() {
    }
}
