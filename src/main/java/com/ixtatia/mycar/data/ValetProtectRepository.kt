/*
 * Keeps a vehicle's valet protect item in step between a remote source and local storage, and
 * exposes it both as LiveData from the local source and as a StateFlow. Every remote call runs on
 * Dispatchers.IO. A fetch made while the widget is visible, and a successful create or delete, all
 * go through saveValetProtectItem, which writes locally and then publishes the same value to the
 * flow. The flow starts at null and changes only through those saves, so it can differ from what
 * the local source holds until one runs. The privacy popup calls pass straight to the local
 * source.
 */
package com.ixtatia.mycar.data

import androidx.lifecycle.LiveData
import com.ixtatia.mycar.data.local.ValetProtectLocalDataSource
import com.ixtatia.mycar.data.remote.ValetProtectRemoteDataSource
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValetProtectRepository(
    private val localDataSource: ValetProtectLocalDataSource,
    private val remoteDataSource: ValetProtectRemoteDataSource,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    val valetProtectItemLiveData: LiveData<ValetProtectItem?> =
        localDataSource.valetProtectItemLiveData

    /**
     * Starts at null and is not seeded from local storage; as a StateFlow it drops a value equal
     * to the current one.
     */
    private val _valetProtectItemFlow = MutableStateFlow<ValetProtectItem?>(null)
    val valetProtectItemFlow: Flow<ValetProtectItem?> = _valetProtectItemFlow

    fun getValetProtectItem(vin: String): ValetProtectItem? {
        return localDataSource.getValetProtectItem(vin)
    }

    suspend fun fetchValetProtectItem(vin: String): LiveData<ValetProtectItem?> {
        return withContext(Dispatchers.IO) {
            // While the widget is hidden, no remote call is made and the stored item is left as it
            // is.
            if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.VALET_PROTECT)) {
                return@withContext valetProtectItemLiveData
            }

            // An error saves null, so after a failed fetch the local source is given null rather
            // than keeping the old item.
            when (val result = remoteDataSource.fetchValetProtectItem(vin)) {
                is MBResult.Success -> saveValetProtectItem(vin, result.data)
                is MBResult.Error -> saveValetProtectItem(vin, null)
            }

            // The same LiveData object is returned in every case, so callers observe it rather
            // than receive the fetched value.
            return@withContext valetProtectItemLiveData
        }
    }

    suspend fun deleteValetProtectItem(finOrVin: String): MBResult<Unit> {
        return withContext(Dispatchers.IO) {
            // Local data is cleared only on success; an error is returned with the stored item
            // untouched.
            when (val result = remoteDataSource.deleteValetProtectItem(finOrVin)) {
                is MBResult.Success -> {
                    saveValetProtectItem(finOrVin, null)
                    result
                }
                is MBResult.Error -> {
                    result
                }
            }
        }
    }

    suspend fun createValetProtectItem(
        valetProtectItem: ValetProtectItem,
        finOrVin: String
    ): MBResult<ValetProtectItem> {
        return withContext(Dispatchers.IO) {
            when (val result =
                remoteDataSource.createValetProtectItem(valetProtectItem, finOrVin)) {
                is MBResult.Success -> {
                    // Saves the item the server returned, not the one passed in.
                    saveValetProtectItem(finOrVin, result.data)
                    result
                }
                is MBResult.Error -> {
                    result
                }
            }
        }
    }

    // Persists locally and publishes the new value to flow collectors.
    private fun saveValetProtectItem(vin: String, valetProtectItem: ValetProtectItem?) {
        localDataSource.saveValetProtectItem(vin, valetProtectItem)
        // The emit runs later on coroutineScope, so collectors may see it after this method
        // returns, while the local write has already happened.
        coroutineScope.launch {
            _valetProtectItemFlow.emit(valetProtectItem)
        }
    }

    fun shouldShowPrivacyPopup(): Boolean {
        return localDataSource.shouldShowPrivacyPopup()
    }

    fun setShowPrivacyPopup(showPrivacyPopup: Boolean) {
        localDataSource.setShowPrivacyPopup(showPrivacyPopup)
    }
}
