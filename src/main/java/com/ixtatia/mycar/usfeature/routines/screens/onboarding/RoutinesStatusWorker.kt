package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RoutinesStatusWorker(
    private val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    private val routinesRepo: RoutinesRemoteDataSourceInt by inject()

    companion object {
        const val DEVICE_ID = "deviceId"
    }

    override suspend fun doWork(): Result {
        val device = inputData.getString(DEVICE_ID)
        val deviceStatusResult = device?.let { routinesRepo.getUserDeviceStatus(it) }

        when (deviceStatusResult) {
            is MBResult.Success -> {
                // Only an "OK" status ends polling.
                if (deviceStatusResult.data.status == "OK") {
                    return Result.success()
                }
            }

            is MBResult.Error -> {
                handleErrorDeviceStatus(deviceStatusResult.exception)
                // Success stops WorkManager from retrying this run after the error.
                return Result.success()
            }

            // A missing device id skips the request and is retried.
            null -> return Result.retry()
        }
        // Reached only when the status is not "OK": this run is retried, so the request that the
        // view model observes succeeds only once the status is "OK".
        return Result.retry()
    }

    /**
     * Logs an error from fetching the device status and cancels this worker's work
     *
     * @param throwable failure of the getUserDeviceStatus call
     */
    private fun handleErrorDeviceStatus(throwable: Throwable) {
        MBLoggerKit.e("Error getting kms onboarding status: ${throwable.message} ")
        // Cancels only this worker's request, not other work in this WorkManager instance.
        WorkManager.getInstance(context).cancelWorkById(id)
    }
}
