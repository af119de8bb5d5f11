/*
 * Holds the summary lines and remark for the summary section; create takes both from a product's
 * descriptions, and both are null when descriptions is null.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.summary

import com.ixtatia.sdk.ecommerce.models.product.Product

internal class SummaryUiState(
  val summaries: List<String>?,
  val summaryRemark: String?,
) {
  companion object {
    fun create(product: Product): SummaryUiState {
      return SummaryUiState(
        summaries = product.descriptions?.summary,
        summaryRemark = product.descriptions?.summaryRemark,
      )
    }
  }
}
