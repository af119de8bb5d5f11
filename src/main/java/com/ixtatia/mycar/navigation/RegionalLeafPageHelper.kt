package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment

/**
 * An interface with additional methods the common leaf page router needs to navigate to provide
 * possibility to navigate to the regional leaf pages.
 */
interface RegionalLeafPageHelper {
    /**
     * Retrieves the additional regional camera detail dialog to be displayed.
     *
     * @return The [BaseDialogFragment] to be displayed in case the commands are not supported by any region or the currently selected region.
     */
    fun getRegionalCameraDialog(): BaseDialogFragment<*>?

    /**
     * Retrieves the additional regional charging settings detail dialog to be displayed.
     *
     * @return The [LeafPageDialogFragment] to be displayed in case the commands are not supported by a region or the currently selected region.
     */
    fun getRegionalChargingSettingDialog(): LeafPageDialogFragment?

    /**
     * Retrieves the additional regional alerts center detail dialog to be displayed.
     *
     * @param homeItem the home item the dialog is requested for.
     * @return The [LeafPageDialogFragment] to be displayed in case the commands are not supported by any region or the currently selected region.
     */

    fun getRegionalAlertsCenterDialog(homeItem: BaseHomeItem): LeafPageDialogFragment?

    /**
     * Retrieves the additional regional speech command detail dialog to be displayed.
     *
     * @return The [BaseDialogFragment] to be displayed in case the commands are not supported by any region or the currently selected region.
     */
    fun getRegionalSpeechCommandDialog(): BaseDialogFragment<*>?

}
