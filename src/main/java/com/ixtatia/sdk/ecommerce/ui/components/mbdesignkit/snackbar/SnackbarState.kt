package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar

import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState

/**
 * The class [SnackbarState] contains the states for the snackbar [MBSnackBarHostState] and the snackbar's properties [DesignKitSnackBarProperties].
 */
class SnackbarState(
    var snackbarHostState: MBSnackBarHostState = MBSnackBarHostState(),
    var snackbarProperties: DesignKitSnackBarProperties = DesignKitSnackBarProperties()
) {

    /**
     * Function [showSnackbar] is used to show the snackbar with the given properties.
     * @param properties Custom properties of the snackbar to display
     */
    suspend fun showSnackbar(properties: DesignKitSnackBarProperties) {
        // Stored before showing so the no-argument overload and the action click read these
        // properties. A later call replaces them.
        snackbarProperties = properties
        showSnackbar()
    }

    /**
     * Function [showSnackbar] is used to show the snackbar.
     */
    suspend fun showSnackbar() {
        // The action lambda reads snackbarProperties when clicked, not when shown, then dismisses
        // the snackbar.
        snackbarHostState.showSnackbar(
            headerText = snackbarProperties.headerText,
            bodyText = snackbarProperties.bodyText,
            icon = (snackbarProperties.iconRes)?.let {
                // A null iconRes shows no icon. Omitting it keeps the red error icon default.
                MBIconDefaults.iconResource(
                    id = it,
                    tint = snackbarProperties.iconTint
                )
            },
            actionText = snackbarProperties.actionText,
            onActionClick = {
                snackbarProperties.onActionClick()
                snackbarHostState.dismiss()
            },

            actionOnNewLine = snackbarProperties.actionOnNewLine,
            snackbarPosition = snackbarProperties.snackBarPosition,
            snackbarDuration = snackbarProperties.snackBarDuration
        )
        // Runs only after the host state's showSnackbar call returns.
        snackbarProperties.onShow()
    }

}
