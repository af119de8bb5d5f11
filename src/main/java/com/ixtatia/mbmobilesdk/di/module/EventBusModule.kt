package com.ixtatia.mbmobilesdk.di.module

import com.ixtatia.mbmobilesdk.eventbus.EventBus
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.EventConsumerImpl
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/**
 * The graph's one [EventBus] is published to through [EventPublisher] and consumed through a new
 * [EventConsumerImpl] for each consumer.
 */
@Module
@DisableInstallInCheck
internal abstract class EventBusModule {

    @Binds
    abstract fun bindEventPublisher(eventBus: EventBus): EventPublisher

    @Binds
    abstract fun bindEventConsumer(eventConsumerImpl: EventConsumerImpl): EventConsumer
}
