/*
 * Koin module registering the inbox use cases and the Dispatcher they take.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.domain.usecase.ClearOldRenderEngineCacheUseCase
import com.ixtatia.mbreachmekit.domain.usecase.DeleteMessageUseCase
import com.ixtatia.mbreachmekit.domain.usecase.DeleteMessagesUseCase
import com.ixtatia.mbreachmekit.domain.usecase.Dispatcher
import com.ixtatia.mbreachmekit.domain.usecase.DownloadAttachmentUseCase
import com.ixtatia.mbreachmekit.domain.usecase.FetchMessageBodyUseCase
import com.ixtatia.mbreachmekit.domain.usecase.FetchMessagesFlowUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageAsFavouriteUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageReadOrUnreadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageReadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageUnreadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MoveMessagesUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val useCasesModule = module {
    // One shared Dispatcher built from three dispatchers registered elsewhere under the names
    // MAIN, IO and DEFAULT; Koin fails at resolution if any of them is missing.
    single { Dispatcher(get(named("MAIN")), get(named("IO")), get(named("DEFAULT"))) }
    // factoryOf builds a new instance on every injection, so each consumer gets its own use case,
    // with its own list of running jobs and its own state.
    factoryOf(::FetchMessagesFlowUseCase)
    factoryOf(::DeleteMessageUseCase)
    factoryOf(::DeleteMessagesUseCase)
    factoryOf(::MoveMessagesUseCase)
    factoryOf(::MarkMessageReadUseCase)
    factoryOf(::MarkMessageUnreadUseCase)
    factoryOf(::MarkMessageReadOrUnreadUseCase)
    factoryOf(::MarkMessageAsFavouriteUseCase)
    factoryOf(::FetchMessageBodyUseCase)
    factoryOf(::DownloadAttachmentUseCase)
    factoryOf(::ClearOldRenderEngineCacheUseCase)
}
