/*
 * Maps a client failure to the error-screen description shown for it. The when branches are
 * checked in order and the first match wins. Every branch wires the caller's click handler as the
 * button action, and only the rate-limit branch fills in a countdown or link-out.
 */
@file:JvmName("ErrorUiDataKt")

package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.ui.platform.UriHandler

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.R

internal fun EcomClientFailure.toErrorUiData(
    onButtonClicked: () -> Unit,
    uriHandler: UriHandler,
): ErrorUiData =
    when {
        // Checked first, so a failure that is also offline or under maintenance still gets the
        // rate-limit screen.
        isRateLimitError() -> {
            ErrorUiData(
                icon = R.drawable.ic_error_vector,
                titleKey = "error_configuration_headline",
                descriptionKey = "error_rate_limit_text",
                buttonTextKey = "error_rate_limit_button",
                showButton = true,
                linkOutButton = true,
                rateLimitTimeLeft = this.rateLimitTimeLeft,
                buttonAction = onButtonClicked,
                linkoutAction = {
                    val redirectUrl = this.redirectUrl ?: ""
                    if (redirectUrl.isNotEmpty()) {
                        // A null redirect URL is turned into an empty string, so both null and
                        // empty skip opening anything.
                        uriHandler.openUri(redirectUrl)
                    }
                },
            )
        }
        // This is the only branch that sets showButton to false, though the action is still
        // supplied.
        isInMaintenanceMode() -> {
            ErrorUiData(
                icon = R.drawable.ic_error_maintenance,
                titleKey = "error_maintenance_headline",
                descriptionKey = "error_maintenance_text",
                buttonTextKey = "error_done_button",
                showButton = false,
                buttonAction = onButtonClicked,
            )
        }
        // An offline failure uses the refresh button text, since the handler can retry the
        // request.
        isOffline() -> {
            ErrorUiData(
                icon = R.drawable.ic_error_offline,
                titleKey = "error_offline_headline",
                descriptionKey = "error_offline_text",
                buttonTextKey = "error_refresh_button",
                showButton = true,
                buttonAction = onButtonClicked,
            )
        }
        // This branch matches the fallback below except for the button text, which is the done key
        // instead of the refresh key.
        this is EcomClientFailure.Navigation -> {
            ErrorUiData(
                icon = R.drawable.ic_error_vector,
                titleKey = "error_configuration_headline",
                descriptionKey = "error_configuration_text",
                buttonTextKey = "error_done_button",
                showButton = true,
                buttonAction = onButtonClicked,
            )
        }
        else -> {
            // Any failure that matches none of the earlier checks gets the generic configuration
            // error with the refresh button text.
            ErrorUiData(
                icon = R.drawable.ic_error_vector,
                titleKey = "error_configuration_headline",
                descriptionKey = "error_configuration_text",
                buttonTextKey = "error_refresh_button",
                showButton = true,
                buttonAction = onButtonClicked,
            )
        }
    }
