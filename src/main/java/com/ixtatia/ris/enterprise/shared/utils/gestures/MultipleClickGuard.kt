package com.ixtatia.ris.enterprise.shared.utils.gestures

/** The time within which a second click counts as a repeat of the first (as the app's lists use). */
private const val DOUBLE_CLICK_DELAY_MILLIS = 400L

/**
 * True when a click may go through: more than the double click delay has passed since the last
 * click that went through, at [lastClickedTime] (ms, 0 for none).
 */
fun shouldPreventMultipleClick(lastClickedTime: Long): Boolean =
    System.currentTimeMillis() - lastClickedTime > DOUBLE_CLICK_DELAY_MILLIS
