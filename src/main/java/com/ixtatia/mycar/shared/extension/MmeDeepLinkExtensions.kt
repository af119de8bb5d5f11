package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mycar.shared.helper.MyCarProvider

/** The query parameters of a deep link into the MME (US) app that name the vehicle and the user. */
private const val MME_VIN_PARAM = "vin"
private const val MME_USER_PARAM = "ciamId"

/** A deep link into the MME app: one that opens it for a vehicle (it asks for the vehicle's VIN). */
fun DeepLink.isMmeDeepLink(): Boolean = parameters.containsKey(MME_VIN_PARAM)

/** The link with the selected vehicle's VIN and the user's CIAM id filled in; a missing one keeps the link's value. */
fun DeepLink.addMmeParams(myCarProvider: MyCarProvider, user: User?): DeepLink = copy(
    parameters = parameters +
        listOfNotNull(
            myCarProvider.selectedCar?.vin?.let { MME_VIN_PARAM to it },
            user?.ciamId?.takeIf { it.isNotEmpty() }?.let { MME_USER_PARAM to it },
        ),
)
