package com.ixtatia.mbreachmekit.presentation.messagedetail.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.CircularProgressIndicator
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbreachmekit.R
import messagedetail.MessageHeaderContent
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.core.utils.extensions.getZalriDexTheme
import com.ixtatia.mbreachmekit.core.utils.extensions.isApiLevelTiramisuOrHigher
import com.ixtatia.mbreachmekit.core.utils.extensions.isLoaded
import com.ixtatia.mbreachmekit.core.utils.extensions.setResultData
import com.ixtatia.mbreachmekit.core.utils.extensions.showDialog
import com.ixtatia.mbreachmekit.core.utils.extensions.startIntent
import com.ixtatia.mbreachmekit.core.utils.listeners.AttachmentOpener
import com.ixtatia.mbreachmekit.core.utils.listeners.LegalOpener
import com.ixtatia.mbreachmekit.core.utils.listeners.UrlOpener
import com.ixtatia.mbreachmekit.core.widget.PartialMessageWarningSnackbar
import com.ixtatia.mbreachmekit.data.cache.OneWebCache
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.data.connectivity.ZalriDexInternetMonitor
import com.ixtatia.mbreachmekit.data.di.ZalriDexKoinComponent
import com.ixtatia.mbreachmekit.data.network.OkHttpResourceDownloadService
import com.ixtatia.mbreachmekit.databinding.ActivityMessageDetailBinding
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.MessageDetailsViewModel
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailActionResultEvent
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailDialog
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailError
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.event.MessageDetailNavigation
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailState
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailStatus
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.adapter.AttachmentListener
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.navigation.MessageDetailsNavigation
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.webview.InboxWebViewClient
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MessageDetailsActivity :
    ZalriDexActivity(),
    AttachmentListener,
    MessageDetailsNavigation,
    InboxWebViewClient.InboxWebViewCallback,
    ZalriDexInternetMonitor.InternetStatusCallback,
    ZalriDexKoinComponent {

    internal val viewModel: MessageDetailsViewModel by viewModel()

    private lateinit var messageData: Message
    private lateinit var internetMonitor: ZalriDexInternetMonitor
    private lateinit var incompleteContentSnackbar: PartialMessageWarningSnackbar

    override val layoutRes: Int get() = R.layout.activity_message_detail

    override fun onContentBindingCreated(dataBinding: ViewDataBinding) {
        internetMonitor = ZalriDexInternetMonitor(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        observeViewModel(dataBinding as ActivityMessageDetailBinding)
        readMessageFromIntent(dataBinding)
        setupToolbar(dataBinding, messageData.folder == FolderType.INBOX)
    }

    override fun onResume() {
        super.onResume()
        viewModel.clearTempFiles()
        viewModel.registerScreenView(
            screenName = EMAIL_ANALYTIC_SCREEN_NAME,
            screenClass = MESSAGE_DETAILS_ACTIVITY_CLASS_NAME
        )
        internetMonitor.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        internetMonitor.removeListener(this)
    }

    // An unread message is marked as read before the screen is left
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!messageData.read) {
                viewModel.onMarkMessageAsRead()
            } else {
                finish()
            }
        }
    }
    override fun onInternetStatusChanged(status: InternetStatus) = viewModel.onInternetStatusChanged(status)

    private fun observeViewModel(dataBinding: ActivityMessageDetailBinding) {
        lifecycleScope.launch {
            viewModel.getStateMessageDetail().state.collect { state -> render(state, dataBinding) }
        }

        viewModel.errorMessage.observe(this) { event -> showError(event) }
        viewModel.navigation.observe(this) { event -> handleNavigation(event) }
        viewModel.dialog.observe(this) { event -> handleDialog(event) }
        viewModel.actionResult.observe(this) { event -> showActionResult(event) }
        viewModel.webActionResponse().observe(this, LiveEventObserver { script -> evaluateScript(dataBinding, script) })
    }

    private fun render(state: MessageDetailState, binding: ActivityMessageDetailBinding) {
        binding.pbLoading.setContent { CircularProgressIndicator() }
        binding.pbLoading.visibility = if (state.status == MessageDetailStatus.LOADING) View.VISIBLE else View.GONE
        binding.clMessageError.visibility = if (state.status == MessageDetailStatus.ERROR) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (state.status != MessageDetailStatus.ERROR) View.VISIBLE else View.GONE
        binding.clMessage.visibility = if (state.isLoaded()) View.VISIBLE else View.GONE
        binding.clMessageError.setContent {
            MessageDetailErrorContent(
                onRetryClick = {
                    binding.wvContent.clear()
                    viewModel.showDetails(messageData)
                },
            )
        }
        binding.vHeader.run {
            visibility =
                if (!state.isLoaded() && state.status != MessageDetailStatus.ERROR) View.GONE else View.VISIBLE
            setContent {
                MessageHeaderContent(state = state, view = this, activity = this@MessageDetailsActivity).renderHeader()
            }
        }
        state.messageDetail?.let { messageDetail ->
            binding.wvContent.run {
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                isNestedScrollingEnabled = true
                settings.domStorageEnabled = true
                removeJavascriptInterface(JS_INTERFACE_NAME)
                addJavascriptInterface(viewModel.webActionController, JS_INTERFACE_NAME)
                webViewClient =
                    InboxWebViewClient(
                        OneWebCache(
                            this@MessageDetailsActivity,
                            OkHttpResourceDownloadService(this@MessageDetailsActivity),
                        ),
                        this@MessageDetailsActivity,
                        messageDetail,
                    )
                loadMessageDetail(messageDetail)
            }
        }
        val hasAttachments = state.isLoaded() && state.message?.attachments?.isNotEmpty() == true
        binding.rvAttachmentsDetails.run {
            visibility = if (hasAttachments) View.VISIBLE else View.GONE
            setContent {
                AttachmentsDetails(state = state, listener = this@MessageDetailsActivity)
            }
        }
        if (!incompleteContentSnackbar.isShowing() && state.status == MessageDetailStatus.LOADED_INCOMPLETE) {
            incompleteContentSnackbar.show()
        }
    }

    private fun setupToolbar(dataBinding: ActivityMessageDetailBinding, isInbox: Boolean) {
        val toolbarActions = setToolBarActions(isInbox)
        dataBinding.toolbar.setContent {
            MessageDetailToolbar(
                actions = toolbarActions,
                onBackClick = { onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    private fun setToolBarActions(isInbox: Boolean): List<MBIconButtonProperties> {
        val inboxActions =
            if (isInbox) {
                listOf(
                    MBIconButtonProperties(
                        MBIconDefaults.iconResource(
                            com.branovex.mbuidesignkit.R.drawable.ic_email,
                            contentDescription = "",
                        ),
                    ) { onMarkUnreadClicked() },
                    MBIconButtonProperties(
                        MBIconDefaults.iconResource(
                            com.branovex.mbuidesignkit.R.drawable.ic_delete,
                            contentDescription = "",
                        ),
                    ) { onMoveToTrash() },
                )
            } else {
                emptyList()
            }

        return inboxActions
    }

    private fun onMarkUnreadClicked() {
        viewModel.registerOnMessageUnreadAnalytics(
            actionMarkUnreadMessage = MARK_MESSAGE_UNREAD,
            appIdentifier = MBZalriDexKit.appIdentifier,
            moduleIdentifier = REACH_ME_APP_NAME,
            channelIdentifierDirectAccess = DIRECT_ACCESS_APP_SECTION,
            inboxMarkUnreadMessagesScreen = INBOX_APP_SUBSECTION,
            title = messageData.title,
            templateKey = messageData.templateKey,
            campaignId = messageData.campaignId,
        )
        viewModel.onUnread()
    }

    private fun onMoveToTrash() {
        viewModel.run {
            onMove()
            registerMoveMessageToTrash(
                appIdentifier = MBZalriDexKit.appIdentifier,
                moduleIdentifier = REACH_ME_APP_NAME,
                channelIdentifierDirectAccess = DIRECT_ACCESS_APP_SECTION,
                screenName = INBOX_APP_SUBSECTION,
            )
        }
    }

    private fun readMessageFromIntent(dataBinding: ActivityMessageDetailBinding) {
        val message: Message? =
            if (isApiLevelTiramisuOrHigher()) {
                intent.extras?.getParcelable(EXTRA_MESSAGE_KEY, Message::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable(EXTRA_MESSAGE_KEY)
            }

        message?.let { data ->
            incompleteContentSnackbar =
                PartialMessageWarningSnackbar(
                    view = dataBinding.root,
                    message = data,
                    tryAgainAction = { messageEntity ->
                        refreshMessage(
                            dataBinding = dataBinding,
                            incompleteMessage = data,
                            updatedMessage = messageEntity,
                        )
                    },
                )

            messageData = data.copy(theme = getZalriDexTheme(this))
            viewModel.showDetails(messageData)
            dataBinding.clMessageError.visibility = View.GONE
        }
    }

    private fun refreshMessage(
        dataBinding: ActivityMessageDetailBinding,
        incompleteMessage: Message,
        updatedMessage: Message
    ) {
        incompleteContentSnackbar.dismiss()
        dataBinding.wvContent.clear()
        messageData = incompleteMessage.copy(theme = getZalriDexTheme(this))
        viewModel.showDetails(messageData)
    }

    override fun onAttachmentClicked(attachment: Attachment) {
        viewModel.run {
            downloadAttachment(attachment)
            registerMessageDetailDownloadAttachmentAnalytics(
                linkName = DOWNLOAD_ATTACHMENT,
                appIdentifier = MBZalriDexKit.appIdentifier,
                moduleIdentifier = REACH_ME_APP_NAME,
                channelIdentifierDirectAccess = DIRECT_ACCESS_APP_SECTION,
                inboxDownloadAttachmentMessageDetailScreen = EMAIL_APP_SUBSECTION,
                messageTitle = messageData.title,
                templateKey = messageData.templateKey,
                campaignId = messageData.campaignId,
            )
            registerSharedFilesAnalytics(
                actionName = SHARED_FILES,
                appIdentifier = MBZalriDexKit.appIdentifier,
                moduleIdentifier = REACH_ME_APP_NAME,
                channelIdentifierDirectAccess = DIRECT_ACCESS_APP_SECTION,
                sharedFilesScreen = ATTACHMENT_SUB_SECTION,
                shareOption = EMAIL_ANALYTIC_SCREEN_NAME,
                messageTitle = messageData.title,
                templateKey = messageData.templateKey,
                campaignId = messageData.campaignId,
            )
        }
    }

    private fun showError(error: MessageDetailError) =
        when (error) {
            is MessageDetailError.Favourite ->
                displayMessage(getString(R.string.error_messages__mark_message_favorite),
                    TypeMessage.FAVOURITE)
            is MessageDetailError.Unread ->
                displayMessage(getString(R.string.error_messages__mark_message_unread),
                    TypeMessage.UNREAD)
            is MessageDetailError.Delete ->
                displayMessage(getString(R.string.error_messages__message_not_deleted),
                    TypeMessage.DELETE)
            is MessageDetailError.DownloadAttachment ->
                displayMessage(getString(R.string.error_messages__attachment_not_downloaded),
                    TypeMessage.ATTACHMENT_DETAIL)
        }

    private fun handleNavigation(navigation: MessageDetailNavigation) =
        when (navigation) {
            is MessageDetailNavigation.MessagesOverview -> onClose()
            is MessageDetailNavigation.MessagesRecoverOverview -> onCloseRecover()
            is MessageDetailNavigation.OpenAttachment -> onOpenAttachment(navigation.localAttachment)
            is MessageDetailNavigation.MessagesMarkAsReadOverview -> onCloseMarkAsRead()
            is MessageDetailNavigation.MessageMarkAsFavouriteOverview -> onCloseMarkAsFavourite()
            is MessageDetailNavigation.MessageDetailLegalEvent -> triggerLegalScreen()
            is MessageDetailNavigation.MessageDetailClickedLinkEvent -> clickedLink(navigation)
            is MessageDetailNavigation.MessageDetailClickedVideoEvent -> clickedVideo(navigation)
            is MessageDetailNavigation.MessageDetailClickedCardFirstEvent -> clickedFirstCard(navigation)
            is MessageDetailNavigation.MessageDetailClickedCardSecondEvent -> clickedSecondCard(navigation)
            is MessageDetailNavigation.MessageDetailClickedButtonEvent -> clickedButton(navigation)
        }

    private fun clickedLink(event: MessageDetailNavigation.MessageDetailClickedLinkEvent) {
        viewModel.registerClickedLinkMessageDetailAnalytics(
            event.webClickActionRequest.actionName,
            event.webClickActionRequest.action,
            MBZalriDexKit.appIdentifier,
            REACH_ME_APP_NAME,
            DIRECT_ACCESS_APP_SECTION,
            messageData.title,
            messageData.templateKey,
            messageData.campaignId,
            EMAIL_ANALYTIC_SCREEN_NAME,
        )
    }

    private fun clickedVideo(event: MessageDetailNavigation.MessageDetailClickedVideoEvent) {
        viewModel.registerClickedVideoMessageDetail(
            MBZalriDexKit.appIdentifier,
            event.webClickActionRequest.action,
            REACH_ME_APP_NAME,
            DIRECT_ACCESS_APP_SECTION,
            messageData.title,
            messageData.templateKey,
            messageData.campaignId,
            PLAY_VIDEO,
            event.webClickActionRequest.actionName,
            EMAIL_ANALYTIC_SCREEN_NAME,
        )
    }

    private fun clickedFirstCard(event: MessageDetailNavigation.MessageDetailClickedCardFirstEvent) {
        viewModel.registerClickedCardMessageDetailAnalytics(
            event.webClickActionRequest.actionName,
            event.webClickActionRequest.action,
            FIRST_CARD,
            MBZalriDexKit.appIdentifier,
            REACH_ME_APP_NAME,
            DIRECT_ACCESS_APP_SECTION,
            messageData.title,
            messageData.templateKey,
            messageData.campaignId,
            EMAIL_ANALYTIC_SCREEN_NAME,
        )
    }

    private fun clickedSecondCard(event: MessageDetailNavigation.MessageDetailClickedCardSecondEvent) {
        viewModel.registerClickedCardMessageDetailAnalytics(
            event.webClickActionRequest.actionName,
            event.webClickActionRequest.action,
            SECOND_CARD,
            MBZalriDexKit.appIdentifier,
            REACH_ME_APP_NAME,
            DIRECT_ACCESS_APP_SECTION,
            messageData.title,
            messageData.templateKey,
            messageData.campaignId,
            EMAIL_ANALYTIC_SCREEN_NAME,
        )
    }

    private fun clickedButton(event: MessageDetailNavigation.MessageDetailClickedButtonEvent) {
        viewModel.registerClickedButtonMessageDetailAnalytics(
            event.webClickActionRequest.actionName,
            event.webClickActionRequest.action,
            MBZalriDexKit.appIdentifier,
            REACH_ME_APP_NAME,
            DIRECT_ACCESS_APP_SECTION,
            messageData.title,
            messageData.templateKey,
            messageData.campaignId,
            EMAIL_ANALYTIC_SCREEN_NAME,
        )
    }

    override fun onClose() = startIntent(applicationContext, InboxActivity::class, EXTRA_MESSAGE_DATA_KEY, messageData)

    override fun onCloseMarkAsRead() = startIntent(applicationContext, InboxActivity::class, EXTRA_MESSAGE_DATA_KEY, value = MARK_MESSAGE_UNREAD)

    private fun onCloseMarkAsFavourite() = setResultData(applicationContext, InboxActivity::class, EXTRA_MESSAGE_DATA_KEY, value = MARK_MESSAGE_FAVOURITE)

    override fun onCloseRecover() = startIntent(applicationContext, InboxActivity::class, EXTRA_MESSAGE_RECOVER_DATA_KEY, messageData)

    override fun onOpenAttachment(attachment: LocalAttachment) {
        viewModel.registerScreenView(ATTACHMENT_ANALYTICS_SCREEN_NAME, MESSAGE_DETAILS_ACTIVITY_CLASS_NAME)
        AttachmentOpener.openAttachment(attachment, this)
    }

    override fun onOpenUrl(url: Uri) {
        UrlOpener.triggerUrl(url)
    }

    private fun triggerLegalScreen() = LegalOpener.openLegalScreen()

    private fun evaluateScript(
        dataBinding: ActivityMessageDetailBinding,
        script: String,
    ) {
        dataBinding.wvContent.evaluateJavascript(script, null)
    }

    private fun handleDialog(dialog: MessageDetailDialog) = showDeleteConfirmation()

    private fun showActionResult(event: MessageDetailActionResultEvent) =
        when (event) {
            MessageDetailActionResultEvent.MessageSuccessEvent ->
                displayMessage(getString(R.string.success_messages__response_sent),
                    TypeMessage.MESSAGE_DETAIL_SUCCESS)
            MessageDetailActionResultEvent.MessageErrorEvent ->
                displayMessage(getString(R.string.error_messages__action_not_possible),
                    TypeMessage.MESSAGE_DETAIL_ERROR)
        }

    override fun onResourceNotLoaded() = viewModel.onResourceFailedLoading()

    private fun showDeleteConfirmation() =
        showDialog(
            title = resources.getString(R.string.actions__delete_message),
            message = resources.getString(R.string.confirmation_messages__delete_selected_message),
            positiveButtonTitle = resources.getString(R.string.actions__delete),
            negativeButtonTitle = resources.getString(R.string.actions__cancel),
            positiveButtonListener = { onConfirmDelete() },
            negativeButtonListener = {},
        )

    private fun onConfirmDelete() {
        viewModel.run {
            registerConfirmDeleteAnalytics(
                linkName = DELETE_ANALYTICS_TRACKING_NAME,
                appIdentifier = MBZalriDexKit.appIdentifier,
                moduleIdentifier = REACH_ME_APP_NAME,
                channelIdentifierDirectAccess = DIRECT_ACCESS_APP_SECTION,
                inboxMessageDetailDeleteScreen = EMAIL_APP_SUBSECTION,
                messageTitle = messageData.title,
                templateKey = messageData.templateKey,
                campaignId = messageData.campaignId,
            )
            confirmDelete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (binding as ActivityMessageDetailBinding).wvContent.run {
            (parent as? ViewGroup)?.removeView(this)
            removeJavascriptInterface(JS_INTERFACE_NAME)
            webViewClient = WebViewClient()
            destroy()
        }
    }

    companion object {
        const val ACTIVITY_COMMUNICATION = 1000
        const val EXTRA_MESSAGE_DATA_KEY = "extra.message.key.value"
        const val EXTRA_MESSAGE_KEY = "extra.message.key"
        const val EXTRA_MESSAGE_RECOVER_DATA_KEY = "extra.message.key.value.recover"
        private const val MARK_MESSAGE_UNREAD = "mark_unread"
        private const val MARK_MESSAGE_FAVOURITE = "mark_favourite"
        private const val DOWNLOAD_ATTACHMENT = "download"
        private const val DELETE_ANALYTICS_TRACKING_NAME = "delete"
        private const val EMAIL_ANALYTIC_SCREEN_NAME = "email"
        private const val REACH_ME_APP_NAME = "reach_me"
        private const val DIRECT_ACCESS_APP_SECTION = "direct_access"
        private const val INBOX_APP_SUBSECTION = "inbox"
        private const val ATTACHMENT_SUB_SECTION = "attachment"
        private const val SHARED_FILES = "share_files"
        private const val EMAIL_APP_SUBSECTION = "email"
        private const val MESSAGE_DETAILS_ACTIVITY_CLASS_NAME = "MessageDetailsActivity"
        private const val ATTACHMENT_ANALYTICS_SCREEN_NAME = "attachment"
        private const val FIRST_CARD = "first_card"
        private const val SECOND_CARD = "second_card"
        private const val PLAY_VIDEO = "play"
        private const val JS_INTERFACE_NAME = "Android"
    }
}
