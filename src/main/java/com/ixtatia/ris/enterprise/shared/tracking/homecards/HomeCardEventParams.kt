package com.ixtatia.ris.enterprise.shared.tracking.homecards

/**
 * Keys of the values that the home cards' events send: the link clicked and the screen it was on.
 */
const val EVENT_LINK_NAME = "link_name"
const val EVENT_SCREEN = "screen"
