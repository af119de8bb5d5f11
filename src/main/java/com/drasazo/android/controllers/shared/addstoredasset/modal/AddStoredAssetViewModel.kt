package com.drasazo.android.controllers.shared.addstoredasset.modal

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetViewState
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.flow.StateFlow

/** The add-payment-method screen's side of the state it shares with its router. */
internal class AddStoredAssetViewModel(
    private val stateController: ViewStateController<AddStoredAssetViewState>,
) : ViewModel() {

    val viewState: StateFlow<AddStoredAssetViewState> = stateController.state

    /** The router starts the add flow of [type]. */
    fun selectType(type: StoredAssetTypeWithConfigurationParams) {
        stateController.setState(stateController.state.value.copy(selectedType = type))
    }

    fun dialogErrorShown() {
        stateController.setState(stateController.state.value.copy(shouldShowDialogError = false))
    }
}
