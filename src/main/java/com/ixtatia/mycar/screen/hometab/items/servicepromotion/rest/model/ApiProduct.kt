/*
 * Product details inside a promotion; Gson leaves any field null when its JSON key is absent.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

data class ApiProduct(
    var productId: String?,
    var serviceIds: List<String>?,
    var name: String?,
    var description: String?,
    var iconUrl: String?,
    var imageUrl: String?,
    var shopUrl: String?
)
