/*
 * Value type wrapping a PDF file; equality and hash depend on the file alone, and toString reports
 * one page with no spacing.
 */
package app.preview;

import java.io.File;

public final class PdfPage {
    public final File file;

    public PdfPage(File file) {
        this.file = file;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPage)) {
            return false;
        }
        File file = ((PdfPage) obj).file;
        return this.file.equals(file);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes (h * 31 + 1) * 31 + 0 for file hash h; e.g. h 1 gives 992.
        return Integer.hashCode(0) + (this.file.hashCode() * 31 + Integer.hashCode(1)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PdfPage(file=" + this.file + ", numberPages=1, spaceBetweenPages=0)";
    }
}
