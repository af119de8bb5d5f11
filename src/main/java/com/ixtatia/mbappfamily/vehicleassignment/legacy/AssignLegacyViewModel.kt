package com.ixtatia.mbappfamily.vehicleassignment.legacy

import androidx.lifecycle.ViewModel

/**
 * The model of the legacy assignment screen's frame; the success fragment holds the screen's state.
 */
class AssignLegacyViewModel : ViewModel()
