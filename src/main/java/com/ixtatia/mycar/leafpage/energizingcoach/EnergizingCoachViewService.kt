/*
 * Builds the energizing coach view state from string resources and a stored preference. It offers
 * the permission popup only until it has been closed once, and it removes the popup from a given
 * state.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class EnergizingCoachViewService(
    private val context: Context,
    private val appPreferences: AppPreferences
) {

    fun getViewViewState(dialogCloseEvent: (isNavigationRequired: Boolean) -> Unit): EnergizingCoachViewState {
        val headerTitle =
            context.getString(R.string.mystar_leafpage_energizing_coach_header_title)
        val headerDescription =
            context.getString(R.string.mystar_leafpage_energizing_coach_header_description)
        val permissionPopUp = getPermissionPopup(dialogCloseEvent)

        return EnergizingCoachViewState(headerTitle, headerDescription, permissionPopUp)
    }

    /**
     * A null state stays null; otherwise only the popup is cleared.
     */
    fun closePermissionPopup(viewState: EnergizingCoachViewState?): EnergizingCoachViewState? {
        return viewState?.copy(permissionPopUp = null)
    }

    private fun getPermissionPopup(dialogCloseEvent: (isNavigationRequired: Boolean) -> Unit): PermissionPopUp? {
        // The wrapped callback forwards the flag first and then records the popup as shown, so
        // later view states get no popup.
        return if (!appPreferences.getEnergizingPermissionShowed()) {
            PermissionPopUp(
                dialogCloseEvent = {
                    dialogCloseEvent.invoke(it)
                    appPreferences.setEnergizingPermissionShowed()
                }
            )
        } else {
            null
        }
    }
}
