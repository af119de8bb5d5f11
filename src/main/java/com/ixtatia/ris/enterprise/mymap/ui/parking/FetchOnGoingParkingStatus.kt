/*
 * Asks parkingRepository for the ongoing parking status of finOrVin, passing the value of
 * appPreferences.getUserCiamPreference().
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment

internal suspend fun StreetParkingDetailViewModel.fetchOnGoingParkingStatus(finOrVin: String): StreetParkingPayment =
    parkingRepository.checkOnGoingParkingStatus(finOrVin, appPreferences.getUserCiamPreference())
