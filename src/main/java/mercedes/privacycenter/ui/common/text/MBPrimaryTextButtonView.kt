/*
 * Wraps the design kit's MBPrimaryTextButton at a fixed height of MBUnit_x13, with enabled
 * defaulting to true, and previews it with a long label in a narrow column and in a disabled
 * state.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton

@Composable
fun MBPrimaryTextButtonView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The height is chained after the caller's modifier, so every call gets it without the caller
    // passing it.
    MBPrimaryTextButton(
        modifier = modifier
            .height(MBUnit_x13),
        text = text,
        enabled = enabled,
        onClick = { onClick() }
    )
}

@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    // The 250 dp width gives the long label less room than it needs, showing how the fixed-height
    // button handles overflow.
    Column(
        modifier = Modifier
            .width(250.dp)
    ) {
        MBPrimaryTextButtonView(
            text = "Direkteinwilligung der Datenschutzbestimmungen",
            onClick = {}
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun DisabledPreview() {
    MBPrimaryTextButtonView(text = "Save me!", enabled = false, onClick = {})
}
