package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

/**
 * The button when mobility options are listed. Its one action is Continue; Loading is that button
 * disabled and showing progress.
 */
sealed interface MobilityOptionContentCta : MobilityOptionCta {

  data class Continue(
    override val text: String,
    override val enabled: Boolean,
    override val loading: Boolean = false
  ) : MobilityOptionContentCta

  companion object {
    val Loading: MobilityOptionContentCta = Continue(text = "", enabled = false, loading = true)
  }
}
