// Stand-in: the credentials of the Jumio Mobile SDK 4 (not served): each one is made of the parts that its
// JumioStandIn.Credential lists; an ID credential also names the countries and documents it takes.
package com.jumio.sdk.credentials

import com.ixtatia.stubs.device.JumioStandIn
import com.jumio.sdk.controller.JumioController
import com.jumio.sdk.document.JumioPhysicalDocument
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.interfaces.JumioScanPartInterface
import com.jumio.sdk.scanpart.JumioScanPart

data class JumioCredentialInfo(val id: String, val category: String)

open class JumioCredential internal constructor(internal val controller: JumioController, internal val setting: JumioStandIn.Credential) {
    private val finishedParts = mutableSetOf<JumioCredentialPart>()

    val isConfigured: Boolean get() = true

    val credentialParts: List<JumioCredentialPart> get() = setting.parts

    val isComplete: Boolean get() = finishedParts.containsAll(setting.parts)

    fun initScanPart(credentialPart: JumioCredentialPart, scanPartInterface: JumioScanPartInterface): JumioScanPart =
        JumioScanPart(this, credentialPart, scanPartInterface)

    internal fun partFinished(part: JumioCredentialPart) {
        finishedParts += part
    }

    fun finish() = Unit

    fun cancel() = Unit
}

class JumioIDCredential internal constructor(controller: JumioController, setting: JumioStandIn.Credential) :
    JumioCredential(controller, setting) {

    val supportedCountries: List<String> get() = setting.documents.keys.toList()

    fun getPhysicalDocumentsForCountry(countryCode: String): List<JumioPhysicalDocument> = setting.documents[countryCode].orEmpty()
}
