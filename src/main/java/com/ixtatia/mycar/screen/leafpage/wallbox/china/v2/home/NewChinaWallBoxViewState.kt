/*
 * Holds what the China wallbox home page renders, with the page reading most constructor fields
 * under second names declared in the body. Three fields are var: clientId and the one-shot
 * currentOpt and presetEnabled, which can be changed in place through optSuccessMsgType and
 * presetSwitchState instead of by copy.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home

import android.graphics.drawable.Drawable
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleItemData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxGuideType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxHomePresetSwitchState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallboxHomeOptSuccessMsgType
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

/**
 * The China wallbox home page. The one-shot fields (the preset switch change, the success message
 * and the guide) are cleared by the page once shown.
 */
data class NewChinaWallBoxViewState(
    val settingsControlConfig: AdditionalControlConfig? = null,
    val wallBoxData: ChinaWallBoxBundleItemData? = null,
    var clientId: String? = null,
    val getWallBoxBundleList: Boolean = false,
    val isLoading: Boolean = true,
    val isChargingActive: Boolean = false,
    val qrGuide: ChinaWallBoxGuideType = ChinaWallBoxGuideType.NONE,
    var currentOpt: ChinaWallboxHomeOptSuccessMsgType = ChinaWallboxHomeOptSuccessMsgType.NONE,
    var presetEnabled: ChinaWallBoxHomePresetSwitchState = ChinaWallBoxHomePresetSwitchState.NONE,
    val plugAndChargeEnable: Boolean = false,
    val wallBoxIcon: Int? = null,
    val leadingIcon: Drawable? = null,
    val sessionList: String? = null,
    val openInfoDialog: InfoDialogConfig? = null,
    val chargingInfoDialog: InfoDialogConfig? = null
) {
    /**
     * Read-only aliases; each getter reads its field anew, so copy() carries them along with the
     * fields.
     */
    val loadingShow: Boolean get() = isLoading
    val guideType: ChinaWallBoxGuideType get() = qrGuide
    val presetInfoText: String? get() = sessionList
    val plugAndChargeEnabled: Boolean get() = plugAndChargeEnable
    val wallBoxIndicatorDrawable: Int? get() = wallBoxIcon
    val buttonInfoDrawable: Drawable? get() = leadingIcon

    /**
     * Writes through to currentOpt on this instance only: copies made earlier keep the old value,
     * and since currentOpt is a constructor field the change also alters equals and hashCode.
     */
    var optSuccessMsgType: ChinaWallboxHomeOptSuccessMsgType
        get() = currentOpt
        set(value) {
            currentOpt = value
        }

    /**
     * Same write-through as optSuccessMsgType, for presetEnabled.
     */
    var presetSwitchState: ChinaWallBoxHomePresetSwitchState
        get() = presetEnabled
        set(value) {
            presetEnabled = value
        }

    /**
     * Accessors for the two dialog configs, null when none was set.
     */
    fun getErrorInfoDialogConfig(): InfoDialogConfig? = openInfoDialog

    fun getStopChargingInfoDialogConfig(): InfoDialogConfig? = chargingInfoDialog

    fun isWallBoxChargingActive(): Boolean = isChargingActive
}
