/*
 * Builds the message detail header from one MessageDetailState. It reads the message's title,
 * sender, formatted date, folder and favourite flag, then passes them to ViewDetailHeader with
 * three callbacks into the activity's view model.
 */
package messagedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mbreachmekit.core.utils.extensions.extendedTimeFormat
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailState
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.MessageDetailsActivity
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components.ViewDetailHeader

internal class MessageHeaderContent(
	private val state: MessageDetailState,
	private val view: ComposeView,
	private val activity: MessageDetailsActivity
) {

	@Composable
	fun renderHeader() {
		val subject = state.message?.title.orEmpty()
		val sender = state.message?.sender.orEmpty()
		// The date is formatted with the ComposeView's resources, and becomes an empty string when
		// there is no message.
		val date = state.message?.extendedTimeFormat(view.resources).orEmpty()
		// Recover and edit show only for trash messages and delete only for inbox messages. A null
		// message hides all three, since null never equals a folder.
		val showRecoverButton = state.message?.folder == FolderType.TRASH
		val showDeleteButton = state.message?.folder == FolderType.INBOX
		val showEditButton = state.message?.folder == FolderType.TRASH
		val isFavourite = state.message?.favourite ?: false

		ViewDetailHeader(
			sender,
			date,
			subject,
			showRecoverButton,
			showDeleteButton,
			showEditButton,
			isFavourite,
			{ recoverMessage(activity) },
			{ markAsFavourite(activity) },
			{ deleteMessage(activity) }
		)
	}

	private fun recoverMessage(activity: MessageDetailsActivity) {
		activity.viewModel.onRecover()
	}

	private fun markAsFavourite(activity: MessageDetailsActivity) {
		activity.viewModel.onMarkMessageAsFavourite()
	}

	private fun deleteMessage(activity: MessageDetailsActivity) {
		activity.viewModel.onDelete()
	}
}
