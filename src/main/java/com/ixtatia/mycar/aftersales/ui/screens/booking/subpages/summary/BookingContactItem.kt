/*
 * Renders the email and phone fields, which share one focus requester, as a lazy-list item by
 * passing the values and each field's callback to ContactDetailsSection.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

class BookingContactItem(
    private val email: String,
    private val phone: String,
    private val focusRequester: FocusRequester,
    private val onEmailChange: (String) -> Unit,
    private val onPhoneChange: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Values and callbacks go by position and share types, so their order must match
        // ContactDetailsSection.
        ContactDetailsSection(
            email,
            phone,
            focusRequester,
            onEmailChange,
            onPhoneChange
        )
    }
}
