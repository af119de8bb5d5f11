package mercedes.privacycenter.ui.datachoice

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import mercedes.privacycenter.R
import mercedes.privacycenter.ui.common.text.MBBodyBoldTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView

/** The head of a data choice: its group's title, its own title and the arrow to its legal information. */
@Composable
internal fun DatachoiceHeaderView(
    headerTitle: String?,
    title: String?,
    showAdditionalInfoIcon: Boolean,
    onClick: () -> Unit,
) {
    Column {
        headerTitle?.let { MBSubtitle1TextView(it) }
        Row(
            modifier = Modifier.padding(vertical = MBUnit_x2).clickable(enabled = showAdditionalInfoIcon, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            title?.let { MBBodyBoldTextView(modifier = Modifier.weight(1f), text = it) }
            if (showAdditionalInfoIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_go),
                    contentDescription = "info arrow",
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary),
                )
            }
        }
    }
}
