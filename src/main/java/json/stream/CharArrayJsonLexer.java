/*
 * JSON lexer over a buffered char array. Every reading method calls ensureBuffered and then
 * skipWhitespace, which moves currentPosition past blanks and comments. A result of -1, or a
 * position at or past the buffer size, counts as end of input. canBeginValue and peekByte inspect
 * the next significant character without consuming it, while nextByte and expect step past it.
 */
package json.stream;

import app.functions.TextSearch;

import com.google.android.gms.internal.measurement.l2_2;

import core.Pair2;

public final class CharArrayJsonLexer extends CallMetadata {
    public CharArrayJsonLexer(JsonSource jsonSource, char[] cArr) {
        super(jsonSource, cArr);
    }

    @Override
    public final boolean canBeginValue() {
        ensureBuffered();
        int skipWhitespace = skipWhitespace();
        CharArrayBuffer charArrayBuffer = this.source;
        // False at end of input; otherwise LexerUtils.isBeginValue decides from the character
        // itself.
        return skipWhitespace < charArrayBuffer.size && skipWhitespace != -1 && LexerUtils.isBeginValue(charArrayBuffer.data[skipWhitespace]);
    }

    @Override
    public final byte nextByte() {
        ensureBuffered();
        int skipWhitespace = skipWhitespace();
        CharArrayBuffer charArrayBuffer = this.source;
        if (skipWhitespace >= charArrayBuffer.size || skipWhitespace == -1) {
            // At end of input this returns 10 and leaves currentPosition where skipWhitespace set
            // it.
            return (byte) 10;
        }
        char[] cArr = charArrayBuffer.data;
        this.currentPosition = skipWhitespace + 1;
        return l2_2.k(cArr[skipWhitespace]);
    }

    @Override
    public final byte peekByte() {
        ensureBuffered();
        int skipWhitespace = skipWhitespace();
        CharArrayBuffer charArrayBuffer = this.source;
        if (skipWhitespace >= charArrayBuffer.size || skipWhitespace == -1) {
            return (byte) 10;
        }
        // The position stops on the character, so a following nextByte reads the same one.
        this.currentPosition = skipWhitespace;
        return l2_2.k(charArrayBuffer.data[skipWhitespace]);
    }

    @Override
    public final int skipWhitespace() {
        int position = this.currentPosition;
        while (true) {
            position = nextNonWhitespace(position);
            if (position == -1) {
                break;
            }
            CharArrayBuffer charArrayBuffer = this.source;
            char[] cArr = charArrayBuffer.data;
            char c = cArr[position];
            // These four characters are skipped one at a time; any other character except a slash
            // stops the scan.
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                position++;
                continue;
            }
            if (c != '/') {
                break;
            }
            int next = position + 1;
            // A slash that is the last buffered character stops the scan on the slash.
            if (next >= charArrayBuffer.size) {
                break;
            }
            int searchFrom = position + 2;
            char c2 = cArr[next];
            // Holds the position after a comment and whether skipping goes on from there
            Pair2 scanned;
            comment: {
                if (c2 == '*') {
                    boolean retried = false;
                    while (true) {
                        if (position != -1) {
                            int end = TextSearch.indexOfString(charArrayBuffer, "*/", searchFrom, false, 4);
                            if (end != -1) {
                                end += 2;
                                Integer integer = end;
                                Boolean b = Boolean.TRUE;
                                scanned = new Pair2(integer, b);
                                break;
                            }
                            int size = charArrayBuffer.size;
                            searchFrom = size - 1;
                            if (charArrayBuffer.data[searchFrom] != '*') {
                                searchFrom = nextNonWhitespace(size);
                                position = searchFrom;
                                continue;
                            }
                            // When the one remaining char fits the lookahead, the buffer is
                            // refilled from the trailing *. The search restarts at 0 only if the
                            // refill left currentPosition at 0 with data present.
                            if (size - searchFrom <= this.lookahead) {
                                this.currentPosition = searchFrom;
                                ensureBuffered();
                                if (this.currentPosition == 0 && charArrayBuffer.size != 0) {
                                    searchFrom = 0;
                                } else {
                                    searchFrom = -1;
                                }
                            }
                            // Only one such retry is allowed; a second miss reports an
                            // unterminated block comment with currentPosition at the buffer size.
                            if (!retried) {
                                retried = true;
                                position = searchFrom;
                                continue;
                            }
                        }
                        this.currentPosition = charArrayBuffer.size;
                        LexerUtils.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                } else if (c2 == '/') {
                    while (position != -1) {
                        // A line comment resumes just after its newline. If none is buffered, the
                        // search continues from nextNonWhitespace(size), and a -1 there ends it
                        // with position -1.
                        int lineEnd = TextSearch.indexOfChar(charArrayBuffer, '\n', searchFrom, false, 4);
                        if (lineEnd == -1) {
                            searchFrom = nextNonWhitespace(charArrayBuffer.size);
                            position = searchFrom;
                            continue;
                        }
                        lineEnd++;
                        Integer integer = lineEnd;
                        Boolean b = Boolean.TRUE;
                        scanned = new Pair2(integer, b);
                        break comment;
                    }
                    Integer integer = -1;
                    Boolean b = Boolean.TRUE;
                    scanned = new Pair2(integer, b);
                } else {
                    // A slash followed by any other character is not a comment, so the scan stops
                    // on the slash and leaves it for the caller.
                    Integer integer = position;
                    Boolean b = Boolean.FALSE;
                    scanned = new Pair2(integer, b);
                }
            }
            position = ((Number) scanned.first).intValue();
            if (!(Boolean) scanned.second) {
                break;
            }
        }
        this.currentPosition = position;
        return position;
    }

    @Override
    public final void expect(char c2) {
        ensureBuffered();
        int skipWhitespace = skipWhitespace();
        CharArrayBuffer charArrayBuffer = this.source;
        if (skipWhitespace >= charArrayBuffer.size || skipWhitespace == -1) {
            // End of input sets currentPosition to -1 before the failure is reported.
            this.currentPosition = -1;
            failExpected(c2);
            throw null;
        }
        char[] cArr = charArrayBuffer.data;
        // The position moves past the character before the comparison, so a mismatch is reported
        // with the character already consumed.
        this.currentPosition = skipWhitespace + 1;
        if (cArr[skipWhitespace] != c2) {
            failExpected(c2);
            throw null;
        }
    }
}
