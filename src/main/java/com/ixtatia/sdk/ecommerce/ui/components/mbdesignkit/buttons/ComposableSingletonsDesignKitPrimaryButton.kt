/*
 * Holds fixed composable lambdas that each call DesignKitPrimaryButton with a different mix of
 * text, icon, spinner, enabled and width arguments and a no-op click handler, so one button
 * variant can be rendered without building its arguments.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

// Sample configurations of DesignKitPrimaryButton
object ComposableSingletonsDesignKitPrimaryButton {

    /**
     * Only text and onClick are passed, so every other parameter keeps the default that
     * DesignKitPrimaryButton declares.
     */
    internal val primaryButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Primary button",
            onClick = {}
        )
    }

    internal val iconOnlyButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            iconRes = R.drawable.basic_sdk_iconset_checkmark_filled,
            onClick = {}
        )
    }

    internal val textWithIconButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Buy",
            iconRes = R.drawable.basic_sdk_iconset_checkmark_filled,
            onClick = {}
        )
    }

    /**
     * Pairs showSpinner with fullWidth and leaves enabled at its default.
     */
    internal val loadingButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Buy",
            showSpinner = true,
            fullWidth = true,
            onClick = {}
        )
    }

    /**
     * The disabled variants mirror the ones above with enabled set to false, though this one uses
     * the text Buy.
     */
    internal val disabledButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Buy",
            enabled = false,
            onClick = {}
        )
    }

    internal val disabledIconOnlyButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            iconRes = R.drawable.basic_sdk_iconset_checkmark_filled,
            enabled = false,
            onClick = {}
        )
    }

    internal val disabledTextWithIconButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Buy",
            iconRes = R.drawable.basic_sdk_iconset_checkmark_filled,
            enabled = false,
            onClick = {}
        )
    }

    /**
     * Combines spinner, disabled and full width, with no icon.
     */
    internal val disabledLoadingButton: @Composable () -> Unit = {
        DesignKitPrimaryButton(
            text = "Buy",
            showSpinner = true,
            enabled = false,
            fullWidth = true,
            onClick = {}
        )
    }
}
