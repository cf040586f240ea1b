/*
 * Supplies Function0 instances whose invoke always throws IllegalStateException, so any caller
 * learns that no preference theme was set up.
 */
package app.cache.lambda;

import kotlin.jvm.functions.Function0;

public final class MissingPreferenceThemeProvider implements Function0 {
    /**
     * The three shared instances differ only in kind, and every kind throws the same message.
     */
    public static final MissingPreferenceThemeProvider PRIMARY = new MissingPreferenceThemeProvider(0);
    public static final MissingPreferenceThemeProvider SECONDARY = new MissingPreferenceThemeProvider(1);
    public static final MissingPreferenceThemeProvider TERTIARY = new MissingPreferenceThemeProvider(2);
    public final int kind;

    public MissingPreferenceThemeProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // No branch returns; the switch only picks one of three identical throws.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
            case 1:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
            default:
                throw new IllegalStateException("No preference theme provided. Please be sure to call this within the context of a Preferencecomposable and/or wrap your content with a PreferenceThemeProvider.");
        }
    }
}
