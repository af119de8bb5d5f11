package com.ixtatia.sdk.ecommerce.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType

/**
 * Opens known legal documents via [openLegalPage], other https links in the
 * external browser, and logs any other url.
 */
internal fun onLegalLinkClicked(
    url: String,
    context: Context,
    openLegalPage: (String) -> Unit,
) {
    // Legal document urls are checked first, so they open in-app even when they use https.
    val type = LegalDocumentType.fromUrl(url)
    if (type != null) {
        openLegalPage(type.documentName)
    } else if (url.startsWith("https://")) {
        openLinkInExternalBrowser(url, context)
    } else {
        // Other schemes, such as http or relative urls, are only logged.
        EcomLogger.d("unknown url: $url")
    }
}

/**
 * Open the given [url] in external browser, unless it is an anchor link.
 */
internal fun openLinkInExternalBrowser(
    url: String,
    context: Context,
) {
    if (!url.startsWith("#")) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        // Starts nothing when no activity resolves, avoiding ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
