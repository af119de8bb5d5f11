/*
 * Button states for a mobility-option error that is not mandatory. Continue carries its label and
 * is always enabled, while Loading shows progress with the button disabled.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

sealed interface MobilityOptionErrorNotMandatoryCta : MobilityOptionCta {

  data class Continue(override val text: String) : MobilityOptionErrorNotMandatoryCta {
    override val loading: Boolean = false
    override val enabled: Boolean = true
  }

  data object Loading : MobilityOptionErrorNotMandatoryCta {
    override val loading: Boolean = true
    override val enabled: Boolean = false
    override val text: String = ""
  }
}
