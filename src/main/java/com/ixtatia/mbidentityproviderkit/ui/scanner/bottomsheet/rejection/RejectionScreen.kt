/*
 * The rejection sheet's two pages, main and country selection, as serializable objects.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection

import kotlinx.serialization.Serializable

/** The routes of the rejection sheet. */
@Serializable
sealed class RejectionScreen {
    @Serializable
    data object Main : RejectionScreen()

    @Serializable
    data object CountrySelection : RejectionScreen()
}
