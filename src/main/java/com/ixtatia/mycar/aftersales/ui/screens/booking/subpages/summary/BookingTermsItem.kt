/*
 * Renders TermsAndConditionsSection with the given privacy link as a lazy-list item, callable only
 * inside a LazyItemScope.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BookingTermsItem(
    private val privacyLink: String,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TermsAndConditionsSection(
            privacyLink,
        )
    }
}
