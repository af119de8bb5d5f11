/*
 * Maps every OPDStatusLineState to a StatusLineContent made of a string resource id and a Boolean
 * flag. The flag is true for B, C, D, E, F, G, M, N and R and false for A, H, J, K, P and S. B and
 * C yield identical content.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

import com.ixtatia.mycar.app.leafpages.R

class OccupantPresenceDetectionStatusLineContentProvider {
  /**
   * The parameter is non-null, and the when has no else branch, so a new enum constant must get
   * its own branch before this compiles.
   */
  fun getStatusLineContent(statusLineState: OPDStatusLineState): StatusLineContent {
    return when (statusLineState) {
      OPDStatusLineState.A -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_nodetection, false)
      OPDStatusLineState.B -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_detection, true)
      OPDStatusLineState.C -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_detection, true)
      OPDStatusLineState.D -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_critical_temperature, true)
      OPDStatusLineState.E -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_battery_low, true)
      OPDStatusLineState.F -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_ecall_soon, true)
      OPDStatusLineState.G -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_ecall_transmitted, true)
      OPDStatusLineState.H -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_deactivated, false)
      OPDStatusLineState.J -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_nowarning, false)
      OPDStatusLineState.K -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_delayed, false)
      OPDStatusLineState.M -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_battery_insufficcient, true)
      OPDStatusLineState.N -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_deactivated_error, true)
      OPDStatusLineState.P -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_interrupted, false)
      OPDStatusLineState.R -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_ecall_notavailable, true)
      // S, the unknown state, still maps to a string and a false flag rather than to null.
      OPDStatusLineState.S -> StatusLineContent(R.string.mystar_leafpage_opd_statusline_unknown, false)
    }
  }
}
