/*
 * Supplies false then true to Compose previews, so each annotated preview renders once per Boolean
 * value.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Use via @PreviewParameter(BooleanPreviewParameterProvider::class) param: Boolean
 */
public class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
  override val values: Sequence<Boolean> = sequenceOf(false, true)
}
