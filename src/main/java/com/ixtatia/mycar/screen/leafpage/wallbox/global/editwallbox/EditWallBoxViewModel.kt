/*
 * Extends the add-wallbox view model with saving edits to an existing wallbox. saveChanges first
 * sets a loading state. It then sends the repository a copy of the wallbox with the current name
 * and price, inside viewModelScope. An error result becomes an error view state. A successful
 * result is published through dismissEvent, which the dialog observes. The view state, name, price
 * and currency all come from the base class.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.editwallbox

import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxViewState
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxRemoteOperationError
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import java.util.Locale

class EditWallBoxViewModel(
    val wallBox: MyWallBox,
    viewMapper: AddWallBoxViewMapper,
    myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider,
    userCurrencyProvider: UserCurrencyProvider,
    featureVisibilityChecker: FeatureVisibilityChecker
) : AddWallBoxViewModel(
    viewMapper,
    myWallBoxesRepository,
    myCarProvider,
    userCurrencyProvider,
    featureVisibilityChecker
) {

    val dismissEvent = MutableLiveEvent<MyWallBox>()

    fun saveChanges() {
        // The currency symbol for the default locale is shown in the loading state while the
        // update runs.
        val currencyUnit = currency.getSymbol(Locale.getDefault())
        mutableViewState.value = AddWallBoxViewState.Loading(currencyUnit)
        viewModelScope.launch {
            // The copy keeps every other field of the original wallbox. A null price makes
            // priceInfo null in the copy. Otherwise updateOrCreate is called on the existing
            // priceInfo with the new price.
            val result = myWallBoxesRepository.updateWallBox(
                wallBox.copy(
                    name = wallBoxName.value,
                    priceInfo = price.value?.let { with(MyWallBox) { wallBox.priceInfo.updateOrCreate(it) } }
                )
            )

            // The error state carries the exception as a MyWallBoxRemoteOperationError. On
            // success, the wallbox returned by the repository is what the dialog receives.
            when (result) {
                is MBResult.Error -> mutableViewState.value =
                    AddWallBoxViewState.Error(
                        result.exception as MyWallBoxRemoteOperationError,
                        currency.getSymbol(Locale.getDefault())
                    )
                is MBResult.Success -> dismissEvent.sendEvent(result.data)
            }
        }
    }
}
