/*
 * Describes popups using only Android resource IDs. Because the class is sealed, a when over
 * PopupState can cover every case.
 */
package com.ixtatia.ris.enterprise.shared.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class PopupState {
    /**
     * The only variant. The icon is a drawable ID, and the title, message and button text are
     * string IDs.
     */
    data class ShowConnectivityAlert(
        @DrawableRes val iconResourceId: Int,
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val positiveButtonText: Int,
    ) : PopupState()
}
