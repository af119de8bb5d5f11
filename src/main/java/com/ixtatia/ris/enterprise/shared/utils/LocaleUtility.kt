package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LanguageState
import java.util.Locale

/**
 * ISO2 [ISO2_TO_ISO3_MAP] or ISO3 [ISO3_TO_ISO2_MAP] forms of the language+country code will be taken depending upon dynamic usage.
 */
object LocaleUtility {

    /**
     * These strings are lookup keys matched exactly, including case. The same values appear in
     * both maps and in getHeadUnitSelectedLanguageIso3, so changing one here changes all three.
     */
    private const val ARA_SAU = "ara-SAU"
    private const val CZE_CZE = "cze-CZE"
    private const val DAN_DAK = "dan-DAK"
    private const val NLD_NLD = "nld-NLD"
    private const val ENG_GBR = "eng-GBR"
    private const val ENG_USA = "eng-USA"
    private const val FRA_FRA = "fra-FRA"
    private const val FRA_CAN = "fra-CAN"
    private const val DEU_DEU = "deu-DEU"
    private const val ITA_ITA = "ita-ITA"
    private const val JPN_JPN = "jpn-JPN"
    private const val KOR_KOR = "kor-KOR"
    private const val NOR_NOR = "nor-NOR"
    private const val POL_POL = "pol-POL"
    private const val POR_PRT = "por-PRT"
    private const val RUS_RUS = "rus-RUS"
    private const val SPA_SPA = "spa-SPA"
    private const val SPA_XLA = "spa-XLA"
    private const val SWE_SWE = "swe-SWE"

    /**
     * The ISO2 tags are passed to Locale.forLanguageTag in getDisplayNameByIso2, so they must stay
     * valid language tags.
     */
    private const val AR_SA = "ar-SA"
    private const val CS_CZ = "cs-CZ"
    private const val DA_DK = "da-DK"
    private const val NL_NL = "nl-NL"
    private const val EN_GB = "en-GB"
    private const val EN_US = "en-US"
    private const val FR_FR = "fr-FR"
    private const val FR_CA = "fr-CA"
    private const val DE_DE = "de-DE"
    private const val IT_IT = "it-IT"
    private const val JA_JP = "ja-JP"
    private const val KO_KR = "ko-KR"
    private const val NO_NO = "no-NO"
    private const val PL_PL = "pl-PL"
    private const val PT_PT = "pt-PT"
    private const val RU_RU = "ru-RU"
    private const val ES_ES = "es-ES"
    private const val ES_MX = "es-MX"
    private const val SV_SE = "sv-SE"


    enum class IsoType {
        ISO2,
        ISO3,
        INVALID
    }

    /**
     * The two maps must remain exact inverses of each other. Conversions round-trip only while
     * every pair appears in both directions.
     */
    private val ISO3_TO_ISO2_MAP: HashMap<String, String> by lazy{
        hashMapOf(
                Pair(ARA_SAU, AR_SA),
                Pair(CZE_CZE, CS_CZ),
                Pair(DAN_DAK, DA_DK),
                Pair(NLD_NLD, NL_NL),
                Pair(ENG_GBR, EN_GB),
                Pair(ENG_USA, EN_US),
                Pair(FRA_FRA, FR_FR),
                Pair(FRA_CAN, FR_CA),
                Pair(DEU_DEU, DE_DE),
                Pair(ITA_ITA, IT_IT),
                Pair(JPN_JPN, JA_JP),
                Pair(KOR_KOR, KO_KR),
                Pair(NOR_NOR, NO_NO),
                Pair(POL_POL, PL_PL),
                Pair(POR_PRT, PT_PT),
                Pair(RUS_RUS, RU_RU),
                Pair(SPA_SPA, ES_ES),
                Pair(SPA_XLA, ES_MX),
                Pair(SWE_SWE, SV_SE)
        )
    }

    private val ISO2_TO_ISO3_MAP: HashMap<String, String> by lazy{
        hashMapOf(
                Pair(AR_SA, ARA_SAU),
                Pair(CS_CZ, CZE_CZE),
                Pair(DA_DK, DAN_DAK),
                Pair(NL_NL, NLD_NLD),
                Pair(EN_GB, ENG_GBR),
                Pair(EN_US, ENG_USA),
                Pair(FR_FR, FRA_FRA),
                Pair(FR_CA, FRA_CAN),
                Pair(DE_DE, DEU_DEU),
                Pair(IT_IT, ITA_ITA),
                Pair(JA_JP, JPN_JPN),
                Pair(KO_KR, KOR_KOR),
                Pair(NO_NO, NOR_NOR),
                Pair(PL_PL, POL_POL),
                Pair(PT_PT, POR_PRT),
                Pair(RU_RU, RUS_RUS),
                Pair(ES_ES, SPA_SPA),
                Pair(ES_MX, SPA_XLA),
                Pair(SV_SE, SWE_SWE)
        )
    }
    /**
     * Keys are upper-case three-letter country codes and values are country-only locales. For
     * example, "ESP" maps to Locale("", "ES").
     */
    private val ISO_3COUNTRY_CODE_MAP: Map<String, Locale> by lazy {
        val isoCountries = Locale.getISOCountries()
        HashMap<String, Locale>(isoCountries.size).also { map ->
            for (iso in isoCountries) {
                val iso2Locale = Locale("", iso)
                map[iso2Locale.isO3Country.uppercase(Locale.getDefault())] = iso2Locale
            }
        }
    }

    /**
     * This is used to create the isoListing in iso3 format based on current language value from the HeadUnit.
     * @param[languageState] enum value of language value.
     * @return[string] iso3 code listing
     */
    fun getHeadUnitSelectedLanguageIso3(languageState: LanguageState?): String {
        // Both ENGLISH_IMP and ENGLISH_MET give eng-GBR, and PORTUGUESE_BRAZIL gives por-PRT. Null
        // or any unlisted state gives an empty string.
        return when (languageState) {
            LanguageState.GERMAN -> DEU_DEU
            LanguageState.ENGLISH_IMP -> ENG_GBR
            LanguageState.FRENCH -> FRA_FRA
            LanguageState.ITALIAN -> ITA_ITA
            LanguageState.SPANISH -> SPA_SPA
            LanguageState.JAPANESE -> JPN_JPN
            LanguageState.ENGLISH_MET -> ENG_GBR
            LanguageState.ENGLISH_AM -> ENG_USA
            LanguageState.KOREAN -> KOR_KOR
            LanguageState.DUTCH -> NLD_NLD
            LanguageState.DANISH -> DAN_DAK
            LanguageState.SWEDISH -> SWE_SWE
            LanguageState.PORTUGUESE -> POR_PRT
            LanguageState.RUSSIAN -> RUS_RUS
            LanguageState.ARABIC -> ARA_SAU
            LanguageState.POLISH -> POL_POL
            LanguageState.CZECH -> CZE_CZE
            LanguageState.PORTUGUESE_BRAZIL-> POR_PRT
            LanguageState.NORWEGIAN -> NOR_NOR
            else -> ""
        }
    }

    /**
     * The provided language code will be converted to supported form in case we are using ISO3.
     * @return[stringForm] iso2 code listing
     */
    fun convertIso3ToIso2(iso3: String): String? {
        // Exact, case-sensitive match. An unsupported code gives null.
        return ISO3_TO_ISO2_MAP[iso3]
    }

    fun convertIso2ToIso3(iso2: String): String? {
        return ISO2_TO_ISO3_MAP[iso2]
    }
    fun getDisplayNameByIso3(iso3: String): String {
        // Returns an empty string when the code is unsupported, never null.
        return convertIso3ToIso2(iso3)?.let {
            getDisplayNameByIso2(it)
        } ?: ""
    }
    fun getDisplayNameByIso2(iso2: String): String{
        // Only supported tags get a name. The name is rendered in the default locale's language,
        // for example "en-US" becomes "English (United States)" under an English default.
        return if (ISO2_TO_ISO3_MAP.containsKey(iso2)) {
            val locale = Locale.forLanguageTag(iso2)
            "${locale.displayLanguage} (${locale.displayCountry})"
        } else {
            ""
        }
    }

    /**
     * This is to convert the iso3 country code into ISO2.
     * @param[iso3CountryCode] Country code in iso3(ESP) format.
     * @return[locale]country code in ISO2(ES) format
     */
    fun iso3CountryCodeToIso2CountryCode(iso3CountryCode: String): String? {
        // Keys are upper case, so "esp" gives null while "ESP" gives "ES".
        return ISO_3COUNTRY_CODE_MAP[iso3CountryCode]?.country
    }

    /**
     * provides [locale] language code in IOS2 format for current locale
     */
    fun getCurrentLangCountryIso2(): String {
        // The result is not checked against the supported list and can end in "-" when the default
        // locale has no country.
        return "${Locale.getDefault().language}-${Locale.getDefault().country}"
    }

    /**
     * provides [locale] language code in IOS3 format for the current locale
     */
    fun getCurrentLangCountryIso3(): String {
        // Gives an empty string when the default locale is not one of the supported pairs.
        return convertIso2ToIso3("${Locale.getDefault().language}-${Locale.getDefault().country}") ?: ""
    }

    /**
     * Determines whether the given language+country code is in ISO2 or ISO3 format
     * @param[unknownSource] locale information with unknown type
     * @return [IsoType]  Identifies the type of the iso
     */
    fun determineTheIsoType(unknownSource: String): IsoType {
        // Every ISO2 key has a two-letter language part and every ISO3 key a three-letter one, so
        // no string matches both maps and the check order does not change the result.
        return when {
            ISO2_TO_ISO3_MAP.containsKey(unknownSource) -> IsoType.ISO2
            ISO3_TO_ISO2_MAP.containsKey(unknownSource) -> IsoType.ISO3
            else -> IsoType.INVALID
        }
    }

    /**
     * Returns the current [Locale]
     */
    fun getCurrentLocale(): Locale {
        return Locale.getDefault()
    }
}
