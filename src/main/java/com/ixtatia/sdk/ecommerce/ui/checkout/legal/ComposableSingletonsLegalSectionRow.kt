/*
 * Keeps composable lambdas for the checkout legal section as stored values. One draws a fixed icon
 * for the section. The other is a preview that renders LegalSectionRow with mock legal state, no
 * highlight and mock navigation.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutNavigation
import com.ixtatia.sdk.ecommerce.ui.checkout.components.CheckoutIcon
import com.ixtatia.sdk.ecommerce.ui.checkout.components.checkoutIconBrush
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

internal object ComposableSingletonsLegalSectionRow {

    /**
     * Draws a 32 dp icon with 8 dp padding in the shared checkout brush. The test id lets UI tests
     * find the icon. The last two positional arguments pass null and false.
     */
    val lambdaLegalSectionIcon: @Composable () -> Unit = {
        CheckoutIcon(
            iconId = R.drawable.ic_legal_notice_32,
            contentDescription = "legal notice teaser image",
            modifier = Modifier.addIdForUiTests("checkout_legal_section_icon"),
            iconSize = 32.dp,
            paddingSize = 8.dp,
            brush = checkoutIconBrush,
            null,
            false,
        )
    }

    /**
     * Both states are wrapped with toState, the form LegalSectionRow takes them in, and the mocks
     * fill every input.
     */
    val lambdaLegalSectionRowPreview: @Composable () -> Unit = {
        LegalSectionRow(
            checkoutLegalUiState = CheckoutLegalUiState
                .MOCK.toState(),
            highlightState = HighlightState.None.toState(),
            checkoutNavigation = CheckoutNavigation.MOCK,
        )
    }
}
