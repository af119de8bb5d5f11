/*
 * Enqueues a one-time UploadHealthDataApiCallWorker under a fixed unique work name when
 * HealthDataServiceVisibility allows energizing data upload, and only logs a message otherwise.
 */
package com.ixtatia.mycar.energizingcoach.receiver

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixtatia.mycar.energizingcoach.HealthDataServiceVisibility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal class UploadHealthWorkerStarter(
    private val workManager: WorkManager,
    private val visibility: HealthDataServiceVisibility
) {
    fun startImmediateWorker() {
        if (visibility.canUploadEnergizingData()) {
            val uploadDataWorker = OneTimeWorkRequest.Builder(
                UploadHealthDataApiCallWorker::class.java
            ).addTag(TAG).build()

            // With KEEP, a new request is dropped while earlier work under this name is still
            // pending or running, so several quick head unit connects give at most one queued
            // upload.
            workManager.enqueueUniqueWork(
                WORK_NAME_UPLOAD_HEALTH_DATA_IMMEDIATE,
                ExistingWorkPolicy.KEEP,
                uploadDataWorker
            )
            MyStarLogger.d("Starting immediate worker for uploaded health data", "HealthDataServiceManager")
        } else {
            MyStarLogger.d(
                "Health data services or toggle not" +
                    " active we can not start immediate worker for uploading health data",
                "HealthDataServiceManager"
            )
        }
    }
    companion object {
        const val WORK_NAME_UPLOAD_HEALTH_DATA_IMMEDIATE =
            "UploadHealthDataWorkerTaskNameImmediate"
        /**
         * Added to each request, so the upload work can also be queried or cancelled by tag.
         */
        const val TAG = "upload_health_data"
    }
}
