/*
 * Maps each state of a car command to the string resource id of its progress subtitle; the enum
 * holds no logic, and callers read progressStringRes from whichever state they hold.
 */
package com.ixtatia.ris.enterprise.shared.domain.model

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R

enum class CarCommandState(
    @StringRes
    val progressStringRes: Int,
) {
    STARTED(R.string.mycar_leafpage_general_statusline_commandstatus_accepted_subtitle),
    PRE_SUCCESS(R.string.mycar_leafpage_general_statusline_commandstatus_finalizing_subtitle),
    SUCCESS(R.string.mycar_leafpage_general_statusline_commandstatus_finalizing_subtitle),
    /**
     * ERROR, PROGRESS, PENDING and ABORTED point at empty_string, while STARTED and PRE_PROGRESS,
     * PRE_SUCCESS and SUCCESS, and SENT and WAITING_RESPONSE each share one resource.
     */
    ERROR(R.string.empty_string),
    PRE_PROGRESS(R.string.mycar_leafpage_general_statusline_commandstatus_accepted_subtitle),
    PROGRESS(R.string.empty_string),
    PENDING(R.string.empty_string),
    ABORTED(R.string.empty_string),
    WAKEUP(R.string.mycar_leafpage_general_statusline_commandstatus_wakeup_sent_subtitle),
    WAKEUP_WAITING(R.string.mycar_leafpage_general_statusline_commandstatus_waiting_wakeup_subtitle),
    SYNC(R.string.mycar_leafpage_general_statusline_commandstatus_waiting_sync_subtitle),
    SENT(R.string.mycar_leafpage_general_statusline_commandstatus_command_sent_subtitle),
    WAITING_RESPONSE(R.string.mycar_leafpage_general_statusline_commandstatus_command_sent_subtitle),
}
