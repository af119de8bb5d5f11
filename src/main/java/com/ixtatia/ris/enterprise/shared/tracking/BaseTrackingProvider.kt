/*
 * Routes each TrackingProvider call to one of three abstract report hooks that subclasses
 * implement. Screen names go to reportTrackingScreen and a TrackingEvent goes to reportTracking,
 * while an AnyTrackingEvent is split by its runtime type.
 */
package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbmobilesdk.service.tracking.AnyTrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider

/**
 * The base tracking provider.
 */
abstract class BaseTrackingProvider : TrackingProvider {
  abstract fun reportTracking(event: TrackingEvent)

  abstract fun reportTrackingScreen(screenName: String)

  abstract fun reportEcommerceTracking(event: MyStarEcommerceEvent)

  open fun onUserLogout() = Unit

  override fun trackScreen(screenName: String) {
    reportTrackingScreen(screenName)
  }

  override fun trackEvent(event: TrackingEvent) {
    reportTracking(event)
  }

  override fun trackEvent(event: AnyTrackingEvent) {
    if (event is MyStarEcommerceEvent) {
      reportEcommerceTracking(event)
    } else {
      // Every value becomes its toString() text, so 12.5 is sent as "12.5", with the key, tag and
      // action flag kept.
      val reportEvent = TrackingEvent(
          value = event.value.mapValues { it.value.toString() },
          tag = event.tag,
          action = event.isAction
      )
      reportTracking(reportEvent)
    }
  }

  companion object {
    private const val TAG = "BaseTrackingProvider"
  }
}
