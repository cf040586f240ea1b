/*
 * JSON writer for unsigned values: each method turns the value into its unsigned decimal text. It
 * writes that text bare when unquoted is set, and as a quoted string otherwise.
 */
package json.stream;

import app.cache.JsonWriter;

public final class UnsignedNumberWriter extends JsonWriter {
    public final boolean unquoted;

    public UnsignedNumberWriter(JsonOutput output, boolean z) {
        super(output);
        this.unquoted = z;
    }

    @Override
    public final void writeUByte(byte b) {
        if (this.unquoted) {
            // Masking widens without sign, so byte -1 is written as 255.
            writeRaw(String.valueOf(b & 255));
        } else {
            writeQuoted(String.valueOf(b & 255));
        }
    }

    @Override
    public final void writeUInt(int i) {
        boolean unquoted = this.unquoted;
        // For example, -1 becomes 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (unquoted) {
            writeRaw(unsignedString);
            return;
        }
        writeQuoted(unsignedString);
    }

    @Override
    public final void writeULong(long j) {
        boolean unquoted = this.unquoted;
        // For example, -1 becomes 18446744073709551615.
        String unsignedString = Long.toUnsignedString(j);
        if (unquoted) {
            writeRaw(unsignedString);
            return;
        }
        writeQuoted(unsignedString);
    }

    @Override
    public final void writeUShort(short s) {
        if (this.unquoted) {
            // The mask turns short -1 into 65535.
            writeRaw(String.valueOf(s & 65535));
        } else {
            writeQuoted(String.valueOf(s & 65535));
        }
    }
}
