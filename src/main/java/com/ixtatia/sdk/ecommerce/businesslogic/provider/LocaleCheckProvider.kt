/*
 * Declares a suspending check that takes a language code and returns a String or null.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent

internal interface LocaleCheckProvider: IsolatedKoinComponent {

    suspend fun getValidLanguageCode(uncheckedLanguageCode: String): String?

}
