package com.ixtatia.sdk.ecommerce.ui.pdp.faq

import androidx.compose.runtime.Composable

import com.ixtatia.sdk.ecommerce.models.product.Faq

// FAQ content with no-op focus callbacks
internal val faqContentLambda: @Composable (List<Faq>) -> Unit = { faqList ->
    FaqContent({ }, { }, faqList)
}
