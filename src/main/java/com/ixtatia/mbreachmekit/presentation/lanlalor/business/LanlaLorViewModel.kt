/*
 * Drives a message list screen. User actions update a local state manager right away, then the
 * matching use case runs, and its callback result is logged and turned into follow-up events sent
 * from coroutines on viewModelScope. Fetching reads three pieces of shared state: the folder flow,
 * the filter flow and the search query. A folder change must therefore be stored before
 * fetchMessages builds its request. The search query is collected from creation, and the current
 * query is applied again to each new remote list. The analytics methods only map their arguments
 * and hand the result to the analytics service.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business

import app.lanlalor.deleteMessageAction
import app.lanlalor.deleteMessageByFolder
import app.lanlalor.emptyInboxErrorSender
import app.lanlalor.messagesDeleteSender
import app.lanlalor.messageMoveSender
import app.lanlalor.sendDeleteMessageConfirmedError
import app.lanlalor.sendDeleteMessageConfirmed
import app.lanlalor.SendFilterStateEvent
import app.lanlalor.sendInternetStatusChanged
import app.lanlalor.sendMessageReadUnreadEvent
import app.lanlalor.sendSelectedMessagesReadUnreadEvent
import app.lanlalor.sendMessageDeleteEvent
import app.lanlalor.SendMessageDeleteConfirmedEvent
import app.lanlalor.SendMessageDeleteConfirmedWrapper
import app.lanlalor.SendMessagesDeleteResult
import app.lanlalor.sendMoveMessageConfirmedError
import app.lanlalor.sendMoveMessageConfirmed
import app.lanlalor.sendOpenMessageDetail
import app.lanlalor.SendSelectedMessagesDelete
import app.lanlalor.sendSelectedMessagesDeleteEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.data.analytics.mapper.AnalyticsMapper
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.analytics.InternalAnalyticsService
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.domain.model.MarkMessageReadOrUnreadResult
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageFilterOption
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.model.mapToFolderFilter
import com.ixtatia.mbreachmekit.domain.usecase.DeleteMessageUseCase
import com.ixtatia.mbreachmekit.domain.usecase.DeleteMessagesUseCase
import com.ixtatia.mbreachmekit.domain.usecase.FetchMessagesFlowUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageReadOrUnreadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageReadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageUnreadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MoveMessagesUseCase
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.intention.LanlaLorIntention
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.BottomSheetFilterState
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.LanlaLorStatus
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewSelected
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes the use cases for fetching, single and bulk delete, read and unread marking and moving,
 * plus the analytics helpers and a SavedStateHandle; fetchMessagesFlowUseCase is internal, so it
 * is reachable within the module, while the others stay private.
 */
class LanlaLorViewModel(
    internal val fetchMessagesFlowUseCase: FetchMessagesFlowUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val markMessageUnreadUseCase: MarkMessageUnreadUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCase,
    private val analyticsMapper: AnalyticsMapper,
    private val analyticsService: InternalAnalyticsService,
    private val savedStateHandle: SavedStateHandle,
    private val markMessageReadOrUnreadUseCase: MarkMessageReadOrUnreadUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val moveMessagesUseCase: MoveMessagesUseCase,
) : ViewModel() {

    /**
     * Holds the list state; every user action and every fetch result goes through its
     * performIntention, and refreshMessages relies on it returning the new state, or null, to
     * decide whether a request is needed.
     */
    val state = MessagesOverviewStateManager()
    /**
     * Created with the default capacity, which is a rendezvous channel, so a send suspends until a
     * collector takes the value; it is internal, so it can be reached from elsewhere in the
     * module.
     */
    internal val singleEventChannel = Channel<LanlaLorSingleEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once rather
     * than replayed to every observer.
     */
    val singleEvents: LiveData<LanlaLorSingleEvent> = singleEventChannel.receiveAsFlow().asLiveData()

    /**
     * Starts empty; as a StateFlow it ignores a new value equal to the current one, so setting the
     * same query again does not rerun the search.
     */
    private val mutableSearchQuery = MutableStateFlow("")
    /**
     * Holds UNKNOWN until refreshMessagesByFolder stores a real folder; fetchMessages maps
     * whatever value is held here to the folder filter of the request.
     */
    private val mutableFolderState = MutableStateFlow<FolderType>(FolderType.UNKNOWN)
    val folderState: StateFlow<FolderType> = mutableFolderState.asStateFlow()

    /**
     * Filter flags from the bottom sheet; they are only read when fetchMessages builds a request,
     * so changing them does not fetch on its own.
     */
    private val mutableFilterState = MutableStateFlow(BottomSheetFilterState())
    val filterState: StateFlow<BottomSheetFilterState> = mutableFilterState.asStateFlow()

    /**
     * Collects the query for the life of viewModelScope; because a StateFlow emits its current
     * value first, SearchMessages("") is performed once right after creation.
     */
    init {
        viewModelScope.launch {
            mutableSearchQuery.collectLatest {
                state.performIntention(LanlaLorIntention.SearchMessages(it))
            }
        }
    }

    /**
     * The default theme is the lowercase form of "LIGHT". The fetch only starts when the Refresh
     * intention leaves the state in REFRESHING or LOADING; a null result or any other status means
     * no new request.
     */
    fun refreshMessages(theme: String = "LIGHT".lowercase()) {
        val newState = state.performIntention(LanlaLorIntention.Refresh)
        if (newState != null && (newState.status == LanlaLorStatus.REFRESHING || newState.status == LanlaLorStatus.LOADING)) {
            fetchMessages(theme)
        }
    }

    /**
     * The folder filter is always added, while the attachment and favorite filters are added only
     * when their flags are set. Example: with folder TRASH, attachment on and favorite off, the
     * request carries a Folder filter and HasAttachment(true) only.
     */
    private fun fetchMessages(theme: String) {
        val requestBuilder = MessagesRequestConfig.Builder()
            .addFilter(MessageFilterOption.Folder(folderState.value.mapToFolderFilter()))
        if (filterState.value.isFilterAttachmentSelected) {
            requestBuilder.addFilter(MessageFilterOption.HasAttachment(true))
        }
        if (filterState.value.isFilterFavoriteSelected) {
            requestBuilder.addFilter(MessageFilterOption.HasFavorite(true))
        }

        // The theme is set last, just before the request is built.
        val request = requestBuilder.withTheme(theme).build()

        // The use case reports back through handleFetchMessagesResult, which replaces the list or
        // marks the load as failed.
        fetchMessagesFlowUseCase.invoke(request) { handleFetchMessagesResult(it) }
    }

    /**
     * An empty list is logged as an error and the method returns early, so neither the use case
     * nor handleMoveMessagesResult runs for it.
     */
    internal fun moveMessages(messages: List<Message>) {
        if (messages.isEmpty()) {
            MBLoggerKit.e("No messages to move.")
            return
        }
        moveMessagesUseCase.invoke(messages) { handleMoveMessagesResult(it) }
    }

    /**
     * Forwards the checkbox state of one message; the selection bookkeeping lives in the state
     * manager.
     */
    fun checkedChangedMessages(isSelected: Boolean, message: Message) {
        state.performIntention(LanlaLorIntention.SelectedMessages(isSelected, message))
    }

    /**
     * Writes an empty list under the same "messages_list" key that setMessagesState uses, rather
     * than removing the key; nothing in this class reads the key back.
     */
    fun clearMessageState() {
        savedStateHandle["messages_list"] = emptyList<Message>()
    }

    /**
     * Puts the message back into the state before asking the delete use case to cancel its last
     * call, reversing the removal done in onMessageDeleted.
     */
    fun onDeleteUndo(message: Message) {
        state.performIntention(LanlaLorIntention.AddMessage(message))
        deleteMessageUseCase.cancelLast()
    }

    /**
     * The state is updated synchronously, and the event is sent afterwards from a coroutine.
     */
    fun onInternetStatus(status: InternetStatus) {
        state.performIntention(LanlaLorIntention.InternetStatusChanged(status))
        viewModelScope.launch {
            sendInternetStatusChanged(status)
        }
    }

    /**
     * The order supports undo: the message leaves the list at once, the event is sent, and only
     * then does the delete use case start.
     */
    fun onMessageDeleted(message: Message) {
        state.performIntention(LanlaLorIntention.DeleteMessage(message))
        viewModelScope.launch {
            sendMessageDeleteEvent(message)
        }
        deleteMessage(message)
    }

    /**
     * The message is marked locally first; handleMarkReadResult only logs, so the local change
     * stays as made whether the use case succeeds or fails.
     */
    fun onMessageRead(message: Message) {
        state.performIntention(LanlaLorIntention.ReadMessage(message))
        markMessageReadUseCase.invoke(message) { handleMarkReadResult(it, message) }
    }

    /**
     * Only sends an event; there is no state change or analytics here.
     */
    fun onMessageSelected(message: Message) {
        viewModelScope.launch {
            sendOpenMessageDetail(message)
        }
    }

    /**
     * Mirrors onMessageRead, with the result only logged by handleMarkUnreadResult.
     */
    fun onMessageUnread(message: Message) {
        state.performIntention(LanlaLorIntention.UnreadMessage(message))
        markMessageUnreadUseCase.invoke(message) { handleMarkUnreadResult(it, message) }
    }

    fun onMessagesDeleted(messages: List<Message>) {
        // The state receives only what selectedMessages() returns from the list, while the event
        // and deleteMessages receive the list as passed.
        state.performIntention(LanlaLorIntention.DeleteMessages(messages.selectedMessages()))
        viewModelScope.launch {
            sendSelectedMessagesDeleteEvent(messages)
        }
        deleteMessages(messages)
    }

    /**
     * Re-adds the whole list before calling cancel on the bulk delete use case.
     */
    fun onMessagesDeletedUndo(messages: List<Message>) {
        state.performIntention(LanlaLorIntention.AddMessages(messages))
        deleteMessagesUseCase.cancel()
    }

    /**
     * Both cancel and cancelUpdateStatus are called on the move use case, after the messages are
     * back in the state.
     */
    fun onMessagesMovedUndo(messages: List<Message>) {
        state.performIntention(LanlaLorIntention.AddMessages(messages))
        moveMessagesUseCase.cancel()
        moveMessagesUseCase.cancelUpdateStatus()
    }

    /**
     * No local change is made first; the state changes only from what the use case reports in
     * handleMarkReadOrUnreadResult.
     */
    fun onMessagesReadOrUnread(messages: List<Message>) {
        markMessageReadOrUnreadUseCase.invoke(messages) { handleMarkReadOrUnreadResult(it, messages) }
    }

    fun onMoveMessages(messages: List<Message>) {
        state.performIntention(LanlaLorIntention.MoveMessages(messages))
        // The event depends on the folder being viewed: from INBOX, messageMoveSender is used, and
        // from TRASH, messagesDeleteSender. The when in refreshMessagesByFolder is an expression
        // without else, so these two cases cover FolderFilter.
        when (folderState.value.mapToFolderFilter()) {
            FolderFilter.INBOX ->
                viewModelScope.launch {
                    messageMoveSender(messages)
                }

            FolderFilter.TRASH ->
                viewModelScope.launch {
                    messagesDeleteSender(messages)
                }
        }
        // The move use case starts only after the state has dropped the messages and the event has
        // been launched.
        moveMessages(messages)
    }

    /**
     * Only sets the flow value; the search itself runs in the collector started in init.
     */
    fun onSearchTextChanged(searchQuery: String) {
        mutableSearchQuery.value = searchQuery
    }

    fun refreshMessagesByFolder(theme: String, filter: FolderFilter) {
        val folderTypeUpdate = when (filter) {
            FolderFilter.INBOX -> FolderType.INBOX
            FolderFilter.TRASH -> FolderType.TRASH
        }
        // A fetch happens only when the folder really changes. Example: while viewing INBOX, a
        // call with INBOX does nothing, while a call with TRASH first stores TRASH, so that
        // fetchMessages reads the new folder.
        if (mutableFolderState.value != folderTypeUpdate) {
            mutableFolderState.value = folderTypeUpdate
            fetchMessages(theme)
        }
    }

    /**
     * This method and the bulk recover, delete multiple, filter attachments, mark multiple and
     * select all methods share mapBulkActions with the same four arguments and differ only in the
     * service method they call.
     */
    fun registerBulkDeleteMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerBulkDeleteMessages(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    fun registerBulkRecoverMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerBulkRecoverMessages(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    /**
     * The only method using mapChangeFolderAction; the action string comes first, ahead of the
     * shared identifiers.
     */
    fun registerChangeFolder(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerChangeFolder(
            analyticsMapper.mapChangeFolderAction(
                action,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    fun registerDeleteMultipleMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerDeleteMultipleMessages(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    fun registerFilterAttachments(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerFilterAttachments(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    fun registerMarkMultipleMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerMarkMultipleMessages(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    /**
     * Shares mapInboxDeletedMessages with registerOnMessageUndoDeletedAnalytics; only the action
     * string and the service method differ.
     */
    fun registerOnMessageDeletedAnalytics(
        actionDeleteMessage: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxDeleteMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String,
    ) {
        analyticsService.registerInboxDeleteMessage(
            analyticsMapper.mapInboxDeletedMessages(
                actionDeleteMessage,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxDeleteMessagesScreen,
                title,
                templateKey,
                campaignId,
            ),
        )
    }

    /**
     * Shares mapInboxMarkAsReadUnread with registerOnMessageUnreadAnalytics; only the action
     * string and the service method differ.
     */
    fun registerOnMessageReadAnalytics(
        actionMarkReadMessage: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxMarkUnreadMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String,
    ) {
        analyticsService.registerInboxListMarkReadMessageAnalytics(
            analyticsMapper.mapInboxMarkAsReadUnread(
                actionMarkReadMessage,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxMarkUnreadMessagesScreen,
                title,
                templateKey,
                campaignId,
            ),
        )
    }

    fun registerOnMessageSelectedAnalytics(
        message: Message,
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxUnreadMessagesScreen: String,
    ) {
        // Records only unread messages, so opening a read message sends nothing. The title,
        // template key and campaign id come from the message itself, not from parameters.
        if (!message.read) {
            val messageTitle = message.title
            val campaignId = message.campaignId
            analyticsService.registerInboxListUnreadMessagesAnalytics(
                analyticsMapper.mapInboxUnreadedMessages(
                    action,
                    appIdentifier,
                    moduleIdentifier,
                    channelIdentifierDirectAccess,
                    inboxUnreadMessagesScreen,
                    messageTitle,
                    message.templateKey,
                    campaignId,
                ),
            )
        }
    }

    fun registerOnMessageUndoDeletedAnalytics(
        actionUndoDeleteMessage: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxDeleteMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String,
    ) {
        analyticsService.registerInboxDeleteUndoMessage(
            analyticsMapper.mapInboxDeletedMessages(
                actionUndoDeleteMessage,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxDeleteMessagesScreen,
                title,
                templateKey,
                campaignId,
            ),
        )
    }

    fun registerOnMessageUnreadAnalytics(
        actionMarkUnreadMessage: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxMarkUnreadMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String,
    ) {
        analyticsService.registerInboxListMarkUnreadMessageAnalytics(
            analyticsMapper.mapInboxMarkAsReadUnread(
                actionMarkUnreadMessage,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxMarkUnreadMessagesScreen,
                title,
                templateKey,
                campaignId,
            ),
        )
    }

    /**
     * The read count arrives as a String and is forwarded unchanged to the mapper.
     */
    fun registerReadMessagesAnalytics(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxReadMessagesScreen: String,
        totalReadCountMessages: String,
    ) {
        analyticsService.registerInboxListReadMessagesAnalytics(
            analyticsMapper.mapInboxOpenedMessages(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxReadMessagesScreen,
                totalReadCountMessages,
            ),
        )
    }

    /**
     * Goes straight to the service without a mapper step.
     */
    fun registerScreenView(screenName: String, screenClass: String) {
        analyticsService.registerScreenView(screenName, screenClass)
    }

    fun registerSelectAllMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String,
    ) {
        analyticsService.registerSelectAllMessages(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName,
            ),
        )
    }

    /**
     * The suppression covers the nine-parameter list of this method only.
     */
    @Suppress("LongParameterList")
    fun registerSharedFilesAnalytics(
        actionName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        sharedFilesScreen: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        shareOption: String,
    ) {
        analyticsService.registerInboxSharedFiles(
            analyticsMapper.mapInboxSharedFiles(
                actionName,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                sharedFilesScreen,
                messageTitle,
                templateKey,
                campaignId,
                shareOption,
            ),
        )
    }

    /**
     * Stores the list under "messages_list" in the SavedStateHandle; clearMessageState overwrites
     * the same key.
     */
    fun setMessagesState(messages: List<Message>) {
        savedStateHandle["messages_list"] = messages
    }

    /**
     * Sends the selection status and the messages together in one intention, so the state manager
     * sees both at once.
     */
    fun toogleEditMode(status: MessagesOverviewSelected, message: List<Message>) {
        state.performIntention(
            LanlaLorIntention.EditModeStatus(status, message),
        )
    }

    fun undoMessageDetail(message: Message) {
        // The launch names Dispatchers.Main explicitly for the call.
        viewModelScope.launch(Dispatchers.Main) {
            deleteMessageAction(message)
        }
    }

    fun undoMoveMessageDetail(message: Message) {
        viewModelScope.launch(Dispatchers.Main) {
            deleteMessageByFolder(message)
        }
    }

    fun updateFilters(isFilterAttachmentSelected: Boolean, favorite: Boolean) {
        // update applies copy to the latest value, so other fields of BottomSheetFilterState are
        // kept; the new flags take effect on the next fetchMessages.
        mutableFilterState.update {
            it.copy(
                isFilterAttachmentSelected = isFilterAttachmentSelected,
                isFilterFavoriteSelected = favorite,
            )
        }
    }

    /**
     * Internal; the result is handled by handleDeleteMessageResult for this single message.
     */
    internal fun deleteMessage(message: Message) {
        deleteMessageUseCase.invoke(message) { handleDeleteMessageResult(it, message) }
    }

    private fun deleteMessages(messages: List<Message>) {
        // An empty list is logged as an error and the method returns before invoking the bulk
        // delete use case.
        if (messages.isEmpty()) {
            MBLoggerKit.e("No messages to delete.")
            return
        }
        deleteMessagesUseCase.invoke(messages) { handleDeleteMessagesResult(it, messages) }
    }

    /**
     * For remote messages, the list is replaced first, then the current query is applied again so
     * that the fresh list stays filtered, and then a filter-state event is sent. A failure only
     * performs LoadFailed.
     */
    private fun handleFetchMessagesResult(result: FetchMessagesFlowUseCase.FetchMessagesResult) {
        when (result) {
            is FetchMessagesFlowUseCase.FetchMessagesResult.RemoteMessages -> {
                state.performIntention(LanlaLorIntention.NewRemoteMessages(result.inbox))
                state.performIntention(
                    LanlaLorIntention.SearchMessages(mutableSearchQuery.value),
                )
                viewModelScope.launch {
                    SendFilterStateEvent(this@LanlaLorViewModel).send()
                }
            }

            is FetchMessagesFlowUseCase.FetchMessagesResult.LoadFailed -> state.performIntention(LanlaLorIntention.LoadFailed)
        }
    }

    /**
     * Both branches log at info level and send an event built from this view model and the
     * message; success and failure use different event types.
     */
    private fun handleDeleteMessageResult(result: UseCase.UseCaseResult<*>, message: Message) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Deleted message ${message.key}.")
                viewModelScope.launch {
                    SendMessageDeleteConfirmedEvent(this@LanlaLorViewModel, message).send()
                }
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.i("Failed to delete message ${message.key}.")
                viewModelScope.launch {
                    SendMessageDeleteConfirmedWrapper(this@LanlaLorViewModel, message).send()
                }
            }
        }
    }

    /**
     * On success, the state takes the messages and the read flag that the use case returned, while
     * the event gets the list that the caller passed.
     */
    private fun handleMarkReadOrUnreadResult(
        result: UseCase.UseCaseResult<MarkMessageReadOrUnreadResult>,
        messages: List<Message>,
    ) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Marked message as read / unread.")
                state.performIntention(
                    LanlaLorIntention.ReadOrUnreadMessages(
                        result.value.messages,
                        result.value.read,
                    ),
                )
                viewModelScope.launch {
                    sendMessageReadUnreadEvent(messages)
                }
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.e("Failed to mark message as read / unread.")
                // An error may still carry a value; if so, it is applied to the state the same way
                // and a different event is sent, and with no value only emptyInboxErrorSender
                // runs.
                val messagesResult = result.value
                messagesResult?.let {
                    state.performIntention(
                        LanlaLorIntention.ReadOrUnreadMessages(
                            messagesResult.messages,
                            messagesResult.read,
                        ),
                    )
                    viewModelScope.launch {
                        sendSelectedMessagesReadUnreadEvent(messages)
                    }
                } ?: run {
                    viewModelScope.launch {
                        emptyInboxErrorSender()
                    }
                }
            }
        }
    }

    /**
     * On success, the branch follows the folder of the first returned message: INBOX leads to
     * sendDeleteMessageConfirmed and TRASH to sendMoveMessageConfirmed.
     */
    private fun handleMoveMessagesResult(result: UseCase.UseCaseResult<List<Message>>) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Moved messages successfully.")
                when (result.value[0].folder.mapToFolderFilter()) {
                    FolderFilter.INBOX -> viewModelScope.launch {
                        sendDeleteMessageConfirmed(result)
                    }

                    FolderFilter.TRASH -> viewModelScope.launch {
                        sendMoveMessageConfirmed(result)
                    }
                }
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.i("Failed to move messages.")
                // On error, the branch follows the folder being viewed instead, and nothing is
                // sent when the error carries no value.
                result.value?.let {
                    when (folderState.value.mapToFolderFilter()) {
                        FolderFilter.INBOX -> viewModelScope.launch {
                            sendDeleteMessageConfirmedError(result)
                        }

                        FolderFilter.TRASH -> viewModelScope.launch {
                            sendMoveMessageConfirmedError(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the use case result is passed on; on failure the original list is passed back
     * instead.
     */
    private fun handleDeleteMessagesResult(result: UseCase.UseCaseResult<*>, messages: List<Message>) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Deleted messages successfully.")
                viewModelScope.launch {
                    SendMessagesDeleteResult(this@LanlaLorViewModel, result).send()
                }
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.i("Failed to delete messages.")
                viewModelScope.launch {
                    SendSelectedMessagesDelete(this@LanlaLorViewModel, messages).send()
                }
            }
        }
    }

    /**
     * Only logs; no state change or event follows either outcome.
     */
    private fun handleMarkReadResult(result: UseCase.UseCaseResult<*>, message: Message) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Marked message ${message.key} as read.")
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.e("Failed to mark message ${message.key} as read.")
            }
        }
    }

    /**
     * Only logs, like handleMarkReadResult, for the unread case.
     */
    private fun handleMarkUnreadResult(result: UseCase.UseCaseResult<*>, message: Message) {
        when (result) {
            is UseCase.UseCaseResult.Success -> {
                MBLoggerKit.i("Marked message ${message.key} as unread.")
            }

            is UseCase.UseCaseResult.Error -> {
                MBLoggerKit.e("Failed to mark message ${message.key} as unread.")
            }
        }
    }
}
