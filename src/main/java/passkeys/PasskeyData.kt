/*
 * Ordinals run from Saved at 0 to Unsupported at 3, so reordering the values shifts them.
 */
package passkeys

/** A passkey's status, which app.util's showStatusSnackbar tells the user by its ordinal. */
enum class PasskeyData {
    Saved,
    Removed,
    Failed,
    Unsupported,
}
