package app.ui.compose2;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Composes dead-key sequences such as `´` + `a` → `á`.
 * <p>
 * A dead key is registered when the key's character has the top bit (0x80000000) set;
 * the accent is stored in [pendingDeadChar] and null is returned.
 * <p>
 * The next key is combined with the pending accent through
 * [KeyCharacterMap.getDeadChar] and [pendingDeadChar] is cleared.
 * <p>
 * Returns the composed char, or the key's own char if the sequence is not
 * composable or no dead key is pending.
 */
public final class DeadKeyHandler {
    public Integer pendingDeadChar = null;

    /**
     * Returns null only when a dead key was just stored; a dead key replaces any accent already
     * pending.
     */
    public final Integer combineDeadKey(KeyEvent keyEvent) {
        int unicodeChar = keyEvent.getUnicodeChar();
        if ((unicodeChar & 0x80000000) != 0) {
            // Clearing the top bit leaves the plain accent code point that getDeadChar expects.
            pendingDeadChar = unicodeChar & 0x7fffffff;
            return null;  // key consumed — waiting for follow key
        }
        Integer pending = pendingDeadChar;
        if (pending != null) {
            // Cleared before composing so a failed combination does not leak into the next key.
            pendingDeadChar = null;
            Integer composed = KeyCharacterMap.getDeadChar(pending, unicodeChar);
            // getDeadChar returns 0 when the pair has no composed form; that case falls back to
            // the key's own char.
            Integer composedResult = composed != null && composed != 0 ? composed : null;
            return composedResult != null ? composedResult.intValue() : unicodeChar;
        }
        return unicodeChar;
    }
}
