/*
 * Immutable microphone permission value that holds only whether the permission is permanently
 * denied. It implements PermissionState and is serialized through MicrophoneSerializer, which is
 * reached via Companion. Equality, hashing and the text form all come from that one flag, so two
 * instances with the same flag are interchangeable.
 */
package app.voice;

public final class MicrophonePermissionState implements PermissionState {
    public static final GroupStateCompanion Companion = new GroupStateCompanion();
    public final boolean permanentlyDenied;

    // Deserialization constructor; fails when the required field is missing from the seen mask.
    public MicrophonePermissionState(int seen0, boolean permanentlyDenied) {
        // Bit 0 of seen0 marks that the flag was read. For example, seen0 = 1 or 3 stores the
        // value, while seen0 = 0 or 2 raises a missing-field error that cites
        // MicrophoneSerializer's descriptor.
        if (1 == (seen0 & 1)) {
            this.permanentlyDenied = permanentlyDenied;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 1, MicrophoneSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws on its own; this throw only closes the branch, so
            // the final field is set on the one path that returns.
            throw null;
        }
    }

    public MicrophonePermissionState(boolean isPermanentlyDenied) {
        this.permanentlyDenied = isPermanentlyDenied;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MicrophonePermissionState)) {
            return false;
        }
        MicrophonePermissionState that = (MicrophonePermissionState) other;
        return this.permanentlyDenied == that.permanentlyDenied;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.permanentlyDenied);
    }

    @Override
    public final String toString() {
        // The text form uses the label Microphone instead of the class name, for example
        // Microphone(isPermanentlyDenied=true).
        StringBuilder sb = new StringBuilder("Microphone(isPermanentlyDenied=");
        sb.append(this.permanentlyDenied);
        sb.append(")");
        return sb.toString();
    }
}
