package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * Base view model for dialogs shown by [BaseNoStatusBarDialog] that exposes a loading state
 * and resolves no blocking state.
 *
 * @see [BaseNoStatusBarDialog]
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment. There is not a direct replacement  for this class, but the functionality can be achieved by a concrete view model explicitly declaring its dependencies and using them",
    replaceWith = ReplaceWith(""),
    level = DeprecationLevel.WARNING
)
/**
 * isLoading starts as true, so the loading indicator shows from the first observation until a
 * subclass sets it to false.
 */
abstract class BaseNbsDialogViewModel(
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Emits the loading state, observed by [BaseNoStatusBarDialog].
     */
    val isLoading = MutableLiveData<Boolean>(true)

    /**
     * With no blocking state, onVehicleStatusUpdate never sets the status line, and the
     * shouldBlock and ignition overrides have no effect.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
