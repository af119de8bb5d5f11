/*
 * Pairs a call-to-action label with the contact-support kind it triggers.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

data class MobiloCta(
	val text: String,
	val type: CtaContactSupport,
)
