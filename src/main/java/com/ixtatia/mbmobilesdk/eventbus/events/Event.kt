package com.ixtatia.mbmobilesdk.eventbus.events

/**
 * Anything that travels over the SDK's [com.ixtatia.mbmobilesdk.eventbus.EventBus].
 */
interface Event
