/*
 * Shows each emitted snack bar on the fragment's activity and sends taps, with their id and
 * bundle, to the view model.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SnackBarUpdateCollector(private val fragment: HomeFragment) : FlowCollector<SnackBarInfo> {

    override suspend fun emit(value: SnackBarInfo) {
        // requireActivity throws if the fragment is detached when a value arrives.
        fragment.snackBarDisplayer.display(fragment.requireActivity(), value) { id, bundle ->
            fragment.viewModel.onSnackBarClicked(id, bundle, fragment.requireActivity())
        }
    }
}
