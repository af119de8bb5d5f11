package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import androidx.lifecycle.ViewModel

/**
 * The view model of the parking profile container activity, which only hosts the profile editing page; the
 * container has no state of its own.
 */
class ParkingEmptySharedViewModel : ViewModel()
