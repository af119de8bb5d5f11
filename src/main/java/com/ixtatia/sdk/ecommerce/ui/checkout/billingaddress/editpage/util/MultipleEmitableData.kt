package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util

/**
 * Wraps [data] that is changed in place, so that a state flow emits it again: each wrapper is a
 * new value (no equality by content).
 */
internal class MultipleEmitableData<T>(val data: T)
