/*
 * Models the add-wallbox form states, each carrying the currency symbol shown with the price;
 * Error also carries the remote failure for the screen to present.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxRemoteOperationError

sealed class AddWallBoxViewState(val currencySymbol: String) {
    class NotReadyToConnect(currencySymbol: String): AddWallBoxViewState(currencySymbol)
    class ReadyToConnect(currencySymbol: String): AddWallBoxViewState(currencySymbol)
    class Loading(currencySymbol: String): AddWallBoxViewState(currencySymbol)
    class Error(val error: MyWallBoxRemoteOperationError, currencySymbol: String): AddWallBoxViewState(currencySymbol)
}
