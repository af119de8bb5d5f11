/*
 * Pairs a contact-support CTA type with its display text.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

data class LegalInspectionCTA(val type: CtaContactSupport, val text: String)
