package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

/**
 * The button when no mobility option is offered: continue without one, or change the service
 * partner. Loading is the continue button disabled and showing progress.
 */
sealed interface MobilityOptionEmptyCta : MobilityOptionCta {

  data class Continue(
    override val text: String,
    override val loading: Boolean = false
  ) : MobilityOptionEmptyCta {
    override val enabled: Boolean = !loading
  }

  data class ChangeServicePartner(override val text: String) : MobilityOptionEmptyCta {
    override val loading: Boolean = false
    override val enabled: Boolean = true
  }

  companion object {
    val Loading: MobilityOptionEmptyCta = Continue(text = "", loading = true)
  }
}
