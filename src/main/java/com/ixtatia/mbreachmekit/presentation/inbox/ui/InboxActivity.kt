/*
 * Entry screen of the inbox, built on ZalriDexActivity with its view model injected through Koin.
 * When the content binding is created, it wires the toolbar, adds LanlaLorFragment to the
 * container, starts collecting InboxState and observing single events, and records an inbox
 * analytics event. User actions such as back, legal and message clicks go to the view model, which
 * answers with single events handled in handleSingleEvent and with state, where Close finishes the
 * activity. Results from the detail screen return through handleActivityResult, which stores
 * messageData for later undo and recover events. Subclasses supply showLegalScreen.
 */
package com.ixtatia.mbreachmekit.presentation.inbox.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.core.utils.extensions.addFragments
import com.ixtatia.mbreachmekit.core.utils.extensions.isApiLevelTiramisuOrHigher
import com.ixtatia.mbreachmekit.core.utils.listeners.AttachmentOpener
import com.ixtatia.mbreachmekit.core.widget.ZalriDexToolbar
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.di.ZalriDexKoinComponent
import com.ixtatia.mbreachmekit.databinding.ActivityZalridexBinding
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.business.event.InboxActivitySingleEvent
import com.ixtatia.mbreachmekit.presentation.inbox.business.state.ZalriDexScreen
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexActivity
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexNavigation
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Entry point of the SDK to manage the inbox. Subclasses provide the legal screen.
 */
abstract class InboxActivity : ZalriDexActivity(), ZalriDexNavigation, ZalriDexKoinComponent {

  private val viewModel: ZalriDexViewModel by viewModel()
  /**
   * Set only in handleActivityResult. UndoMessage and MarkMessageAsRecover events read it, so they
   * must follow a result that carried a message, or the lateinit access throws.
   */
  private lateinit var messageData: Message
  internal lateinit var toolbar: ZalriDexToolbar
    private set

  /**
   * Registered as a field initializer so it exists before the activity starts, as the activity
   * result API requires; results from the detail screen return through handleActivityResult.
   */
  private val messageDetailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) {
    handleActivityResult(it)
  }
  /**
   * Back presses, including the toolbar arrow through dispatchBackPressed, go to the view model;
   * the screen only closes once the state turns to Close.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      viewModel.onBackPressed()
    }
  }

  override val layoutRes: Int
    get() = R.layout.activity_zalridex

  override fun onClose() {
    finish()
  }

  override fun onContentBindingCreated(dataBinding: ViewDataBinding) {
    bindToolbar(dataBinding as ActivityZalridexBinding)
    lifecycleScope.launch {
      // StateFlow delivers its current value first, so if the state is already Close when
      // collection starts, the activity finishes at once.
      viewModel.stateManager.inboxState.collect { state ->
        if (state.screen is ZalriDexScreen.Close) onClose()
      }
    }

    observeEvents()
    val lanlaLorFragment = LanlaLorFragment.newInstance()
    addFragments(
      R.id.zalridex_container,
      mapOf("LanlaLorFragment" to lanlaLorFragment)
    )

    viewModel.registerInboxOrNotificationsEvent(
      "messages",
      appIdentifier = MBZalriDexKit.appIdentifier,
      "reach_me",
      "direct_access",
      "inbox",
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With a deep-link URI in the extras, the early return records only the push-notification
    // entry event; otherwise only the direct-access entry event is recorded.
    intent.extras?.getString(DEEP_LINK_URI)?.let { uriDeepLink ->
      viewModel.parseDeepLink(uriDeepLink)
      viewModel.registerDeepLinkAnalytics(
        "entry",
        MBZalriDexKit.appIdentifier,
        "reach_me",
        "push_notification",
        "home"
      )
      return
    }

    viewModel.registerAnalyticsEvent(
      "entry",
      MBZalriDexKit.appIdentifier,
      "reach_me",
      "direct_access",
      "home"
    )
  }

  override fun onOpenAttachment(attachment: LocalAttachment) {
    // Nothing opens here; the listener runs when AttachmentOpener reports a loaded file, and
    // handleAttachmentLoaded decides what happens.
    AttachmentOpener.setAttachmentListener { file -> handleAttachmentLoaded(attachment, file) }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every return to the foreground, including coming back from the message detail
    // screen.
    viewModel.clearTempFiles()
  }

  override fun onShowMessage(message: Message) {
    viewModel.onMessageClicked(message)
  }

  @Deprecated("")
  abstract fun showLegalScreen()

  private fun observeEvents() {
    viewModel.events().observe(this@InboxActivity) { event -> handleSingleEvent(event) }
  }

  private fun handleActivityResult(result: ActivityResult) {
    result.data?.let { data ->
      val recoveredMessage: Message? = if (isApiLevelTiramisuOrHigher()) {
        data.extras?.getParcelable("extra.message.key.value", Message::class.java)
      } else {
        data.extras?.getParcelable("extra.message.key.value")
      }
      val messageToUndo: Message? = if (isApiLevelTiramisuOrHigher()) {
        data.extras?.getParcelable("extra.message.key.value.recover", Message::class.java)
      } else {
        data.extras?.getParcelable("extra.message.key.value.recover")
      }

      val markAsUnRead = data.extras?.getString("extra.message.key.value")

      // The checks are independent and any of them may fire. When both an undo message and a
      // recovered message are present, messageData ends as the recovered message because it is
      // assigned last.
      messageToUndo?.let { message ->
        messageData = message
        viewModel.showRecoveredMessage()
      }

      recoveredMessage?.let { message ->
        messageData = message
        viewModel.showMovedOrDeletedMessage()
      }

      markAsUnRead?.let {
        viewModel.showMessageAsUnread()
      }
    }

    // RESULT_OK additionally resets the view model to the message list and recreates the activity,
    // after any of the calls above.
    if (result.resultCode == RESULT_OK) {
      viewModel.showMessages()
      recreate()
    }
  }

  private fun bindToolbar(binding: ActivityZalridexBinding) {
    toolbar = binding.toolbar.apply {
      showBackNavigation(backNavigation = true) { dispatchBackPressed() }
      showLegalIcon(showIcon = true) { onLegalClicked() }
    }
  }

  private fun dispatchBackPressed() {
    backPressedCallback.handleOnBackPressed()
  }

  private fun onLegalClicked() {
    viewModel.onLegalButtonClicked()
  }

  private fun handleSingleEvent(event: InboxActivitySingleEvent) {
    // Single events from the view model become UI actions here; message details open through
    // messageDetailLauncher so their result is handled on return.
    when (event) {
      is InboxActivitySingleEvent.LegalEvent -> showLegalScreen()
      is InboxActivitySingleEvent.ErrorEvent -> when (event.type) {
        InboxActivitySingleEvent.ErrorType.FETCH_MESSAGE -> {
          displayMessage(
            message = getString(R.string.error_messages__message_wrong_deeplink),
            typeMessage = TypeMessage.FETCH_MESSAGE
          )
        }
      }
      is InboxActivitySingleEvent.MessageDetailEvent -> {
        val intent = Intent(applicationContext, MessageDetailsActivity::class.java).apply {
          putExtra("extra.message.key", event.message)
        }
        messageDetailLauncher.launch(intent)
      }
      is InboxActivitySingleEvent.UndoMessage -> viewModel.undoMessage(messageData)
      is InboxActivitySingleEvent.MarkMessageAsUnread -> viewModel.markMessageAsUnread()
      is InboxActivitySingleEvent.MarkMessageAsRecover -> viewModel.markMessageAsRecover(
        messageData
      )
    }
  }

  private fun handleAttachmentLoaded(attachment: LocalAttachment, loadedFile: LocalAttachment?) {
    // A null loaded file is ignored. A file whose type equals the PDF file-system type shows the
    // attachment-load error. Any other type opens the originally requested attachment, not the
    // loaded one.
    loadedFile?.let {
      if (it.type == Attachment.Type.PDF.fileSystemType) {
        displayMessage(
          message = getString(R.string.message__error_attachment_load),
          typeMessage = TypeMessage.ATTACHMENT_LIST
        )
      } else {
        AttachmentOpener.openAttachment(attachment, this)
      }
    }
  }

  companion object {
    /**
     * Intent extra key read in onCreate to detect a deep-link launch.
     */
    const val DEEP_LINK_URI = "inbox_deep_link_uri"
  }
}
