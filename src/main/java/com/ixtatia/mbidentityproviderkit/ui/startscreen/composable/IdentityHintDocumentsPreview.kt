/*
 * Renders IdentityHint with the documents icon and fixed English text; because no ctaText is
 * passed, IdentityHint's own default applies.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixtatia.mbidentityproviderkit.R

internal object IdentityHintDocumentsPreview {
    @Composable
    fun Content() {
        IdentityHint(
            icon = painterResource(R.drawable.ic_documents),
            text = "Use a valid document"
        )
    }
}
