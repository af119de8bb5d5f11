/*
 * An AnyTrackingEvent whose values keep their types. trackEvent hands it to MBTrackingService, and
 * BaseTrackingProvider sends it to reportEcommerceTracking.
 */
package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbmobilesdk.service.tracking.AnyTrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService

open class MyStarEcommerceEvent(
  tag: String?,
  isAction: Boolean,
  values: Map<String, Any> = emptyMap()
) : AnyTrackingEvent(values, tag, isAction) {
  fun trackEvent() {
    MBTrackingService.trackEvent(this)
  }
}
