package mercedesbenz.feature.legal.legal

/**
 * A host of the legal screen that shares a legal document's file.
 */
interface LegalShareCallback {
    fun onShare(filePath: String)
}
