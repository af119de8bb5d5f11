package com.ixtatia.mycar.screen.main.snackbar

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.core.ui.contract.snackbar.GetSnackBarInteractor
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Merges the snack bar flows of all given interactors into one flow.
 */
class GlobalGetSnackBarInteractor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val flowFactory: () -> MutableSharedFlow<SnackBarInfo> = { MutableSharedFlow() },
    private val snackBarInteractors: List<GetSnackBarInteractor>,
) : GetSnackBarInteractor {

    override fun getFlow(coroutineScope: CoroutineScope): Flow<SnackBarInfo> {
        // A new flow for each call. A default MutableSharedFlow has no replay and no buffer: items
        // emitted before anyone collects are dropped, and emit waits for current collectors.
        val flow = flowFactory()

        snackBarInteractors.forEach { getSnackBarInteractor ->

            getSnackBarInteractor
                .getFlow(coroutineScope)
                .onEach { snackBarInfo ->
                    // The merged flow carries only snack bars to show; a null from an interactor is skipped.
                    snackBarInfo?.let { flow.emit(it) }
                }
                .launchIn(coroutineScope + dispatcher)
        }

        return flow
    }

    override fun onSnackBarClicked(snackBarActionId: String, payload: Bundle?, activity: FragmentActivity) {
        // Every click goes to all interactors, whichever one produced the snack bar.
        snackBarInteractors.forEach {
            it.onSnackBarClicked(snackBarActionId, payload, activity)
        }
    }
}
