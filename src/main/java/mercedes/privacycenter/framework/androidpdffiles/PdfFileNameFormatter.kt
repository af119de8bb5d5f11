package mercedes.privacycenter.framework.androidpdffiles

import mercedes.privacycenter.ext.sanitizeFileName

/** The cache file name of a document. */
internal object PdfFileNameFormatter {
    fun format(name: String): String = name.sanitizeFileName()
}
