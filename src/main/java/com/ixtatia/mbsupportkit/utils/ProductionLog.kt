package com.ixtatia.mbsupportkit.utils

import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Writes a production log line of the kit (component "rssm") with its [eventId], which the
 * production log adapter stores for upload.
 */
internal fun MBLoggerKit.prod(message: String, eventId: String, throwable: Throwable? = null) =
    p(message, tag = "rssm", throwable = throwable, component = "rssm", eventId = eventId)
