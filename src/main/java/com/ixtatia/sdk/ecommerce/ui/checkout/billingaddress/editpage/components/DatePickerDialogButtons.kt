/*
 * Adds localized confirm and cancel buttons to a date picker dialog. Because it is an extension on
 * the dialog's button scope, it can be called only inside that scope.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.EcomTypography
import com.vanpra.composematerialdialogs.MaterialDialogButtons

@Composable
fun MaterialDialogButtons.DatePickerDialogButtons() {
    // copy changes only the color and leaves the shared typography style as it is. Both buttons
    // use this same accent style.
    positiveButton(
        text = localizedText("billingAddress_done_button").value,
        textStyle = EcomTypography.mbButton2Text.copy(
            color = EcomThemeProvider.colorScheme.textAccentPrimary
        )
    )
    negativeButton(
        text = localizedText("subscriptionCancellation_survey_cancel_button").value,
        textStyle = EcomTypography.mbButton2Text.copy(
            color = EcomThemeProvider.colorScheme.textAccentPrimary
        )
    )
}
