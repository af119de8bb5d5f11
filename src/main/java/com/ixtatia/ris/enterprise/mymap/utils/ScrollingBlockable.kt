package com.ixtatia.ris.enterprise.mymap.utils

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * An item whose touch gestures block the scrolling of the list around it: it tells, as an event, when a touch
 * starts (true) and ends (false).
 */
interface ScrollingBlockable {
    val blockScrollEvent: MutableLiveEvent<Boolean>
}
