/*
 * Wraps the design kit's MBPrimaryButton as a composable that takes a label, an enabled flag and a
 * click callback, and previews it enabled and disabled.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton

@Composable
fun MBPrimaryButtonView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    highlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // The click goes through a new lambda that calls onClick each time the kit button reports a
    // click.
    MBPrimaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = { onClick() },
    )
}

@Preview(showBackground = true)
@Composable
private fun ButtonEnabledPreview() {
    MBPrimaryButtonView(text = "Save me!", enabled = true, onClick = {})
}

@Preview(showBackground = true)
@Composable
private fun ButtonDisabledPreview() {
    MBPrimaryButtonView(text = "Save me!", enabled = false, onClick = {})
}
