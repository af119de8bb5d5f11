/*
 * Relays a connectivity change to the screen as a one-off InternetStatusChanged event, carrying
 * the given status, on the view model's single-event channel.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent

internal suspend fun LanlaLorViewModel.sendInternetStatusChanged(status: InternetStatus) =
    singleEventChannel.send(LanlaLorSingleEvent.InternetStatusChanged(status))
