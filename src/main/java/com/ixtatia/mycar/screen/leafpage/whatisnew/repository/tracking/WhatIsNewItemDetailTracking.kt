/*
 * Interface for detail pages: an implementation reports a call-to-action click together with
 * whether the service is activated.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

interface WhatIsNewItemDetailTracking {
    fun trackCallToActionButtonClicked(isServiceActivated: Boolean)
}
