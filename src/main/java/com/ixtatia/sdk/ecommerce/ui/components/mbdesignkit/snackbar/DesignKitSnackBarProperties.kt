package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.R
import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition

/**
 * Data class [DesignKitSnackBarProperties] holds snackbar related  properties.
 */
data class DesignKitSnackBarProperties(

    /**
     * property [headerText] property which holds a header text for snack bar.
     */
    val headerText: String? = null,

    /**
     * property [bodyText] holds a body text for snack bar.
     */
    val bodyText: String = "",

    /**
     * property [iconRes] property which holds reference to the snack bar's icon.
     */
    val iconRes: Int? = R.drawable.ic_error_vector_red,

    /**
     * property [iconTint] property which holds reference to the snack bar's icon's tint color.
     */
    val iconTint: Color = Color.Unspecified,

    /**
     * property [actionText] property which holds action text for snack bar.
     */
    val actionText: String? = null,

    /**
     * property [onActionClick] property which holds callbacks for when actions is clicked.
     */
    val onActionClick: () -> Unit = {},

    /**
     * property [actionOnNewLine] boolean property which handles buttons displayed on new line or not.
     */
    val actionOnNewLine: Boolean = false,

    /**
     * property [snackBarPosition] Type: [SnackBarPosition] which sets position of the snackBar.
     */
    val snackBarPosition: SnackBarPosition = SnackBarPosition.BOTTOM,

    /**
     * property [snackBarDuration] Duration time of the given snackbar
     */
    val snackBarDuration: SnackbarDuration = SnackbarDuration.Short,

    /**
     * This callback is triggered when the snackbar is shown.
     */
    var onShow: () -> Unit = {},
)
