/*
 * Shows the message list for the inbox or trash folder and drives it from LanlaLorViewModel state,
 * with edit mode, bulk actions, filters and undo snackbars. onBindingCreated builds the
 * MessagesAdapterManager, wires swipe refresh, single events, the toolbar and the filter result
 * listener, then starts two coroutines that collect the same messages state. One coroutine renders
 * the list, the empty or error screen and the adapter items. The other renders the normal top bar,
 * the edit mode top bar and the bottom menu. Adapter callbacks come back through
 * MessageActionListener and are forwarded to the view model. The lowercase action string stored in
 * the adapter manager ("insert_message", "edit_mode", "delete_message_details") is shared state
 * that later renders and undo handlers read to decide where to scroll.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui

import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.core.utils.extensions.getZalriDexTheme
import com.ixtatia.mbreachmekit.presentation.errors.ErrorStateScreen
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetDialogFragment
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.EditBarView
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.TopBar
import com.ixtatia.mbreachmekit.core.utils.extensions.selectedMessages
import com.ixtatia.mbreachmekit.core.utils.extensions.showDialog
import com.ixtatia.mbreachmekit.core.utils.extensions.validateSelectedMessages
import com.ixtatia.mbreachmekit.core.utils.extensions.readCount
import com.ixtatia.mbreachmekit.core.utils.extensions.unreadCount
import com.ixtatia.mbreachmekit.core.utils.extensions.applyMenu
import com.ixtatia.mbreachmekit.core.widget.DeleteSnackbar
import com.ixtatia.mbreachmekit.core.widget.ZalriDexToolbar
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.connectivity.InternetStatus
import com.ixtatia.mbreachmekit.data.connectivity.ZalriDexInternetMonitor
import com.ixtatia.mbreachmekit.data.di.ZalriDexKoinComponent
import com.ixtatia.mbreachmekit.databinding.FragmentZalridexInboxBinding
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.mapToFolderFilter
import com.ixtatia.mbreachmekit.presentation.inbox.business.ZalriDexViewModel
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.LanlaLorSingleEvent
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.MessagesOverviewError
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.event.MessagesOverviewNavigation
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.LanlaLorStatus
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewSelected
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewSelectedStatus
import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewState
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.MessageActionListener
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.MessagesAdapterManager
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexFragment
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's action listener, the internet status callback and the spinner listener
 * that setupToolbar hands to the toolbar dropdown, so folder changes arrive in onItemSelected.
 */
class LanlaLorFragment : ZalriDexFragment<FragmentZalridexInboxBinding, LanlaLorViewModel>(),
    MessageActionListener,
    ZalriDexInternetMonitor.InternetStatusCallback,
    ZalriDexKoinComponent,
    AdapterView.OnItemSelectedListener {

    /**
     * newInstance takes no arguments, so the fragment starts with no folder or filter state of its
     * own and reads everything from the view models.
     */
    companion object {
        const val TAG = "LanlaLorFragment"
        fun newInstance() = LanlaLorFragment()
    }

//region DECLARATIONS
    private val messagesViewModel: LanlaLorViewModel by viewModel()
    /**
     * Scoped to the hosting activity rather than this fragment, so values such as the undo message
     * set outside this screen are still visible here.
     */
    private val zalriDexViewModel: ZalriDexViewModel by activityViewModel()

    /**
     * Created in onBindingCreated. Any earlier use, including from a callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messagesAdapterManager: MessagesAdapterManager

    /**
     * The last position reported by the adapter through onScrollPosition. It starts at 0 and is
     * reapplied in onResume and when the selection is cleared.
     */
    private var scrollPosition: Int = 0
//endregion DECLARATIONS

//region OVERRIDES
    private val toolbar: ZalriDexToolbar by lazy { resolveToolbar() }

    /**
     * Records a screen view on every resume, not once per creation, and then restores the saved
     * scroll position. This relies on onBindingCreated having already created the adapter manager.
     */
    override fun onResume() {
        super.onResume()
        messagesViewModel.registerScreenView("inbox", LanlaLorFragment::class.java.simpleName)

        //Scroll the recycler view to the correct position
        messagesAdapterManager.scrollToPosition(binding.rvMessages, scrollPosition)
    }

    override fun createViewModel(): LanlaLorViewModel = messagesViewModel

    override fun provideLifecycleOwner(): LifecycleOwner = this

    override val layoutRes: Int get() = R.layout.fragment_zalridex_inbox

    /**
     * Resets the alpha on every start because dimMessageList can leave the list at half opacity if
     * the dropdown was left open.
     */
    override fun onStart() {
        super.onStart()
        binding.rvMessages.alpha = 1.0f
    }

    /**
     * The adapter manager must be created before anything else here, because the collectors,
     * single events and toolbar callbacks all reach it. The two collectors run as separate
     * coroutines, so no order is implied between list rendering and bar rendering for a given
     * state.
     */
    override fun onBindingCreated(binding: FragmentZalridexInboxBinding) {
        messagesAdapterManager = MessagesAdapterManager(requireContext(), this, resources).apply {
            attachToRecyclerView(binding.rvMessages)
        }

        setupSwipeRefresh(binding.srMessagesList)

        observeSingleEvents()
        setupToolbar()

        // Within this collector, visibility is set first, then the error overlay, and the adapter
        // items are updated last.
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.state.getMessagesState().collect { state ->
                renderMessageList(state)
                renderErrorScreen(binding, state)
                render(state)
            }
        }

        // This collector only handles the bars. It reads folderState directly, so a folder change
        // that emits no new messages state does not retitle them.
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.state.getMessagesState().collect { state ->
                renderMessagesTopBar(binding, state)
                renderMessagesTopBarEditMode(binding, state)
                updateBottomBar(binding, state)
            }
        }

        // Registered after the collectors so a filter result refreshes the list through the same
        // render path.
        observeFilterResult()
    }

    /**
     * Only forwards the status. The connectivity value comes back through state and reaches the
     * adapter in render.
     */
    override fun onInternetStatusChanged(status: InternetStatus) {
        messagesViewModel.onInternetStatus(status)
    }

    /**
     * Maps the spinner item id to a folder. Id 1 gives TRASH, and everything else, including 0,
     * any other number and a null parent, falls back to INBOX. After that the adapter folder is
     * set, the view model refreshes, analytics are sent and the bottom menu is swapped.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val folderId = parent?.getItemIdAtPosition(position)?.toInt()
        val folderFilter = when (folderId) {
            1 -> FolderFilter.TRASH
            0 -> FolderFilter.INBOX
            null -> FolderFilter.INBOX
            else -> FolderFilter.INBOX
        }

        // The adapter is told the folder before the refresh, so items from the next state are
        // handled for that folder.
        messagesAdapterManager.setFolder(folderFilter)

        messagesViewModel.refreshMessagesByFolder(getZalriDexTheme(requireActivity()), folderFilter)

        val screenName = when (folderFilter) {
            FolderFilter.TRASH -> "change_folder_to_trash"
            FolderFilter.INBOX -> "change_folder_to_inbox"
        }
        messagesViewModel.registerChangeFolder(
            action = screenName,
            appIdentifier = MBZalriDexKit.appIdentifier,
            moduleIdentifier = "reach_me",
            channelIdentifierDirectAccess = "direct_access",
            screenName = "inbox"
        )
        // Swaps the bottom bar menu to the folder's set of actions. updateBottomBar later relies
        // on this menu's item positions.
        binding.bottomNavigationBar.applyMenu(folderFilter)
    }

    /**
     * Leaving the spinner without a choice keeps the current folder and triggers no refresh.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onMessageCheckedChange(message: Message, isChecked: Boolean) {
        messagesViewModel.checkedChangedMessages(isChecked, message)
    }

    /**
     * Asks for confirmation before a single delete. Cancelling calls restoreMessageAction, which
     * hands the message back to the adapter manager so the item is shown again.
     */
    override fun onMessageDeleted(message: Message) {
        activity?.showDialog(
            title = resources.getString(R.string.actions__delete_message),
            message = resources.getString(R.string.confirmation_messages__delete_selected_message),
            positiveButtonTitle = resources.getString(R.string.actions__delete),
            negativeButtonTitle = resources.getString(R.string.actions__cancel),
            positiveButtonListener = { deleteMessageAndTrack(message) },
            negativeButtonListener = { restoreMessageAction(message) }
        )
    }

    /**
     * A long press enters edit mode with only the pressed message in the list passed to the view
     * model. Item touch gestures stay disabled until clear selection or a bulk undo re-enables
     * them.
     */
    override fun onMessageLongSelected(message: Message) {
        messagesAdapterManager.disableItemTouchHelper()
        messagesViewModel.toogleEditMode(MessagesOverviewSelected(true, false, MessagesOverviewSelectedStatus.UNKNOWN), listOf(message))
        binding.topBarMessages.isVisible = false
        binding.topBarEditModeMessages.isVisible = true
        binding.bottomNavigationBar.isVisible = true
        // Action strings are always compared in lowercase, so "EDIT_MODE".lowercase() is stored as
        // "edit_mode".
        messagesAdapterManager.setAction("EDIT_MODE".lowercase(), null)
        val itemListLocal = binding.rvMessages
        // Keeps the pressed message in view after the top bars swap and the layout shifts.
        messagesAdapterManager.scrollToPosition(itemListLocal, messagesAdapterManager.getMessagePosition(message))
    }

    /**
     * The state change goes first, and the analytics event then carries the message's title,
     * template key and campaign id.
     */
    override fun onMessageMarkedAsRead(message: Message) {
        messagesViewModel.onMessageRead(message)
        messagesViewModel.registerOnMessageReadAnalytics(
            "mark_read",
            MBZalriDexKit.appIdentifier,
            "reach_me",
            "direct_access",
            "inbox",
            message.title,
            message.templateKey,
            message.campaignId
        )
    }

    /**
     * Mirrors onMessageMarkedAsRead with the "mark_unread" action.
     */
    override fun onMessageMarkedAsUnread(message: Message) {
        messagesViewModel.onMessageUnread(message)
        messagesViewModel.registerOnMessageUnreadAnalytics(
            "mark_unread",
            MBZalriDexKit.appIdentifier,
            "reach_me",
            "direct_access",
            "inbox",
            message.title,
            message.templateKey,
            message.campaignId
        )
    }

    /**
     * Opening a message is handed to the view model. Navigation arrives later as a NavigationEvent
     * in handleSingleEvent.
     */
    override fun onMessageSelected(message: Message) {
        messagesViewModel.onMessageSelected(message)
        messagesViewModel.registerOnMessageSelectedAnalytics(message,
            "open_message",
            MBZalriDexKit.appIdentifier,
            "reach_me",
            "direct_access",
            "inbox")
    }

    /**
     * Moving a single message goes through the same list-based path as the bulk delete or recover
     * action.
     */
    override fun onMoveMessage(message: Message) {
        messagesViewModel.onMoveMessages(listOf(message))
    }

    /**
     * The position is only stored here. Scrolling back to it happens in onResume or on clear
     * selection.
     */
    override fun onScrollPosition(position: Int) {
        this.scrollPosition = position
    }
//endregion OVERRIDES

//region RENDER
    /**
     * Updates the adapter items and read analytics once the [state] is loaded.
     */
    private fun render(state: MessagesOverviewState) {
        // Only LOADED touches the adapter. LOADING, REFRESHING and ERROR emissions leave the
        // current items in place.
        if (state.status == LanlaLorStatus.LOADED) {
            // After a refresh, the action is "insert_message", so the list jumps to the top before
            // the new items are applied.
            if (messagesAdapterManager.getAction() == "INSERT_MESSAGE".lowercase()) {
                messagesAdapterManager.scrollToPosition(binding.rvMessages, 0)
            }
            // Pull to refresh is turned off in edit mode so a refresh cannot replace the list
            // while a selection is in progress.
            binding.srMessagesList.isEnabled = !state.isInEditMode.editMode
            messagesAdapterManager.updateItems(state.messages, state.connectivity, binding.rvMessages)
            messagesViewModel.setMessagesState(state.messages)
            // Sends the read count as a string on every LOADED emission. For example, 10 messages
            // with 3 unread send "7".
            messagesViewModel.registerReadMessagesAnalytics(
                MBZalriDexKit.appIdentifier,
                "reach_me",
                "direct_access",
                "inbox",
                (state.messages.size - state.unreadCount).toString()
            )
        }
    }

    /**
     * Shows or hides the empty and error screens in [binding] depending on [state].
     */
    private fun renderErrorScreen(binding: FragmentZalridexInboxBinding, state: MessagesOverviewState) {
        // A loaded but empty list shows the error screen without a retry action. Any other case
        // hides it. Both branches reset its content.
        if (state.status == LanlaLorStatus.LOADED && state.messages.isEmpty()) {
            binding.vErrorState.isVisible = true
            binding.vErrorState.setContent { ErrorStateScreen() }
        } else {
            binding.vErrorState.isVisible = false
            binding.vErrorState.setContent { ErrorStateScreen() }
        }
        // Only the ERROR status shows the load-error screen with a retry callback, which runs the
        // same path as pull to refresh.
        if (state.status == LanlaLorStatus.ERROR) {
            binding.vErrorState.isVisible = true
            binding.vErrorState.setContent { ErrorStateScreen(onRetry = { onRefreshMessages() }) }
        }
        // Reinstalls the same refresh listener and colour on every emission, replacing the one set
        // in onBindingCreated.
        setupSwipeRefresh(binding.srMessagesList)
    }

    /**
     * Shows the list, the refresh indicator and the loading indicator depending on [state].
     */
    private fun renderMessageList(state: MessagesOverviewState) {
        // The list container stays visible in ERROR so the overlay and pull to refresh remain
        // usable. During LOADING only the progress bar shows, and any other status hides both.
        binding.srMessagesList.isVisible = state.status == LanlaLorStatus.LOADED ||
            state.status == LanlaLorStatus.REFRESHING ||
            state.status == LanlaLorStatus.ERROR
        binding.srMessagesList.isRefreshing = state.status == LanlaLorStatus.REFRESHING
        binding.pbLoading.isVisible = state.status == LanlaLorStatus.LOADING
    }

    /**
     * Renders the top bar with the current folder title and messages count.
     */
    private fun renderMessagesTopBar(binding: FragmentZalridexInboxBinding, state: MessagesOverviewState) {
        // Hidden in edit mode, where the edit mode bar takes its place. The count is the size of
        // the messages currently in state.
        binding.topBarMessages.isVisible = !state.isInEditMode.editMode
        val title = when (messagesViewModel.folderState.value.mapToFolderFilter()) {
            FolderFilter.INBOX -> String.format(getString(R.string.folders__inbox__title_with_count), state.messages.size)
            FolderFilter.TRASH -> String.format(getString(R.string.folders__trash__title_with_count), state.messages.size)
        }
        // Content is replaced on each emission, so TopBar always receives the latest title. Query
        // changes go straight to the view model.
        binding.topBarMessages.setContent {
            TopBar(messageCount = title, onFilterClick = { showFilters() }, onQueryChange = { messagesViewModel.onSearchTextChanged(it) })
        }
    }

    /**
     * Renders the edit mode top bar with the selection count and the select all checkbox.
     */
    private fun renderMessagesTopBarEditMode(binding: FragmentZalridexInboxBinding, state: MessagesOverviewState) {
        // With a selection, the title reads as a selected count out of the total, for example 2
        // and 5. With no selection it shows the select all label.
        val title = if (state.selectedMessages > 0) {
            getString(R.string.edit_mode__selected_messages_count, state.selectedMessages, state.messages.size)
        } else {
            getString(R.string.actions__select_all)
        }
        val size = state.messages.size
        val selectedMessages = state.selectedMessages
        val isChecked = state.selectedMessages > 0
        // With 0 selected the icon is CHECK and checked is false. A partial selection, such as 3
        // of 5, gives INDETERMINATE with checked true. A full selection, 5 of 5, gives CHECK with
        // checked true. The else branch is reached only when the selected count exceeds the list
        // size.
        val checkboxType = when {
            selectedMessages == 0 -> CheckboxIconType.CHECK
            selectedMessages < size -> CheckboxIconType.INDETERMINATE
            size == selectedMessages -> CheckboxIconType.CHECK
            else -> CheckboxIconType.INDETERMINATE
        }
        binding.topBarEditModeMessages.setContent {
            EditBarView(
                checked = isChecked,
                messageCountText = title,
                type = checkboxType,
                onCheckedChange = { isSelectAllMessages(it, state) }
            )
        }
    }

    /**
     * Selects or deselects all [state] messages in edit mode.
     */
    private fun isSelectAllMessages(isSelected: Boolean, state: MessagesOverviewState) {
        // Checking the box selects every message and sends analytics. Unchecking deselects all
        // while staying in edit mode, because editMode stays true in both cases.
        if (isSelected) {
            messagesViewModel.registerSelectAllMessages(MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox")
            messagesViewModel.toogleEditMode(MessagesOverviewSelected(true, true, MessagesOverviewSelectedStatus.ALL), state.messages)
            return
        }
        messagesViewModel.toogleEditMode(MessagesOverviewSelected(true, false, MessagesOverviewSelectedStatus.ALL), state.messages)
    }
//endregion RENDER

//region EVENTS
    private fun observeSingleEvents() {
        // A non-null undo value from the activity view model marks the action as
        // "delete_message_details" before showing the snackbar. undoDeleteMessage reads that
        // action to decide whether to scroll to the top. Null values are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            zalriDexViewModel.selectedUndoValue.collect { message ->
                message?.let {
                    messagesAdapterManager.setAction("DELETE_MESSAGE_DETAILS".lowercase(), null)
                    showDeleteMessageSnackbar(it)
                }
            }
        }
        // Observed with the view lifecycle owner as owner.
        messagesViewModel.singleEvents.observe(viewLifecycleOwner, ::handleSingleEvent)
    }

    private fun observeFilterResult() {
        // Reads both flags from the result bundle. A missing key reads as false, which clears that
        // filter.
        setFragmentResultListener("MESSAGE_FILTER_KEY") { _, bundle ->
            val attachment = bundle.getBoolean("MESSAGE_FILTER_ATTACHMENT")
            val favorite = bundle.getBoolean("MESSAGE_FILTER_FAVORITE")
            viewModel.updateFilters(attachment, favorite)
            // The filters take effect on the next fetch.
            viewModel.refreshMessages(getZalriDexTheme(requireActivity()))
        }
    }

    private fun showFilters() {
        // Opens the sheet with the current filter flags so it starts with the options already in
        // effect.
        val filters = messagesViewModel.filterState.value
        FilterBottomSheetDialogFragment.newInstance(filters.isFilterAttachmentSelected, filters.isFilterFavoriteSelected)
            .show(parentFragmentManager, FilterBottomSheetDialogFragment.TAG)
    }

    /**
     * Updates [binding] bottom menu depending of [state]
     */
    private fun updateBottomBar(binding: FragmentZalridexInboxBinding, state: MessagesOverviewState) {
        // The menu is only updated and shown in edit mode. In TRASH the item titles are left as
        // the menu defines them, while INBOX retitles the mark item and the delete item at
        // positions 1 and 2.
        if (state.isInEditMode.editMode) {

            when (messagesViewModel.folderState.value.mapToFolderFilter()) {
                FolderFilter.TRASH -> {
                }
                FolderFilter.INBOX -> {
                    val readStatus = getString(R.string.actions__mark_as_read)
                    val unreadStatus = getString(R.string.actions__mark_as_unread)

                    // With no selection, the label offers "mark as unread" only when every message
                    // in the list is already read.
                    this.binding.bottomNavigationBar.menu.getItem(1).title =
                        if (state.readCount == state.messages.size) unreadStatus else readStatus

                    if (state.selectedMessages > 0) {
                        val selectedMessages: List<Message> = state.messages.selectedMessages()
                        val selectedMessagesRead = selectedMessages.readCount()
                        val selectedMessagesUnread = selectedMessages.unreadCount()
                        // With a selection, the label is "mark as read" unless every selected
                        // message is read. For example, 2 selected with 1 read shows mark as read,
                        // while 2 selected with both read shows mark as unread.
                        this.binding.bottomNavigationBar.menu.getItem(1).title =
                            if (selectedMessagesUnread == selectedMessages.size || selectedMessagesRead != selectedMessages.size) {
                                readStatus
                            } else unreadStatus
                    }

                    (this.binding.bottomNavigationBar.menu.getItem(2)).title = if (state.selectedMessages > 1)
                        getString(R.string.actions__delete_messages) else getString(R.string.actions__delete_message)
                }
            }
            (binding.bottomNavigationBar).also { navigation ->
                navigation.menu.forEach { item -> item.isCheckable = false }
            }
            binding.bottomNavigationBar.visibility = View.VISIBLE
        } else {
            binding.bottomNavigationBar.visibility = View.GONE
        }
        // The listener is rebound on every emission so the handler always acts on the most recent
        // state, not the one from the first render.
        binding.bottomNavigationBar.setOnItemSelectedListener { handleBottomMenuItem(state, it) }
    }

    /**
     * Executes defined operations for each single event [singleEvent] received.
     */
    private fun handleSingleEvent(singleEvent: LanlaLorSingleEvent) {
        // Delete and move confirmations refresh only when the message's folder differs from the
        // current one. A bulk delete also exits edit mode after showing its snackbar. Any event
        // type not listed is ignored.
        when (singleEvent) {
            is LanlaLorSingleEvent.NavigationEvent -> {
                when (singleEvent.navigation) {
                    is MessagesOverviewNavigation.OpenMessageDetail -> navigation().onShowMessage(singleEvent.navigation.message)
                    is MessagesOverviewNavigation.OpenAttachment -> navigation().onOpenAttachment(singleEvent.navigation.localAttachment)
                }
            }
            is LanlaLorSingleEvent.MessageDeleteConfirmedEvent -> refreshIfFolderChanged(listOf(singleEvent.message))
            is LanlaLorSingleEvent.MessagesDeleteConfirmedEvent -> refreshIfFolderChanged(singleEvent.messages)

            is LanlaLorSingleEvent.MessageDeleteEvent -> showDeleteMessageSnackbar(singleEvent.message)
            is LanlaLorSingleEvent.MessagesDeleteEvent -> {
                showDeleteMessagesSnackbar(singleEvent.messages)
                exitEditMode(singleEvent.messages)
            }

            is LanlaLorSingleEvent.MessagesMoveEvent -> exitEditMode(singleEvent.messages)
            is LanlaLorSingleEvent.MessagesMoveConfirmedEvent -> refreshIfFolderChanged(singleEvent.messages)

            is LanlaLorSingleEvent.MarkMessageReadOrUnreadEvent -> exitEditMode(singleEvent.messages)

            is LanlaLorSingleEvent.ErrorEvent -> {
                when (singleEvent.error) {
                    is MessagesOverviewError.Empty -> displayMessage(
                        getString(R.string.error_messages__select_a_message),
                        TypeMessage.READ
                    )
                    is MessagesOverviewError.DownloadAttachment -> displayMessage(
                        getString(R.string.error_messages__attachment_not_downloaded),
                        TypeMessage.ATTACHMENT_LIST
                    )
                }
            }
            else -> Unit
        }
    }
//endregion EVENTS

//region BUSINESS
    /**
     * Handles a bottom menu item for [state] depending of the selected [menuItem].
     * Returns a flag related of the click result: true if was selected any menu item,
     * otherwise false.
     */
    private fun handleBottomMenuItem(state: MessagesOverviewState, menuItem: MenuItem): Boolean {
        // Every item except clear_selection needs at least one selected message. Otherwise a
        // message is shown and true is returned without acting. Known ids return true, and any
        // other id returns false.
        if (menuItem.itemId != R.id.clear_selection) {
            if (!state.messages.validateSelectedMessages()) {
                displayMessage(
                    getString(R.string.error_messages__select_a_message),
                    TypeMessage.DELETE
                )
                return true
            }
        }

        return when (menuItem.itemId) {
            R.id.mark_message -> {
                if (!state.messages.validateSelectedMessages()) {
                    displayMessage(
                        getString(R.string.error_messages__select_a_message),
                        TypeMessage.DELETE
                    )
                } else {
                    // The whole list is passed, not only the selected messages.
                    messagesViewModel.onMessagesReadOrUnread(state.messages)
                    messagesViewModel.registerMarkMultipleMessages(MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox")
                }

                true
            }
            // Delete in INBOX and recover in TRASH share the same move call. Only the analytics
            // event depends on the current folder.
            R.id.delete_message, R.id.recover_message -> {
                if (!state.messages.validateSelectedMessages()) {
                    displayMessage(
                        getString(R.string.error_messages__select_a_message),
                        TypeMessage.DELETE
                    )
                } else {
                    messagesViewModel.onMoveMessages(state.messages.selectedMessages())

                    when (messagesViewModel.folderState.value.mapToFolderFilter()) {
                        FolderFilter.TRASH -> {
                            messagesViewModel.registerBulkRecoverMessages(MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox")
                        }

                        FolderFilter.INBOX -> {
                            messagesViewModel.registerBulkDeleteMessages(MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox")
                        }
                    }
                }

                true
            }
            // Permanent deletion is not applied here. It waits for confirmDeleteMessages and its
            // positive button.
            R.id.delete_permanently -> {
                if (!state.messages.validateSelectedMessages()) {
                    displayMessage(
                        getString(R.string.error_messages__select_a_message),
                        TypeMessage.DELETE
                    )
                } else {
                    confirmDeleteMessages(state.messages)
                }
                true
            }
            // Clearing the selection undoes what onMessageLongSelected set up. Touch gestures
            // return, the saved scroll position is restored and edit mode ends.
            R.id.clear_selection -> {
                messagesAdapterManager.enableItemTouchHelper(binding.rvMessages)
                messagesAdapterManager.scrollToPosition(binding.rvMessages, scrollPosition)
                exitEditMode(state.messages)
                true
            }
            else -> false
        }
    }

    /**
     * Disables edit mode in [binding] and resets [messagesViewModel] edit mode related [messages]
     */
    private fun exitEditMode(messages: List<Message>) {
        // The view model is given editMode false with selectMessages false for ALL messages, which
        // clears the whole selection. The next render then hides the bottom bar as well.
        messagesViewModel.toogleEditMode(
            MessagesOverviewSelected(
                editMode = false,
                selectMessages = false,
                action = MessagesOverviewSelectedStatus.ALL
            ),
            messages)
        binding.topBarMessages.isVisible = true
        binding.topBarEditModeMessages.isVisible = false
        binding.bottomNavigationBar.isVisible = false
    }

    /**
     * Shows a confirmation dialog related [messages] deletion
     */
    private fun confirmDeleteMessages(messages: List<Message>) {
        // Both title and message become plural when more than one message is selected. Cancelling
        // does nothing, so the selection and edit mode remain.
        activity?.showDialog(
            title = if (messages.selectedMessages().size > 1) resources.getString(R.string.actions__delete_messages)
            else resources.getString(R.string.actions__delete_message),
            message = if (messages.selectedMessages().size > 1) resources.getString(R.string.confirmation_messages__delete_selected_messages)
            else resources.getString(R.string.confirmation_messages__delete_selected_message),
            positiveButtonTitle = resources.getString(R.string.actions__delete),
            negativeButtonTitle = resources.getString(R.string.actions__cancel),
            positiveButtonListener = { deleteMessagesAndTrack(messages) },
            negativeButtonListener = { }
        )
    }

    /**
     * Inflates a messages deletion snackbar and raises it to the [View] the user can undo [messages] changes
     */
    private fun showDeleteMessagesSnackbar(messages: List<Message>) {
        // The snackbar passes the affected list back to undoMessagesChange when undo is tapped.
        DeleteSnackbar(
            view = binding.root,
            selectedMessages = messages,
            undoMessagesAction = { undoMessagesChange(it) }).show()
    }
    /**
     * Inflates a message deletion snackbar and raises it to the [View] the user can undo [message] changes
     */
    private fun showDeleteMessageSnackbar(message: Message) {
        // Undo here always restores the message captured when the snackbar was created.
        DeleteSnackbar(
            view = binding.root,
            message = message,
            undoMessageAction = { undoDeleteMessage(message) }).show()
    }

    /**
     * Only the first message's folder is compared with the current folder state. An empty list
     * never triggers a refresh.
     */
    private fun refreshIfFolderChanged(state: List<Message>) {
        if (state.isNotEmpty() && state.first().folder != messagesViewModel.folderState.value) {
            messagesViewModel.refreshMessages(getZalriDexTheme(requireActivity()))
        }
    }

    /**
     * Shared by pull to refresh and the error screen's retry. Setting "insert_message" makes the
     * next LOADED render scroll to the top, and the overlay is hidden straight away.
     */
    private fun onRefreshMessages() {
        messagesViewModel.clearMessageState()
        messagesViewModel.refreshMessages(getZalriDexTheme(requireActivity()))
        messagesAdapterManager.setAction("INSERT_MESSAGE".lowercase(), null)
        binding.vErrorState.isVisible = false
        binding.vErrorState.setContent { ErrorStateScreen() }
    }

    /**
     * Called once from onBindingCreated and again on every renderErrorScreen. Each call replaces
     * the previous refresh listener.
     */
    private fun setupSwipeRefresh(refreshView: SwipeRefreshLayout) {
        refreshView.apply {
            setColorSchemeResources(com.branovex.mbuidesignkit.R.color.accent_primary)
            setOnRefreshListener { onRefreshMessages() }
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * InboxActivity. Because the toolbar property is lazy, this runs on first use in setupToolbar.
     */
    private fun resolveToolbar(): ZalriDexToolbar {
        return (requireActivity() as InboxActivity).toolbar
    }

    /**
     * The dropdown receives this fragment as its item selected listener. Opening the title dims
     * the list, and dismissing the dropdown restores it.
     */
    private fun setupToolbar() {
        toolbar.showFilterIcon(true)
        toolbar.setDropdown { this }
        toolbar.setTitleListener { dimMessageList() }
        toolbar.setDismissListener { resetListAlpha() }
    }

    /**
     * Dim [binding] list view alpha value to 0.5f
     */
    private fun dimMessageList() {
        binding.rvMessages.alpha = 0.5f
    }

    /**
     * Reset [binding] list view alpha value to 1.0f
     */
    private fun resetListAlpha() {
        binding.rvMessages.alpha = 1.0f
    }

    /**
     * Executes on apply [messages] deletion operation and tracker analytics.
     */
    private fun deleteMessagesAndTrack(messages: List<Message>) {
        // Runs only from the confirmation dialog's positive button, with the full list whose
        // selected items were counted for the dialog text.
        messagesViewModel.onMessagesDeleted(messages)
        messagesViewModel.registerDeleteMultipleMessages(MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox")
    }
    /**
     * Executes on apply [message] deletion operation and tracker analytics.
     */
    private fun deleteMessageAndTrack(message: Message) {
        // Runs only from the single delete dialog's positive button. The analytics event carries
        // the message's title, template key and campaign id.
        messagesViewModel.onMessageDeleted(message)
        messagesViewModel.registerOnMessageDeletedAnalytics("delete", MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox", message.title, message.templateKey, message.campaignId)
    }

    /**
     * Executes on undo [message] deletion application flow and tracker analytics.
     */
    private fun undoDeleteMessage(message: Message) {
        // Restores the message and sends analytics, then hides the overlay, since the list is no
        // longer empty.
        messagesViewModel.onDeleteUndo(message)
        messagesViewModel.registerOnMessageUndoDeletedAnalytics("delete_undo", MBZalriDexKit.appIdentifier, "reach_me", "direct_access", "inbox", message.title, message.templateKey, message.campaignId)
        binding.vErrorState.isVisible = false
        binding.vErrorState.setContent { ErrorStateScreen() }
        // When the undo came from the details flow and the message is back at the top, the list
        // scrolls to position 0 so it is visible.
        messagesAdapterManager.let {
            if (it.getAction() == "DELETE_MESSAGE_DETAILS".lowercase()) {
                if (it.getMessagePosition(message) == 0) it.scrollToPosition(binding.rvMessages, 0)
            }
        }
        // A message restored as the last item is scrolled into view, because it could otherwise
        // sit below the visible area.
        if (messagesAdapterManager.getMessagePosition(message) == messagesAdapterManager.getLastItemPosition()) {
            messagesAdapterManager.scrollToPosition(binding.rvMessages, messagesAdapterManager.getMessagePosition(message))
        }
    }

    /**
     * Executes undo [messages] deletion applying flow
     */
    private fun undoMessagesChange(messages: List<Message>) {
        // Undo in TRASH reverses a deletion, while undo in INBOX reverses a move, which is how a
        // bulk delete from the inbox is applied.
        when (messagesViewModel.folderState.value.mapToFolderFilter()) {
            FolderFilter.TRASH -> {
                messagesViewModel.onMessagesDeletedUndo(messages)
            }

            FolderFilter.INBOX -> {
                messagesViewModel.onMessagesMovedUndo(messages)
            }
        }
        // Re-enables the touch gestures that were disabled when edit mode started.
        messagesAdapterManager.enableItemTouchHelper(binding.rvMessages)

        // A single restored message scrolls only if it landed last. Several restored messages
        // always scroll to the last one's position.
        if (messages.size == 1) {
            val itemListLocal = binding.rvMessages
            if (messagesAdapterManager.getMessagePosition(messages.last()) == messagesAdapterManager.getLastItemPosition()) {
                messagesAdapterManager.scrollToPosition(itemListLocal, messagesAdapterManager.getMessagePosition(messages.last()))
            }
        } else {
            messagesAdapterManager.scrollToPosition(binding.rvMessages, messagesAdapterManager.getMessagePosition(messages.last()))
        }

        binding.vErrorState.isVisible = false
        binding.vErrorState.setContent { ErrorStateScreen() }
    }

    /**
     * Restores [message] stored in manager
     */
    private fun restoreMessageAction(message: Message) {
        // Hands the message back to the adapter manager when the single delete dialog is
        // cancelled.
        messagesAdapterManager.restoreMessage(message)
    }
//endregion BUSINESS
}
