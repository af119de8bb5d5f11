package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.items.MyWallBoxItem

/**
 * The states for the MyWallBox screen.
 */
sealed class MyWallBoxViewState private constructor(
    val settingsControlConfig: AdditionalControlConfig?,
    val transactionsControlConfig: AdditionalControlConfig?,
    val chargeStatusControlConfig: AdditionalControlConfig?
) {
    /**
     * The selected wall box is being deleted/unregistered.
     */
    class DeletingSelectedWallBox(
        settingsControlConfig:AdditionalControlConfig?,
        transactionsControlConfig:AdditionalControlConfig?,
        chargeStatusControlConfig: AdditionalControlConfig?
    ):MyWallBoxViewState(settingsControlConfig, transactionsControlConfig,chargeStatusControlConfig)
    /**
     * Wall boxes are loading.
     */
    class Loading(
        settingsControlConfig:AdditionalControlConfig?,
        transactionsControlConfig:AdditionalControlConfig?,
        chargeStatusControlConfig: AdditionalControlConfig?
    ):MyWallBoxViewState(settingsControlConfig, transactionsControlConfig,chargeStatusControlConfig)
    /**
     * There are wall boxes in the list to be shown.
     * [wallBoxes] is the list of wall boxes.
     */
    class ShowWallBoxes(
        val wallBoxes: List<MyWallBoxItem>,
        settingsControlConfig:AdditionalControlConfig?,
        transactionsControlConfig:AdditionalControlConfig?,
        chargeStatusControlConfig: AdditionalControlConfig?
    ): MyWallBoxViewState(settingsControlConfig, transactionsControlConfig,chargeStatusControlConfig)
    /**
     * There are no wall boxes in the list.
     */
    class NoWallBoxes(
        settingsControlConfig:AdditionalControlConfig? = null,
        transactionsControlConfig:AdditionalControlConfig? = null,
        chargeStatusControlConfig: AdditionalControlConfig? = null
    ): MyWallBoxViewState(settingsControlConfig, transactionsControlConfig,chargeStatusControlConfig)

    /**
     * [error] occurred during loading wall boxes from the list.
     */
    class Error(
        val error: Throwable,
        settingsControlConfig:AdditionalControlConfig?,
        transactionsControlConfig:AdditionalControlConfig?,
        chargeStatusControlConfig: AdditionalControlConfig?
    ): MyWallBoxViewState(settingsControlConfig, transactionsControlConfig,chargeStatusControlConfig)
}
