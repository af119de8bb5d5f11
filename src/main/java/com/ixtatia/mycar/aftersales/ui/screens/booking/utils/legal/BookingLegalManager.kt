package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.StateFlow

/**
 * The legal configuration of bookings (the privacy link), kept current while its lifecycle owner
 * is resumed.
 */
interface BookingLegalManager : DefaultLifecycleObserver {
    val bookingLegalConfigurationsFlow: StateFlow<BookingLegalConfigurations?>
}
