/*
 * Renders IdentityHint with the documents icon, a fixed redaction message and a "Learn more..."
 * call-to-action label; no click handler is passed here.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixtatia.mbidentityproviderkit.R

internal object IdentityHintLearnMorePreview {
    @Composable
    fun Content() {
        IdentityHint(
            icon = painterResource(R.drawable.ic_documents),
            text = "Redact your sensitive information if preferred.",
            ctaText = "Learn more..."
        )
    }
}
