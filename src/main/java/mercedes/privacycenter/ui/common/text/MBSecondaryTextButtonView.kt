/*
 * Wraps the design kit's secondary text button, passing the label, modifier, enabled flag and
 * click callback straight through.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton

@Composable
fun MBSecondaryTextButtonView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit) {
    MBSecondaryTextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = { onClick() }
    )
}

@Preview
@Composable
private fun MBSecondaryTextButtonPreview() {
    MBSecondaryTextButtonView(text = "Save me!", onClick = {})
}
