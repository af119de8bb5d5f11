/*
 * Stores one composable lambda that draws a DocumentRow for a plastic visa, giving a fixed sample
 * of that row.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.runtime.Composable
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentType
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentVariant

val documentRowLambda =
    @Composable {
        DocumentRow(DocumentType.VISA, DocumentVariant.PLASTIC)
    }
