package mercedesbenz.data.common.utils.extensions

import com.ixtatia.mbloggerkit.MBLoggerKit
import mercedesbenz.data.common.logevent.LogMessage

private const val RIS_COMPONENT = "ris"

/**
 * Production log of a RIS event: its message under its event id.
 */
fun MBLoggerKit.risp(logMessage: LogMessage, tag: String? = null, throwable: Throwable? = null) =
  p(logMessage.message, tag, throwable, RIS_COMPONENT, logMessage.eventId)
