package com.drasazo.android.controllers.assetlist.modal

import com.drasazo.android.controllers.assetlist.router.AssetListFlowState
import com.drasazo.android.controllers.assetlist.router.AssetListStatus
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.CoroutineScope

/** A list screen taking over the flow's state starts it again at the list. */
internal fun ViewStateController<AssetListFlowState>.initAssetListStateController(scope: CoroutineScope) {
    setState(state.value.copy(status = AssetListStatus.Init))
}
