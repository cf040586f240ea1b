/*
 * CharSequence view over a char array whose visible length is the mutable size field, not the
 * array length; strings are built through TextPrefixKt.charsToString.
 */
package json.stream;

import app.functions.TextPrefixKt;

public final class CharArrayBuffer implements CharSequence {
    public final char[] data;
    public int size;

    public CharArrayBuffer(char[] cArr) {
        this.data = cArr;
        this.size = cArr.length;
    }

    @Override
    public final char charAt(int i) {
        return this.data[i];
    }

    @Override
    public final int length() {
        return this.size;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // The end is clamped to size, so with size 5, subSequence(1, 9) uses end 5.
        int min = Math.min(i2, this.size);
        return TextPrefixKt.charsToString(this.data, i, min);
    }

    @Override
    public final String toString() {
        int i = this.size;
        int min = Math.min(i, i);
        return TextPrefixKt.charsToString(this.data, 0, min);
    }
}
