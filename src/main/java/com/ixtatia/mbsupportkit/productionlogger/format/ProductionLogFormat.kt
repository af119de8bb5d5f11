/*
 * Builds a ProductionLogMessage from a LogMessage. It holds a GMT timestamp, the lowercased
 * component as service, and a key map. The map always has the session id under sid, plus
 * selectedFinOrVin under v and the user id under cid when they are available. It waits for support
 * kit initialization before reading user data.
 */
package com.ixtatia.mbsupportkit.productionlogger.format

import android.content.Context
import com.ixtatia.mbloggerkit.LogMessage
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.productionlogger.constants.Constants
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import com.ixtatia.mbsupportkit.provider.SupportDataProviderCallback
import com.ixtatia.mbsupportkit.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.firstOrNull

class ProductionLogFormat(val context: Context) : ProductionLogFormatter {

    private val dateFormatter = SimpleDateFormat(
        Constants.DATE_TIME_PATTERN,
        Locale.ENGLISH
    )

    override suspend fun format(logMessage: LogMessage, tag: String): ProductionLogMessage {
        // GMT makes the literal Z in the pattern true; for example, timestamp 0 formats as
        // 1970-01-01T00:00:00.000Z.
        dateFormatter.timeZone = TimeZone.getTimeZone("GMT")
        var keys: Map<String, String> = mapOf("sid" to SessionManager.sessionId)
        MBSupportKit.isSupportKitInitialized().firstOrNull { it }
        MBSupportKit.userInformationService().selectedFinOrVin()?.let {
            keys = keys + ("v" to it)
        }
        // cid is added only when onDataLoaded runs; on failure the keys keep just sid and any v.
        MBSupportKit.userInformationService().loadUser(object : SupportDataProviderCallback<SupportUser> {
            override fun onDataLoaded(data: SupportUser) {
                keys = keys + ("cid" to data.userId)
            }
            override fun onDataLoadedFailed() {
            }
        })

        return ProductionLogMessage(
            timestamp = dateFormatter.format(Date(logMessage.timestamp)),
            service = logMessage.component?.lowercase() ?: "rssm",
            message = logMessage.message,
            level = logMessage.priority.name,
            eventId = logMessage.eventId ?: "rssm-0000",
            keys = keys
        )
    }
}
