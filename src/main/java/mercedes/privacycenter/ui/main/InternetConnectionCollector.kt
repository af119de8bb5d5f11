package mercedes.privacycenter.ui.main

import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import kotlinx.coroutines.flow.FlowCollector
import mercedes.privacycenter.R
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.interactor.repositories.ConnectionStateProvider
import mercedes.privacycenter.viewmodels.ViewModelState
import org.koin.core.component.get

/** Tells the user when the main data failed to load because the device is offline. */
internal class InternetConnectionCollector(
    private val fragment: MainFragment,
) : FlowCollector<ViewModelState<NetworkData<MainData>>> {
    override suspend fun emit(value: ViewModelState<NetworkData<MainData>>) {
        if (value is ViewModelState.Error && !fragment.get<ConnectionStateProvider>().isConnected()) {
            fragment.baseViewModel.snackbarHost.showSnackbar(
                bodyText = fragment.getString(R.string.no_internet_connection),
                snackbarPosition = SnackBarPosition.BOTTOM,
            )
        }
    }
}
