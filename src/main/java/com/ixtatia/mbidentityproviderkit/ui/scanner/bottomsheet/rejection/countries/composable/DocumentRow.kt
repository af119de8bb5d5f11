/*
 * Shows one non-interactive row describing a document: an icon for its type, followed by a label
 * naming the type and then the variant. DocumentType supplies both the drawable and the first
 * string resource, and DocumentVariant supplies the second, so each row stands for one
 * type-and-variant pair. The row uses the same full width and vertical padding as CountryRow but
 * has no click handler.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentType
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentVariant
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

@Composable
fun DocumentRow(
    documentType: DocumentType,
    variant: DocumentVariant,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = MBUnit_x4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Null contentDescription makes the icon decorative for accessibility services, and the
        // adjacent text carries the meaning.
        Icon(
            painter = painterResource(id = documentType.drawableRes),
            contentDescription = null,
            tint = MBIdentityKitTheme.colors.contrast
        )

        // The text has no weight, so it takes only its own width, separated from the icon by the
        // start padding.
        Text(
            modifier = Modifier.padding(
                start = MBUnit_x3
            ),
            text = "${stringResource(id = documentType.stringRes)} ${stringResource(id = variant.localizedRes)}",
            color = MBIdentityKitTheme.colors.textPrimary,
            style = MBIdentityKitTheme.typography.mbBodyText
        )

    }
}


@Preview
@Composable
private fun DocumentRowPreview() {
    // It previews the ID_CARD type paired with the PLASTIC variant.
    MBIdentityKitTheme { DocumentRow(documentType = DocumentType.ID_CARD, variant = DocumentVariant.PLASTIC) }
}
