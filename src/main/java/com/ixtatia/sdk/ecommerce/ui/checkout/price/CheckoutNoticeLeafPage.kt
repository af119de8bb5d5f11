/*
 * Shows the checkout notice page: the public entry gets CheckoutNoticeViewModel from Koin and
 * passes its trial product names and close callback to an internal overload, which renders a
 * full-height static leaf page.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomStaticLeafPage
import org.koin.androidx.compose.koinViewModel

@Composable
public fun CheckoutNoticeLeafPage(onClose: () -> Unit) {
    val vm = koinViewModel<CheckoutNoticeViewModel>()
    val creditProductNames = vm.grantedCreditProductNames

    CheckoutNoticeLeafPage(
        creditProductNames,
        onClose,
    )
}

@Composable
internal fun CheckoutNoticeLeafPage(
    grantedCreditProductNames: List<String>,
    onClose: () -> Unit,
) {
    EcomStaticLeafPage(
        title = localizedText("checkout_note_leafpage_title").value,
        modifier = Modifier.fillMaxHeight(),
        onClose = onClose,
    ) {

    }
}
