/*
 * Renders a design-time preview that stacks four EditBarView states in a top-start column, with 16
 * dp spacers between them. The states are: unchecked with a select-all label, unchecked with a
 * selection count, checked with that count, and checked with the indeterminate icon type. Each bar
 * gets its own no-op handler, so taps in the preview change nothing and each checked value stays
 * the literal passed.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.EditBarView
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType

/**
 * Previews for edit bar
 */
object EditBarPreviews {

    /**
     * This is passed by reference as onCheckedChange and ignores isChecked, so the first bar stays
     * unchecked whatever is tapped.
     */
    private fun onSelectAllChanged(isChecked: Boolean) {
        // No implementation required
    }

    private fun onMessagesSelectedChanged(isChecked: Boolean) {
        // No implementation required
    }

    private fun onDisabledSelectionChanged(isChecked: Boolean) {
        // No implementation required
    }

    private fun onIndeterminateSelectionChanged(isChecked: Boolean) {
        // No implementation required
    }

    @Preview
    @Composable
    fun renderPreviews() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EditBarView(
                messageCountText = "Select All",
                checked = false,
                onCheckedChange = ::onSelectAllChanged,
            )
            Spacer(modifier = Modifier.height(16.dp))
            EditBarView(
                messageCountText = "2 Messages Selected",
                checked = false,
                onCheckedChange = ::onMessagesSelectedChanged,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This bar has the same label as the one above but sets checked = true and passes no
            // type argument, so EditBarView's default icon type applies.
            EditBarView(
                messageCountText = "2 Messages Selected",
                checked = true,
                onCheckedChange = ::onDisabledSelectionChanged,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Setting CheckboxIconType.INDETERMINATE together with checked = true shows the
            // indeterminate icon variant instead of the default one.
            EditBarView(
                messageCountText = "2 Messages Selected",
                checked = true,
                onCheckedChange = ::onIndeterminateSelectionChanged,
                type = CheckboxIconType.INDETERMINATE,
            )
        }
    }
}
