/*
 * Runs the repository upload as a WorkManager coroutine job, with EnergizingRepository resolved
 * lazily through Koin on first access.
 */
package com.ixtatia.mycar.energizingcoach.receiver

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtatia.mycar.energizingcoach.EnergizingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Worker Class to trigger async Api calls
 */
internal class UploadHealthDataApiCallWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val energizingRepository: EnergizingRepository by inject()
    override suspend fun doWork(): Result {
        energizingRepository.uploadData()
        // Success is reported whenever uploadData returns normally, whatever it actually uploaded.
        return Result.success()
    }
}
