/*
 * Supplies sample MobiloState values for Compose previews: one filled Content state, then Loading
 * and Error, so each state the screen handles can be previewed. The Content sample fills every
 * field, including the optional info note and secondary call-to-action. Its conditions section is
 * built from bulleted text items.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix

internal class MobiloScreenParameterProvider : PreviewParameterProvider<MobiloState> {
	override val values: Sequence<MobiloState> = sequenceOf(
		MobiloState.Content(
			statusTitle = "Active",
			statusDescription = "Contact assistance center to use your benefits.",
			mobiloConditions = listOf(
				SectionData(
					header = "Mobilo Conditions",
					items = listOf(
						SectionItem.Text("Sprinter", SectionItemPrefix.BULLET_POINT),
						SectionItem.Text("Service partner", SectionItemPrefix.BULLET_POINT),
						SectionItem.Text("Costs", SectionItemPrefix.BULLET_POINT),
						SectionItem.Text("Details", SectionItemPrefix.BULLET_POINT),
					),
				),
			),
			mobiloInfoNote = "If Mobilo inactive, roadside assistance will have an associated cost.",
			primaryCta = MobiloCta(
				text = "Customer assistance centre",
				type = CtaContactSupport.CONTACT_SUPPORT,
			),
			secondaryCta = MobiloCta(
				text = "Booking appointment",
				type = CtaContactSupport.BOOKING_APPOINTMENT,
			),
		),
		MobiloState.Loading,
		MobiloState.Error,
	)
}
