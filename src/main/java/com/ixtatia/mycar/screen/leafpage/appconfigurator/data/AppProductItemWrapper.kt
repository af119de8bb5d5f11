/*
 * Pairs an item type with an optional message or AppProduct, both defaulting to null.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

data class AppProductItemWrapper(val type: AppProductItemType,
                                 val msg: String? = null,
                                 val appProduct: AppProduct? = null)
