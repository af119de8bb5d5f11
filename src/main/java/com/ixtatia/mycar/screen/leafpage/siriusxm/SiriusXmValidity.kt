package com.ixtatia.mycar.screen.leafpage.siriusxm

import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmVehicle
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.Subscription

/**
 * A subscription runs now: it has started and has not ended.
 */
fun Subscription.isSubscriptionValid(timeWrapper: TimeWrapper): Boolean {
    val now = timeWrapper.localNow()
    return startDate?.isAfter(now) == false && endDate?.isBefore(now) != true
}

/**
 * The vehicle's radio audio has been deactivated already, so its trial has ended.
 */
fun SiriusXmVehicle.isVehicleValid(timeWrapper: TimeWrapper): Boolean =
    audioDeactDate?.isAfter(timeWrapper.localNow()) == false
