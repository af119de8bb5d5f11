package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class RoutinesStatusWorker(
    private val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    private val routinesRepo: RoutinesRemoteDataSourceInt by inject()

    private var device: String? = ""

    companion object {
        const val DEVICE_ID = "deviceId"
    }

    override suspend fun doWork(): Result {
        device = inputData.getString(DEVICE_ID)
        val deviceStatusResult = device?.let { routinesRepo.getUserDeviceStatus(it) }

        when (deviceStatusResult) {
            is MBResult.Success -> {
                // Only an "OK" status ends polling.
                if (deviceStatusResult.data.status == "OK") {
                    return Result.success()
                } else {
                    scheduleNext()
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
        // Reached only when the status is not "OK": a follow-up request is already enqueued, and
        // this run is retried as well.
        return Result.retry()
    }

    /**
     * Schedules next retry of getting device status after some delay
     *
     */
    private fun scheduleNext() {
        val workRequestBuilder = OneTimeWorkRequest.Builder(RoutinesStatusWorker::class.java)
            .setInitialDelay(15, TimeUnit.SECONDS)

        // Passes the same device id on so the next run polls the same device.
        workRequestBuilder.setInputData(
            Data.Builder().put(DEVICE_ID, device).build()
        )

        WorkManager
            .getInstance(context)
            .enqueue((workRequestBuilder).build())
    }

    /**
     * Logs an error from fetching the device status and cancels all work
     *
     * @param throwable failure of the getUserDeviceStatus call
     */
    private fun handleErrorDeviceStatus(throwable: Throwable) {
        MBLoggerKit.e("Error getting kms onboarding status: ${throwable.message} ")
        // Cancels all work in this WorkManager instance, not only this worker's requests.
        WorkManager.getInstance(context).cancelAllWork()
    }
}
