/*
 * Turns stored DataStore preferences into a yes or no on whether the SiriusXM entry card shows for
 * one vehicle, and emits the answer as MBResult.Success to the wrapped collector. It reads the
 * per-account entry written by updateSiriusXmEntry. If no value or no matching vin exists, the
 * result is true.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.FlowCollector

internal class ShowSiriusXmEntryCardCollector(
    private val collector: FlowCollector<MBResult.Success<Boolean>>,
    private val ciamId: String,
    private val vin: String,
    private val cache: SiriusXmCache
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferencesKey = stringPreferencesKey("sirius_xm$ciamId")
        val entries = value[preferencesKey]

        // Entries are "vin;timestamp" pairs joined by "|"; -1 means the card was dismissed for good
        val shouldDisplay = entries?.let { config ->
            config.split("|")
                .find { element -> element.split(";").first() == vin }
                ?.let { secondLevelSplit ->
                    secondLevelSplit.split(";").last().toLong()
                }?.let { lastShownTimestamp ->
                    when (lastShownTimestamp) {
                        -1L -> false
                        else -> {
                            // 10080 minutes is seven days, so a timestamp saved 8 days ago gives
                            // 11520 and shows the card. A null from timeAgoInMinutes becomes 1,
                            // which keeps the card hidden. A non-numeric stored timestamp throws
                            // from toLong.
                            val lastShownMinutes =
                                cache.calculateTimeUtils.timeAgoInMinutes(lastShownTimestamp) ?: 1
                            lastShownMinutes >= 10080
                        }
                    }
                }
        } ?: true
        collector.emit(MBResult.Success(shouldDisplay))
    }
}
