package com.ixtatia.mbmobilesdk.eventbus

/**
 * Marks a function that handles events it is subscribed to through an [EventConsumer].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ObservesEvents
