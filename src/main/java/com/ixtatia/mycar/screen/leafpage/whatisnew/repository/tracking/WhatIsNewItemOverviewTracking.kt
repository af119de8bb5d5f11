/*
 * Interface for overview lists: an implementation reports a click on its entry, with no arguments.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking

interface WhatIsNewItemOverviewTracking {
    fun trackClickedFromOverview()
}
