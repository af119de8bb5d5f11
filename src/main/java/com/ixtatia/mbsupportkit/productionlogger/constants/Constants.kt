/*
 * Holds fixed settings for production logging: database name, UTC timestamp pattern, logged
 * priority, and age and size limits.
 */
package com.ixtatia.mbsupportkit.productionlogger.constants

import com.ixtatia.mbloggerkit.Priority

internal object Constants {
    const val DB_FILE_NAME = "productionlogsdb"
    const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val LOGGING_PRIORITY = Priority.PRODUCTION

    /**
     * Three days in seconds: 259200.
     */
    const val DAY_LIMIT = 3 * 24 * 60 * 60
    const val BATCH_SIZE = 2500
    const val FILE_SIZE_LIMIT_BYTES = 52428800 //50mb to byte value
}
