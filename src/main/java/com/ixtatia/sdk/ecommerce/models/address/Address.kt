package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    /* Plain string values. */
    val dataStrings: MutableMap<String, String?> = mutableMapOf(),

    /* AddressDataObjects with complex data models. */
    val dataObjects: MutableMap<String, AddressDataObject?> = mutableMapOf(),

    /* Any further data. */
    val otherData: MutableMap<String, @JvmSuppressWildcards Any?> = mutableMapOf()
) {
    val firstName: String
        get() = getValue("firstName")

    val lastName: String
        get() = getValue("lastName")

    val formattedAddress: String
        get() = getValue("formattedAddress")

    /**
     * Object-backed values yield their code here, not their display name.
     */
    val fiscalCode: String
        get() = getValue(KEY_FISCAL_CODE, forValidation = true)

    /**
     * Object entries contribute their code and, through plus, replace a string entry with the same
     * key.
     */
    val data: Map<String, String?>
        get() = dataStrings.plus(dataObjects.mapValues { it.value?.code })

    // Only the first rule with a matching key decides whether an entry is mandatory.
    fun getMandatoryData(rules: List<Rule>): LinkedHashMap<String, String?> =
        data.filterTo(LinkedHashMap()) { entry -> rules.firstOrNull { it.key == entry.key }?.mandatory == true }

    /**
     * A key in dataStrings wins over dataObjects; a missing key or a null value gives an empty
     * string. A null forValidation selects name, like false.
     */
    fun getValue(key: String, forValidation: Boolean? = false): String {
        if (dataStrings.keys.contains(key)) {
            return dataStrings[key].orEmpty()
        }

        if (dataObjects.containsKey(key)) {
            return (if (forValidation == true) dataObjects[key]?.code else dataObjects[key]?.name).orEmpty()
        }

        return ""
    }

    fun isMandatoryDataDifferent(other: Address, rules: List<Rule>): Boolean {
        val filteredThis = getMandatoryData(rules)
        val filteredParam = other.getMandatoryData(rules)
        // A mandatory value that only one of them holds is a difference too
        if (filteredThis.size != filteredParam.size) return true

        if (filteredThis.size == filteredParam.size) {
            for ((key, value) in filteredThis) {
                // A key absent from other counts as a difference, even against a null value.
                if (!filteredParam.containsKey(key) || filteredParam[key] != value) {
                    // At least one is different
                    return true
                }
            }
        }

        // No differing value found
        return false
    }

    companion object {
        const val KEY_FISCAL_CODE = "fiscalCode"

        val WRAPPED_FIELDS: Map<String, String> = mapOf(
            "salutation" to "code",
            "country" to "isocode",
            "region" to "isocode"
        )
    }
}
