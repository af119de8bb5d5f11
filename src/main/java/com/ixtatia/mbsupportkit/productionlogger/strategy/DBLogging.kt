package com.ixtatia.mbsupportkit.productionlogger.strategy

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.productionlogger.DatabaseUtil
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DBLogging : ProductionLogStrategy {
    data class LogConfig(val priority: Priority)

    /**
     * Implementation of log function for saving log in database
     *
     */
    override fun log(
        priority: Priority,
        tag: String,
        message: String,
        productionLogMessage: ProductionLogMessage,
        eventId: String
    ) {
        try {
            // Each call starts its own coroutine, so steps run in order within one call but not
            // across calls. Failures inside it are caught and logged within the coroutine.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    deleteLogsOlderThan3Days()
                    // Inserting before the size check means the new row counts toward the limit.
                    insertLog(productionLogMessage)
                    checkFileSize()
                } catch (e: Exception) {
                    MBLoggerKit.e(e.message.toString())
                }
            }

        } catch (e: Exception) {
            MBLoggerKit.e(e.message.toString())
        }
    }


    /**
     * Deletes the oldest records until the database file is no larger than 50MB.
     */
    private suspend fun checkFileSize() {
        try {
            // Each pass removes one record and vacuums so the file size reflects the deletion
            // before it is measured again.
            while (true) {
                val roomDatabaseSize = DatabaseUtil.getRoomDatabaseSize()

                // The limit is 52,428,800 bytes (50 × 1024 × 1024).
                if (roomDatabaseSize > 50 * 1024 * 1024) {
                    MBLoggerKit.d("BEFORE: Total count >>>>>>>>>>>>>>>>>> " + MBSupportKit.dbServiceProvider()?.getTotalCount())

                    // Perform necessary actions when the limit is reached
                    setFileSize()
                    // Perform VACUUM operation
                    DatabaseUtil.vacuumDatabase()
                    MBLoggerKit.d("AFTER: Total count >>>>>>>>>>>>>>>>>> " + MBSupportKit.dbServiceProvider()?.getTotalCount())
                    MBLoggerKit.d("DB Size after deletion " + DatabaseUtil.getRoomDatabaseSize())

                } else {
                    // Break the loop once the file size is not more than 50MB
                    break
                }
            }

        } catch (exception: Exception) {
            // A failure ends trimming for this call; the file may still exceed the limit.
            MBLoggerKit.e(
                "Error while checking database file size",
                exception.message
            )
        }
    }

    private suspend fun setFileSize() {
        MBSupportKit.dbServiceProvider()?.deleteFirstRecord()
    }

    private suspend fun deleteLogsOlderThan3Days() {
        MBSupportKit.dbServiceProvider()?.deleteRecordsOlderThanThreeDays()
    }

    /**
     * save log in the database
     */
    private suspend fun insertLog(productionLogMessage: ProductionLogMessage) {
        MBSupportKit.dbServiceProvider()?.insertLog(productionLogMessage)
    }

    private suspend fun insertList(productionLogMessage: ProductionLogMessage) {
        MBSupportKit.dbServiceProvider()?.insertLog(productionLogMessage)
    }
}
