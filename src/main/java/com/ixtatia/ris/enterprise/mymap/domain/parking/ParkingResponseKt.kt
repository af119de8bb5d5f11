package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.DateAndTimeComponent
import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentMethodType

/** The app's payment method of the parking backend's one (the same names). */
fun ParkingPaymentMethodType.convertTo(): PaymentMethodType = PaymentMethodType.valueOf(name)

/** A booking's cancellation notice in hours and minutes; none when the provider gives none. */
fun DateAndTimeComponent?.convertTo(): CancellableNotice? = this?.let { CancellableNotice(it.hours, it.minutes) }
