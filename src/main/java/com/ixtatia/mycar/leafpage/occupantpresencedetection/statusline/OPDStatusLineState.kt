package com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline

/**
 * OccupantPresenceDetectionStatusLineContentProvider maps each letter to text. B and C map
 * identically.
 */
enum class OPDStatusLineState {
  A, // no presence detected
  B, // presence detected
  C, // presence detected
  D, // critical interior temperature
  E, // battery low
  F, // e-call about to start
  G, // e-call sent
  H, // deactivated
  J, // no warning
  K, // alarm delayed
  M, // battery insufficient
  N, // system failure
  P, // alarm interrupted
  R, // no e-call available
  S // unknown
}
