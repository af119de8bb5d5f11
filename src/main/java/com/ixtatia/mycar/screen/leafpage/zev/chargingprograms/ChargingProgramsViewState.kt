/*
 * Holds the charging programs page as an immutable data class: the constructor takes short names,
 * and the getters below expose the same values under longer names. Each getter returns its field
 * as it is, with no copy or mapping. The programs are one MutableLiveData each, so a program's
 * setting can change without a new state, while changing the rows or pickers needs a new copy of
 * the state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig

/**
 * The charging programs page: the programs (DEFAULT, HOME, WORK), the rows of the selected one
 * (null hides a row) and the max and min SoC pickers.
 */
data class ChargingProgramsViewState(
    val chargingPrograms: List<MutableLiveData<ChargeProgramSetting>>,
    val maxSoc: AdditionalControlConfig? = null,
    val locationBased: AdditionalControlConfig? = null,
    val autoUnlock: AdditionalControlConfig? = null,
    val eco: AdditionalControlConfig? = null,
    val bidi: AdditionalControlConfig? = null,
    val minSoc: AdditionalControlConfig? = null,
    val maxSocPickerConfig: PickerDialogConfig,
    val minSocPickerConfig: PickerDialogConfig,
    val shouldShowInfo: Boolean = false
) {
    /**
     * Returns the same list instance, so a value posted to one of its LiveData is seen through
     * both names.
     */
    val chargeProgramSettings: List<MutableLiveData<ChargeProgramSetting>> get() = chargingPrograms
    /**
     * These six row getters pass nulls through unchanged.
     */
    val additionalControlMaxSocConfig: AdditionalControlConfig? get() = maxSoc
    val additionalControlLocationBasedConfig: AdditionalControlConfig? get() = locationBased
    val additionalControlAutoUnlockConfig: AdditionalControlConfig? get() = autoUnlock
    val additionalControlEcoChargingConfig: AdditionalControlConfig? get() = eco
    val additionalControlBidirectionalConfig: AdditionalControlConfig? get() = bidi
    val additionalControlMinSocConfig: AdditionalControlConfig? get() = minSoc
    /**
     * The picker getters are non-null because both picker configs must be given to the
     * constructor.
     */
    val maxSocPickerDialogConfig: PickerDialogConfig get() = maxSocPickerConfig
    val minSocPickerDialogConfig: PickerDialogConfig get() = minSocPickerConfig
    /**
     * False unless the state is built with shouldShowInfo set.
     */
    val showLegalInfo: Boolean get() = shouldShowInfo
}
