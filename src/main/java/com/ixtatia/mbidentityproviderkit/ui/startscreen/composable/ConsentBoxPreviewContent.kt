/*
 * Renders ConsentBox from a hard-coded list holding one passive consent item, whose text comes
 * from a string resource; the consent callback does nothing.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbidentityproviderkit.R
import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.enums.JumioConsentType

internal object ConsentBoxPreviewContent {
    @Composable
    fun Content() {
        val consentItems = listOf(
            JumioConsentItem(
                id = "1",
                url = "url",
                text = stringResource(R.string.sdk_jumio_privacy_policy_text),
                type = JumioConsentType.PASSIVE,
            )
        )

        // stringResource is composable, so this lambda works only because ConsentBox declares
        // getLocalisedString as a composable function type and calls it while composing.
        ConsentBox(
            consentItems = consentItems,
            getLocalisedString = { resId -> stringResource(resId) },
            onConsented = { },
        )
    }
}
