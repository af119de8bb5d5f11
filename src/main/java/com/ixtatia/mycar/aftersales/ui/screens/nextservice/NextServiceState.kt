/*
 * Represents the next-service screen as one of three states, with status title and description
 * declared on the base type so every state exposes them.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import com.ixtatia.mycar.screen.shared.components.SectionData

sealed class NextServiceState(
    open val statusTitle: String,
    open val statusDescription: String
) {
    data object Error : NextServiceState("", "")
    data object Loading : NextServiceState("", "")
    /**
     * Only this state carries screen data, and its cta may be null.
     */
    data class Content(
        override val statusTitle: String,
        override val statusDescription: String,
        val serviceInformation: List<SectionData>,
        val cta: NextServiceCta?,
        val isMaintenanceServiceReminderActive: Boolean,
    ) : NextServiceState(statusTitle, statusDescription)
}
