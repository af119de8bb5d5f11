package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes

/**
 * State for the action button
 */
sealed class MyWallBoxActionButtonState {
    /**
     * hide button
     */
    data object Hide: MyWallBoxActionButtonState()

    /**
     * show start button
     */
    data object Start: MyWallBoxActionButtonState()

    /**
     * show stop button
     */
    data object Stop: MyWallBoxActionButtonState()

    /**
     * show pending state
     */
    data object Pending: MyWallBoxActionButtonState()

    /**
     * show a loading
     */
    data object Loading: MyWallBoxActionButtonState()

    /**
     * show a text and icon in the action button area
     */
    class Info(val infoTextRes: Int, val infoIconRes: Int): MyWallBoxActionButtonState()
}
