/*
 * A regional leaf page helper in which every method returns null. A router that asks it for the
 * regional camera, charging settings, alerts center or speech command dialog gets no dialog from
 * it.
 */
package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment

class GlobalRegionalLeafPageHelper : RegionalLeafPageHelper {
    override fun getRegionalCameraDialog(): BaseDialogFragment<*>? {
        return null
    }

    override fun getRegionalChargingSettingDialog(): LeafPageDialogFragment? {
        return null
    }

    /**
     * The home item is ignored, so the result is null for any item passed.
     */
    override fun getRegionalAlertsCenterDialog(homeItem: BaseHomeItem): LeafPageDialogFragment? {
        return null
    }

    override fun getRegionalSpeechCommandDialog(): BaseDialogFragment<*>? {
        return null
    }
}
