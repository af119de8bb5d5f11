/*
 * Backs the inbox screen. UI callbacks either send a navigation intention to InboxStateManager,
 * launch one of the inbox action functions in viewModelScope, or emit on one of three shared flows
 * for undo, unread and recover requests. A parsed message-detail deep link starts a fetch through
 * InternalMessageService, whose callbacks are moved into viewModelScope. Analytics calls pass
 * their arguments through AnalyticsMapper and hand the result to InternalAnalyticsService.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.business

import inbox.actions.sendFetchMessageErrorEvent
import inbox.actions.sendLegalEvent
import inbox.actions.sendMarkMessageAsRecoverEvent
import inbox.actions.sendMarkMessageAsUnreadEvent
import inbox.actions.sendMessageDetailEvent
import inbox.actions.sendMessageDetailEventAgain
import inbox.actions.sendUndoMessageEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.analytics.mapper.AnalyticsMapper
import com.ixtatia.mbreachmekit.domain.analytics.InternalAnalyticsService
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.ZalriDexDeepLink
import com.ixtatia.mbreachmekit.domain.usecase.ClearOldRenderEngineCacheUseCase
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent
import com.ixtatia.mbreachmekit.presentation.inbox.business.intention.InboxIntention
import com.ixtatia.mbreachmekit.presentation.inbox.business.state.InboxStateManager
import com.ixtatia.mbreachmekit.presentation.zalridex.DeepLinkParser

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ZalriDexViewModel(
    private val messageService: InternalMessageService,
    private val deepLinkParser: DeepLinkParser,
    private val cacheService: InboxMessageServiceCache,
    private val clearOldRenderEngineCacheUseCase: ClearOldRenderEngineCacheUseCase,
    private val analyticsMapper: AnalyticsMapper,
    private val analyticsService: InternalAnalyticsService
) : ViewModel() {

   /**
    * Created once per ViewModel, so navigation state outlives configuration changes but not the
    * clearing of the ViewModel.
    */
   val stateManager = InboxStateManager()
   /**
    * A default Channel is rendezvous: a send suspends until a receiver takes the element, and each
    * element reaches only one receiver.
    */
   internal val eventChannel = Channel<InboxActivitySingleEvent>()

    /**
     * A default MutableSharedFlow has no replay and no buffer. An emit suspends until every
     * current collector takes the value, and a value emitted while no collector is active is lost.
     * The same holds for the two flows below.
     */
    private val mutableSelectedUndoValue = MutableSharedFlow<Message>()

    /**
     * Each access returns a new read-only wrapper, but all wrappers expose the same emissions.
     */
    val selectedUndoValue: SharedFlow<Message>
        get() = mutableSelectedUndoValue.asSharedFlow()

    private val mutableSelectedUnreadValue = MutableSharedFlow<String>()

    val selectedUnreadValue: SharedFlow<String>
        get() = mutableSelectedUnreadValue.asSharedFlow()

    private val mutableSelectedRecoverValue = MutableSharedFlow<Message>()

    val selectedRecoverValue: SharedFlow<Message>
        get() = mutableSelectedRecoverValue.asSharedFlow()

    /**
     * The service reports through callbacks. Each callback launches in viewModelScope, so the
     * follow-up action runs on the main dispatcher and is cancelled once the ViewModel is cleared.
     */
    private fun requestMessage(key: String) {
        messageService.fetchMessage(key, {
            viewModelScope.launch {
                sendMessageDetailEvent(it)
            }
        }, {
            viewModelScope.launch {
                sendFetchMessageErrorEvent()
            }
        })
    }

    /**
     * Temp files are cleared first, then the render-engine cache use case is invoked with Unit as
     * its input; both calls are made directly on the caller's thread.
     */
    fun clearTempFiles() {
        cacheService.clearTempFiles()
        clearOldRenderEngineCacheUseCase(Unit)
    }

    /**
     * Every call builds a new LiveData over the same channel. Because a channel hands each element
     * to one receiver, two such LiveData instances would split the events between them.
     */
    fun events(): LiveData<InboxActivitySingleEvent> {
        return eventChannel.receiveAsFlow().asLiveData()
    }

    /**
     * Launched so the caller does not suspend while emit waits for collectors.
     */
    fun markMessageAsRecover(message: Message){
        viewModelScope.launch {
            mutableSelectedRecoverValue.emit(message)
        }
    }

    fun markMessageAsUnread(){
        viewModelScope.launch {
            // Emits a fixed literal instead of a message key, so collectors learn only that an
            // unread request was made.
            mutableSelectedUnreadValue.emit("mark_unread")
        }
    }

    fun onBackPressed() {
        stateManager.performAction(InboxIntention.NavigateBack)
    }

    fun onLegalButtonClicked() {
        viewModelScope.launch {
            sendLegalEvent()
        }
    }

    fun onMessageClicked(message: Message) {
        viewModelScope.launch {
            sendMessageDetailEventAgain(message)
        }
    }

    /**
     * Only a message-detail link starts a fetch, keyed by its messageKey; an invalid link is only
     * logged at info level.
     */
    fun parseDeepLink(uri: String) {
        val uriDeepLink = deepLinkParser.toDeepLink(uri)
        when (uriDeepLink) {
            is ZalriDexDeepLink.MessageDetailLink -> {
                requestMessage(uriDeepLink.messageKey)
            }

            is ZalriDexDeepLink.MessageListLink ->{

            }

            is ZalriDexDeepLink.InvalidLink -> {
                MBLoggerKit.i("Invalid deep link")
            }

            is ZalriDexDeepLink.MessageAppLink -> {

            }
        }
    }

    /**
     * Same mapping and target as registerDeepLinkAnalytics; only the name of the fourth parameter
     * differs, so the caller's argument sets the channel.
     */
    fun registerAnalyticsEvent(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxEntryScreen: String

    ){
        val mappedAnalyticsData = analyticsMapper.mapInboxEntry(
            linkName,
            appIdentifier,
            moduleIdentifier,
            channelIdentifierDirectAccess,
            inboxEntryScreen
        )
        analyticsService.registerHomeScreenAnalytics(mappedAnalyticsData)
    }

    fun registerDeepLinkAnalytics(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierPushNotification: String,
        inboxEntryScreen: String

    ){
        val mappedAnalyticsData = analyticsMapper.mapInboxEntry(
            linkName,
            appIdentifier,
            moduleIdentifier,
            channelIdentifierPushNotification,
            inboxEntryScreen
        )
        analyticsService.registerHomeScreenAnalytics(mappedAnalyticsData)
    }


    /**
     * Same argument order as the entry methods, but it maps with mapInboxOrNotifications and
     * reports to the inbox-or-notifications analytics.
     */
    fun registerInboxOrNotificationsEvent(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxOrNotificationsEntryScreen: String

    ){
        val mappedAnalyticsData = analyticsMapper.mapInboxOrNotifications(
            linkName,
            appIdentifier,
            moduleIdentifier,
            channelIdentifierDirectAccess,
            inboxOrNotificationsEntryScreen
        )
        analyticsService.registerInboxOrNotificationsAnalytics(mappedAnalyticsData)
    }


    /**
     * The state switch happens synchronously, before the coroutine that sends the unread event is
     * launched.
     */
    fun showMessageAsUnread() {
        stateManager.performAction(InboxIntention.NavigateMessagesListUnreadMessage)
        viewModelScope.launch {
            sendMarkMessageAsUnreadEvent()
        }
    }

    fun showMessages() {
        stateManager.performAction(InboxIntention.NavigateMessagesList)
    }

    /**
     * Uses the same intention as showMessageAsUnread and showRecoveredMessage; only the launched
     * action differs.
     */
    fun showMovedOrDeletedMessage() {
        stateManager.performAction(InboxIntention.NavigateMessagesListUnreadMessage)
        viewModelScope.launch {
            sendUndoMessageEvent()
        }
    }

    fun showRecoveredMessage() {
        stateManager.performAction(InboxIntention.NavigateMessagesListUnreadMessage)
        viewModelScope.launch {
            sendMarkMessageAsRecoverEvent()
        }
    }

    /**
     * The whole Message is emitted, so collectors get the full object rather than a key.
     */
    fun undoMessage(undoValue: Message){
        viewModelScope.launch {
            mutableSelectedUndoValue.emit(undoValue)
        }
    }
}
