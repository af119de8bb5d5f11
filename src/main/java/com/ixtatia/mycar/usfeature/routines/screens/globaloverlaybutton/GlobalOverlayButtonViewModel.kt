/*
 * Runs the delete-all-devices request for the overlay button and reports the outcome as a text
 * message on a shared flow, which the view turns into toasts. Whether the button shows is read
 * from a feature flag on every call and not cached. Each call to deleteAllDevices launches its own
 * coroutine in the view model scope, so quick repeated calls can run at the same time.
 */
package com.ixtatia.mycar.usfeature.routines.screens.globaloverlaybutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GlobalOverlayButtonViewModel(
  private val routinesRepo: RoutinesRemoteDataSourceInt,
  private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel() {
    /**
     * With no replay buffer, a message emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _showToast: MutableSharedFlow<String> = MutableSharedFlow()
    val showToast: SharedFlow<String> = _showToast

    /**
     * The view calls this twice on each recomposition, once for alpha and once for enabled.
     */
    fun shouldShowButton(): Boolean =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-myai-reset-devices")


    fun deleteAllDevices() {
        viewModelScope.launch {
            when (val result = routinesRepo.deleteAllDevices()) {
                is MBResult.Error -> {
                    // An empty response still means the devices were deleted
                    val errorMessage = result.exception.message
                    // A null message counts as failure, because the safe call gives null and null
                    // == true is false.
                    if (errorMessage?.contains(EMPTY_RESPONSE) == true) {
                        _showToast.emit(ALL_DEVICES_DELETED)
                        MyStarLogger.d("$DELETE_FUN $SUCCESS ${result.error}")
                    } else {
                        _showToast.emit(ERROR_DELETING_DEVICES)
                        MyStarLogger.d("$DELETE_FUN $ERROR ${result.error}")
                    }
                }

                is MBResult.Success -> {
                    _showToast.emit(ALL_DEVICES_DELETED)
                    MyStarLogger.d("$DELETE_FUN $SUCCESS ${result.data}")
                }
            }
        }
    }

    companion object {
        private const val DELETE_FUN = "deleteAllDevices"
        private const val EMPTY_RESPONSE = "Response was empty"
        private const val ALL_DEVICES_DELETED = "All devices deleted"
        private const val ERROR_DELETING_DEVICES = "Error deleting devices"
        private const val SUCCESS = "Success"
        private const val ERROR = "Error"
    }

}
