/*
 * Pairs a restored fueling flow type with the fueling action rebuilt for it.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.restoration

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType

data class RestorationConfig(
  val fuelingFlowType: FuelingFlowType,
  val fuelingAction: FuelingAction
)
