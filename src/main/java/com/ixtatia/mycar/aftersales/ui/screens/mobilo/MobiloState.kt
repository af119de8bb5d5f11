/*
 * Models the Mobilo screen as loaded content, loading or error. Only Content carries real status
 * text, conditions and calls-to-action. Loading and Error fill the shared status fields with empty
 * strings.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import com.ixtatia.mycar.screen.shared.components.SectionData

sealed class MobiloState(
	open val statusTitle: String,
	open val statusDescription: String,
) {
	data class Content(
		override val statusTitle: String,
		override val statusDescription: String,
		val mobiloConditions: List<SectionData>,
		val mobiloInfoNote: String? = null,
		val primaryCta: MobiloCta,
		val secondaryCta: MobiloCta?,
	) : MobiloState(statusTitle, statusDescription)

	data object Loading : MobiloState(statusTitle = "", statusDescription = "")
	data object Error : MobiloState(statusTitle = "", statusDescription = "")
}
