/*
 * Kinds of identity document by material, each paired with its localized label's string resource.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.model

import androidx.annotation.StringRes
import com.ixtatia.mbidentityproviderkit.R

enum class DocumentVariant(@StringRes val localizedRes: Int) {
    PAPER(R.string.verification_document_paper),
    PLASTIC(R.string.verification_document_plastic),
}
