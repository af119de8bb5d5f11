/*
 * Drives a message detail screen: it loads a message body, keeps screen state in a
 * MessageDetailStateManager, and handles user actions such as favouriting, marking read or unread,
 * deleting, moving, recovering and downloading attachments. Actions either call a use case with a
 * result callback, or launch a sender object in viewModelScope that is given this view model.
 * After the callback, the code may perform an intention on the state manager, launch a sender, or
 * both. One-off outcomes reach the UI through four channels exposed as LiveData, plus a LiveEvent
 * stream for web action results. The view model listens to the WebActionController once a body has
 * been fetched and stops listening in onCleared, while the register methods only map their string
 * arguments through AnalyticsMapper and forward them to InternalAnalyticsService.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.analytics.mapper.AnalyticsMapper
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.domain.analytics.InternalAnalyticsService
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.WebClickActionRequest
import com.ixtatia.mbreachmekit.domain.usecase.DownloadAttachmentUseCase
import com.ixtatia.mbreachmekit.domain.usecase.FetchMessageBodyUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageAsFavouriteUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageReadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.MarkMessageUnreadUseCase
import com.ixtatia.mbreachmekit.domain.usecase.UseCase
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailActionResultEvent
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailDialog
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailError
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.intention.MessageDetailIntention
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailStateManager
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailStateType
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview.WebActionController
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import app.messagedetail.actions.MessagesOverviewSender
import app.messagedetail.actions.OpenAttachmentSender
import app.messagedetail.actions.DownloadAttachmentErrorSender
import app.messagedetail.actions.ConfirmDeleteSender
import app.messagedetail.actions.MarkAsFavouriteOverviewSender
import app.messagedetail.actions.FavouriteErrorSender
import app.messagedetail.actions.MarkAsReadOverviewSender
import app.messagedetail.actions.MessageErrorEventSender
import app.messagedetail.actions.MessageSuccessEventSender
import app.messagedetail.actions.SendClickedLinkEvent
import app.messagedetail.actions.SendClickedButtonEvent
import app.messagedetail.actions.SendClickedVideoEvent
import app.messagedetail.actions.SendClickedCardFirstEvent
import app.messagedetail.actions.SendClickedCardSecondEvent
import app.messagedetail.actions.SendMessagesOverviewEvent
import app.messagedetail.actions.SendMessagesRecoverOverviewEvent
import app.messagedetail.actions.SendMessagesMarkAsReadOverviewEvent
import app.messagedetail.actions.SendUnreadError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Implements WebActionControllerListener so the web controller can report results, clicks and
 * loading back to this view model; webActionController is public, so the UI layer can reach the
 * same controller instance.
 */
class MessageDetailsViewModel(
    val webActionController: WebActionController,
    private val fetchMessageBodyUseCase: FetchMessageBodyUseCase,
    private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
    private val markMessageUnreadUseCase: MarkMessageUnreadUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCase,
    private val markMessageAsFavouriteUseCase: MarkMessageAsFavouriteUseCase,
    private val cacheService: InboxMessageServiceCache,
    private val analyticsMapper: AnalyticsMapper,
    private val analyticsService: InternalAnalyticsService
) : ViewModel(), WebActionController.WebActionControllerListener {

    /**
     * Returns the single state manager created with this view model; the function sits above the
     * property, but nothing calls it during construction, so it only ever returns the initialised
     * instance.
     */
    fun getStateMessageDetail(): MessageDetailStateManager = stateManager
    private val stateManager = MessageDetailStateManager()

    /**
     * Channel() without a capacity is a rendezvous channel, so a send suspends until the LiveData
     * below is collecting; the channel is internal, so code in the same module can send into it.
     */
    internal val errorChannel = Channel<MessageDetailError>()
    /**
     * asLiveData collects the flow only while the LiveData has active observers, and receiveAsFlow
     * hands each element to a single collector, so an error is delivered once rather than replayed
     * to every new observer.
     */
    val errorMessage: LiveData<MessageDetailError> = errorChannel.receiveAsFlow().asLiveData()

    /**
     * Same rendezvous pattern as errorChannel, carrying navigation targets.
     */
    internal val navigationChannel = Channel<MessageDetailNavigation>()
    val navigation: LiveData<MessageDetailNavigation> = navigationChannel.receiveAsFlow().asLiveData()

    /**
     * Same rendezvous pattern as errorChannel, carrying dialogs to show.
     */
    internal val dialogChannel = Channel<MessageDetailDialog>()
    val dialog: LiveData<MessageDetailDialog> = dialogChannel.receiveAsFlow().asLiveData()

    /**
     * Same rendezvous pattern as errorChannel, carrying results of message actions.
     */
    internal val actionResultChannel = Channel<MessageDetailActionResultEvent>()
    val actionResult: LiveData<MessageDetailActionResultEvent> = actionResultChannel.receiveAsFlow().asLiveData()

    /**
     * Web action results bypass the channels and are emitted as LiveEvent values through
     * MutableLiveEvent.
     */
    private val webActionEvent = MutableLiveEvent<String>()
    fun webActionResponse(): LiveData<LiveEvent<String>> = webActionEvent

    /**
     * Called by the web controller only after loadMessageDetail has registered this listener; the
     * string is forwarded unchanged.
     */
    override fun onActionResult(value: String) {
        webActionEvent.sendEvent(value)
    }

    /**
     * Unregisters from the web controller so it no longer calls back into a cleared view model.
     */
    public override fun onCleared() {
        super.onCleared()
        unregisterListener()
    }

    /**
     * Puts the state into loading and then fetches the body asynchronously. Only on success does
     * the controller receive the body and this view model as its listener; a failure moves the
     * state to failed loading and leaves the listener unregistered. Calling this again after a
     * success registers the listener again, and WebActionController decides how duplicates are
     * handled.
     */
    fun loadMessageDetail(message: Message) {
        stateManager.performIntention(MessageDetailIntention.LoadMessage)
        fetchMessageBodyUseCase(message) { result ->
            when (result) {
                is UseCase.UseCaseResult.Success -> {
                    MBLoggerKit.i("Fetched message detail ${result.value}.")
                    webActionController.messageDetail = result.value
                    webActionController.registerListener(this)
                    // The fetch callback only performs SetMessageDetail; FinishedLoadingMessage is
                    // performed later, in onMessageLoaded, from the controller callback.
                    stateManager.performIntention(MessageDetailIntention.SetMessageDetail(result.value))
                }

                is UseCase.UseCaseResult.Error -> {
                    MBLoggerKit.e("Failed fetching message detail ${result.error}.")
                    stateManager.performIntention(MessageDetailIntention.FailedLoadingMessage)
                }
            }
        }
    }

    /**
     * Delegates to the cache service; no state changes and no events are sent.
     */
    fun clearTempFiles() {
        cacheService.clearTempFiles()
    }

    /**
     * Returns without doing anything when no message is in state; otherwise it launches
     * MessagesOverviewSender with this view model.
     */
    fun confirmDelete() {
        stateManager.message() ?: return
        viewModelScope.launch {
            MessagesOverviewSender(this@MessageDetailsViewModel).send()
        }
    }

    /**
     * Records the outcome in state with a true or false flag for this attachment, then launches
     * OpenAttachmentSender with the successful result or DownloadAttachmentErrorSender on failure.
     * The intention comes before the launch in each branch, so the state holds the outcome before
     * the sender runs.
     */
    fun downloadAttachment(attachment: Attachment) {
        downloadAttachmentUseCase(attachment) { result ->
            when (result) {
                is UseCase.UseCaseResult.Success -> {
                    MBLoggerKit.i("Downloaded attachment ${attachment.title}.")
                    stateManager.performIntention(MessageDetailIntention.DownloadedAttachment(attachment, true))
                    viewModelScope.launch {
                        OpenAttachmentSender(this@MessageDetailsViewModel, result).send()
                    }
                }

                is UseCase.UseCaseResult.Error -> {
                    MBLoggerKit.e("Failed to download attachment ${attachment.title}")
                    stateManager.performIntention(MessageDetailIntention.DownloadedAttachment(attachment, false))
                    viewModelScope.launch {
                        DownloadAttachmentErrorSender(this@MessageDetailsViewModel).send()
                    }
                }

            }
        }
    }

    /**
     * Unlike confirmDelete, this does not check for a current message before launching
     * ConfirmDeleteSender.
     */
    fun onDelete() {
        viewModelScope.launch {
            ConfirmDeleteSender(this@MessageDetailsViewModel).send()
        }
    }

    /**
     * Forwards every status into state without comparing it with the previous one, so a repeated
     * identical status is passed on each time.
     */
    fun onInternetStatusChanged(newStatus: InternetStatus) {
        stateManager.performIntention(MessageDetailIntention.InternetStatusChanged(newStatus))
    }

    /**
     * Sends a copy of the current message with the favourite flag inverted, for example
     * favourite=false becomes favourite=true. The stored message changes only when the use case
     * succeeds, and it is then replaced by result.value rather than by the local copy. On error
     * the state stays as it was and FavouriteErrorSender is launched. Without a current message
     * nothing happens.
     */
    fun onMarkMessageAsFavourite() {
        stateManager.message()?.let { message ->
            markMessageAsFavouriteUseCase(message.copy(favourite = !message.favourite)) { result ->
                when (result) {
                    is UseCase.UseCaseResult.Success -> {
                        MBLoggerKit.i("Success to mark message ${message.title} as favourite")
                        stateManager.performIntention(MessageDetailIntention.SetMessage(result.value))
                        viewModelScope.launch {
                            MarkAsFavouriteOverviewSender(this@MessageDetailsViewModel).send()
                        }
                    }

                    is UseCase.UseCaseResult.Error -> {
                        MBLoggerKit.e("Failed to mark message ${message.title} as favourite.")
                        viewModelScope.launch {
                            FavouriteErrorSender(this@MessageDetailsViewModel).send()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only launches MarkAsReadOverviewSender; the read flag itself is set through readMessage.
     */
    fun onMarkMessageAsRead() {
        viewModelScope.launch {
            MarkAsReadOverviewSender(this@MessageDetailsViewModel).send()
        }
    }

    /**
     * Listener callback from the web controller; a failed web action request launches
     * MessageErrorEventSender.
     */
    override fun onMessageActionRequestError() {
        viewModelScope.launch {
            MessageErrorEventSender(this@MessageDetailsViewModel).send()
        }
    }

    /**
     * Listener callback from the web controller; a successful web action request launches
     * MessageSuccessEventSender.
     */
    override fun onMessageActionRequestSuccess() {
        viewModelScope.launch {
            MessageSuccessEventSender(this@MessageDetailsViewModel).send()
        }
    }

    /**
     * Maps the request's action and card name to a MessageDetailStateType. For each known type it
     * launches a coroutine that constructs the matching Send object with this view model and the
     * request. UNKNOWN is ignored.
     */
    override fun onMessageClicked(value: WebClickActionRequest) {
        val messageDetailType = MessageDetailStateType.fromDetailType(value.action, value.cardName)

        when (messageDetailType) {
            MessageDetailStateType.LINK -> {
                viewModelScope.launch {
                    SendClickedLinkEvent(this@MessageDetailsViewModel, value)
                }
            }

            MessageDetailStateType.BUTTON -> {
                viewModelScope.launch {
                    SendClickedButtonEvent(this@MessageDetailsViewModel, value)
                }
            }

            MessageDetailStateType.VIDEO -> {
                viewModelScope.launch {
                    SendClickedVideoEvent(this@MessageDetailsViewModel, value)
                }
            }

            MessageDetailStateType.LINK_CARD_FIRST -> {
                viewModelScope.launch {
                    SendClickedCardFirstEvent(this@MessageDetailsViewModel, value)
                }
            }

            MessageDetailStateType.LINK_CARD_SECOND -> {
                viewModelScope.launch {
                    SendClickedCardSecondEvent(this@MessageDetailsViewModel, value)
                }
            }

            MessageDetailStateType.UNKNOWN -> Unit
        }
    }

    /**
     * Listener callback that closes the loading started in loadMessageDetail, once the web content
     * reports it has loaded.
     */
    override fun onMessageLoaded() {
        stateManager.performIntention(MessageDetailIntention.FinishedLoadingMessage)
    }

    /**
     * Launches SendMessagesOverviewEvent only when a message is in state; no analytics is
     * registered here, unlike onRecover.
     */
    fun onMove() {
        val message = stateManager.message()
        if (message != null) {
            viewModelScope.launch {
                SendMessagesOverviewEvent(this@MessageDetailsViewModel)
            }
        }
    }

    /**
     * Only the sender coroutine depends on a current message. The recover analytics call after the
     * if runs every time, with the module, channel and screen names fixed as string literals and
     * the app identifier read from MBZalriDexKit.
     */
    fun onRecover() {
        val message = stateManager.message()
        if (message != null) {
            viewModelScope.launch {
                SendMessagesRecoverOverviewEvent(this@MessageDetailsViewModel)
            }
        }
        registerRecoverMessageToInbox(
            MBZalriDexKit.appIdentifier,
            "reach_me",
            "direct_access",
            "inbox"
        )
    }

    /**
     * Reported when a resource inside the message content fails; only the state is updated.
     */
    fun onResourceFailedLoading() {
        stateManager.performIntention(MessageDetailIntention.ResourceLoadingFailed)
    }

    /**
     * Marks the current message unread through the use case. Success launches
     * SendMessagesMarkAsReadOverviewEvent and failure launches SendUnreadError. The stored message
     * is not updated in either case, and nothing happens without a current message.
     */
    fun onUnread() {
        stateManager.message()?.let { message ->
            markMessageUnreadUseCase(message) { result ->
                when (result) {
                    is UseCase.UseCaseResult.Success -> {
                        MBLoggerKit.i("Marked message ${result.value.key} as unread.")
                        viewModelScope.launch {
                            SendMessagesMarkAsReadOverviewEvent(this@MessageDetailsViewModel)
                        }
                    }

                    is UseCase.UseCaseResult.Error -> {
                        // The error result's value is nullable, hence the safe call; the log then
                        // prints null for the key.
                        MBLoggerKit.e("Failed to mark message ${result.value?.key} as unread.")
                        viewModelScope.launch {
                            SendUnreadError(this@MessageDetailsViewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget: the outcome is only logged, the state is not updated and no event is sent,
     * so a failure is not visible to the UI.
     */
    fun readMessage() {
        stateManager.message()?.let { message ->
            markMessageReadUseCase(message) { result ->
                when (result) {
                    is UseCase.UseCaseResult.Success -> {
                        MBLoggerKit.i("Marked message ${result.value.key} as read.")
                    }

                    is UseCase.UseCaseResult.Error -> {
                        MBLoggerKit.e("Failed to mark message ${result.value?.key} as read.")
                    }
                }
            }
        }
    }

    /**
     * Passes all nine strings, in the same order, to the mapper and sends the mapped event to the
     * analytics service. Nothing is read from state, so the caller must supply the message title,
     * template key and campaign id.
     */
    fun registerClickedButtonMessageDetailAnalytics(
        linkName: String,
        type: String,
        appIdentifier: String,
        moduleName: String,
        channelIdentifierDirectAccess: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ) {
        analyticsService.registerClickedButtonMessageDetail(
            analyticsMapper.mapMessageDetailClickedButton(
                linkName,
                type,
                appIdentifier,
                moduleName,
                channelIdentifierDirectAccess,
                messageTitle,
                templateKey,
                campaignId,
                screenName
            )
        )
    }

    /**
     * Same flow as the button variant, with an extra cardName placed right after type.
     */
    fun registerClickedCardMessageDetailAnalytics(
        linkName: String,
        type: String,
        cardName: String,
        appIdentifier: String,
        moduleName: String,
        channelIdentifierDirectAccess: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ) {
        analyticsService.registerClickedCardMessageDetail(
            analyticsMapper.mapMessageDetailClickedCard(
                linkName,
                type,
                cardName,
                appIdentifier,
                moduleName,
                channelIdentifierDirectAccess,
                messageTitle,
                templateKey,
                campaignId,
                screenName
            )
        )
    }

    /**
     * Same flow as the button variant, routed to the link mapper and the link registration.
     */
    fun registerClickedLinkMessageDetailAnalytics(
        linkName: String,
        type: String,
        appIdentifier: String,
        moduleName: String,
        channelIdentifierDirectAccess: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ) {
        analyticsService.registerClickedLinkMessageDetail(
            analyticsMapper.mapMessageDetailClickedLink(
                linkName,
                type,
                appIdentifier,
                moduleName,
                channelIdentifierDirectAccess,
                messageTitle,
                templateKey,
                campaignId,
                screenName
            )
        )
    }

    /**
     * The argument order differs from the other click methods: appIdentifier comes first, and
     * action and videoId sit before the screen name, matching mapMessageDetailClickedVideo.
     */
    fun registerClickedVideoMessageDetail(
        appIdentifier: String,
        type: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        action: String,
        videoId: String,
        screen: String
    ) {
        analyticsService.registerClickedVideoMessageDetail(
            analyticsMapper.mapMessageDetailClickedVideo(
                appIdentifier,
                type,
                moduleIdentifier,
                channelIdentifier,
                messageTitle,
                templateKey,
                campaignId,
                action,
                videoId,
                screen
            )
        )
    }

    /**
     * Records analytics only; it changes no state and sends no events.
     */
    fun registerConfirmDeleteAnalytics(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxMessageDetailDeleteScreen: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String
    ) {
        analyticsService.registerInboxDeleteMessage(
            analyticsMapper.mapInboxDeletedMessages(
                linkName,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxMessageDetailDeleteScreen,
                messageTitle,
                templateKey,
                campaignId
            )
        )
    }

    /**
     * Records analytics only, with the screen name supplied by the caller in the fifth position.
     */
    fun registerMessageDetailDownloadAttachmentAnalytics(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxDownloadAttachmentMessageDetailScreen: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String
    ) {
        analyticsService.registerMessageDetailDownloadAttachment(
            analyticsMapper.mapInboxDownloadAttachments(
                linkName,
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                inboxDownloadAttachmentMessageDetailScreen,
                messageTitle,
                templateKey,
                campaignId
            )
        )
    }

    /**
     * Shares mapBulkActions with registerRecoverMessageToInbox, so both events carry the same four
     * fields and only the service method differs.
     */
    fun registerMoveMessageToTrash(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String
    ) {
        analyticsService.registerMoveMessageToTrash(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName
            )
        )
    }

    /**
     * The mapper covers both read and unread, and the caller supplies the action as the first
     * argument.
     */
    fun registerOnMessageUnreadAnalytics(
        actionMarkUnreadMessage: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxMarkUnreadMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String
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
                campaignId
            )
        )
    }

    /**
     * onRecover calls this with fixed values, but it is public and can also be called directly
     * with other values.
     */
    fun registerRecoverMessageToInbox(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String
    ) {
        analyticsService.registerRecoverMessageToInbox(
            analyticsMapper.mapBulkActions(
                appIdentifier,
                moduleIdentifier,
                channelIdentifierDirectAccess,
                screenName
            )
        )
    }

    /**
     * Forwards the screen name and class unchanged, without going through the mapper.
     */
    fun registerScreenView(screenName: String, screenClass: String) {
        analyticsService.registerScreenView(screenName, screenClass)
    }

    /**
     * shareOption is the last argument and is passed through to mapInboxSharedFiles after the
     * campaign id.
     */
    fun registerSharedFilesAnalytics(
        actionName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        sharedFilesScreen: String,
        messageTitle: String,
        templateKey: String,
        campaignId: String,
        shareOption: String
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
                shareOption
            )
        )
    }

    /**
     * Stores the message in state first, so that readMessage, which reads stateManager.message(),
     * can find it there, and then starts the body fetch. A message that is already read is not
     * marked again. The read call does not wait for the fetch to finish.
     */
    fun showDetails(message: Message) {
        stateManager.performIntention(MessageDetailIntention.SetMessage(message))
        loadMessageDetail(message)
        if (!message.read) readMessage()
    }

    /**
     * Also called from onCleared; it passes this instance so the controller can remove the same
     * listener that loadMessageDetail registered.
     */
    fun unregisterListener() = webActionController.unregisterListener(this)
}
