/*
 * Declares the contract for contact support: list the actions on offer, pick one action, then
 * carry it out in a suspend call that reports what happened.
 */
package com.ixtatia.mycar.aftersales.ui.utils

import android.content.Context

import com.ixtatia.mycar.aftersales.data.domain.model.common.ContactServiceResult
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint

interface ContactServiceCoordinator {
    val allAvailableActions: List<CtaContactSupport>

    fun getAction(isBookingCtaSupported: Boolean): CtaContactSupport

    suspend fun contactService(
        context: Context,
        ctaContactSupport: CtaContactSupport,
        oabEntryPoint: OabEntryPoint = OabEntryPoint.UNKNOWN,
    ): ContactServiceResult
}
