/*
 * Holds a code, its display name and a code key.
 */
package com.ixtatia.sdk.ecommerce.models.address

class AddressDataObject(
    var code: String,
    val name: String,
    val codeKey: String
) {
    companion object {
        const val KEY_NAME = "name"
    }
}
