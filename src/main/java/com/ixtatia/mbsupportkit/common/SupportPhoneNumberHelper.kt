/*
 * Maps an app identifier to the name of its fallback phone-number JSON file.
 */
package com.ixtatia.mbsupportkit.common

object SupportPhoneNumberHelper {

    const val defaultPhoneNumberFile: String = "phoneNumbersFallback.json"
    const val chinaPhoneNumberFile: String = "mbchinaFallbackNumbers.json"

    // Fill in/out country specific file names
    private val phoneNumberFileMapping: HashMap<String, String> = hashMapOf("com.ixtatia.ris.chinambapp.cn.android" to chinaPhoneNumberFile)

    fun phoneNumberFileForApp (identifier: String?): String {
        // Null and unmapped identifiers both get the default file; the one mapped identifier gets
        // the China file.
        return if (identifier != null) (phoneNumberFileMapping[identifier] ?: defaultPhoneNumberFile) else defaultPhoneNumberFile
    }

}
