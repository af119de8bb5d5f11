/*
 * Turns an estimated-costs API response into domain EstimatedCost values, and maps domain content
 * providers and API currencies to their counterparts. createEstimatedCosts pairs each
 * charging-mode summary that is present with its mode. It then picks a price with a fallback that
 * depends on the provider, and converts the currency through convertTo. convertForEstimatedCosts
 * and convertToName give the provider name used in a request. Every when here is an expression
 * with no else, so adding an enum constant on either side means adding a branch here or the code
 * won't compile.
 */
package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiCurrency
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiCurrency.*
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiEstimatedCostsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiEstimatedCostsResponse
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Used when a summary has neither price field, so the cost entry is still produced rather than
 * dropped.
 */
private const val DEFAULT_ESTIMATED_PRICE = 0.0f

/**
 * Output order is AC1, AC3, DC, and absent modes are skipped. A response with only dc set yields a
 * one-element list, and a response with none set yields an empty list.
 */
internal fun createEstimatedCosts(body: ApiEstimatedCostsResponse, provider: ContentProviderType) =
    listOfNotNull(
        body.ac1?.let { it to ChargingMode.AC1 }, body.ac3?.let { it to ChargingMode.AC3 },
        body.dc?.let { it to ChargingMode.DC }
    ).map { (estimatedCostSummary, chargingMode) ->
        val price = when (provider) {
            // Hubject: gross price first, then net price
            ContentProviderType.Hubject -> estimatedCostSummary.grossPrice
                ?: estimatedCostSummary.price

            else -> estimatedCostSummary.price
                ?: estimatedCostSummary.grossPrice
        } ?: DEFAULT_ESTIMATED_PRICE

        // chargingTime is passed on as received, while currency and price are converted or
        // resolved first.
        EstimatedCost(
            chargingMode,
            estimatedCostSummary.chargingTime,
            estimatedCostSummary.currency.convertTo(),
            price
        )
    }

/**
 * Derives the name from convertForEstimatedCosts, so the string and the enum used for a request
 * always agree.
 */
internal fun ContentProviderType.convertToName() = convertForEstimatedCosts().value

/**
 * Unknown falls back to ECO, and each other provider maps to its own request name, except for one
 * pair shown below.
 */
internal fun ContentProviderType.convertForEstimatedCosts() = when (this) {
    ContentProviderType.Unknown -> ApiEstimatedCostsRequest.ProviderName.ECO
    ContentProviderType.NavInfo -> ApiEstimatedCostsRequest.ProviderName.NAVINFO
    ContentProviderType.Nav -> ApiEstimatedCostsRequest.ProviderName.NAV
    ContentProviderType.DaimlerTest -> ApiEstimatedCostsRequest.ProviderName.DAIMLER_AG_TESTINGPURPOSES
    ContentProviderType.ChargePoint -> ApiEstimatedCostsRequest.ProviderName.CPI
    ContentProviderType.DigitalChargingSolutions -> ApiEstimatedCostsRequest.ProviderName.DCS
    ContentProviderType.GoingElectric -> ApiEstimatedCostsRequest.ProviderName.GE
    ContentProviderType.Posco -> ApiEstimatedCostsRequest.ProviderName.PSC
    ContentProviderType.Ncc -> ApiEstimatedCostsRequest.ProviderName.NCC
    ContentProviderType.ChargePointCanada -> ApiEstimatedCostsRequest.ProviderName.CPC
    ContentProviderType.ChargePointEurope -> ApiEstimatedCostsRequest.ProviderName.CPE
    ContentProviderType.Hubject -> ApiEstimatedCostsRequest.ProviderName.HBJ
    // Shares the testing-purposes request name with the test constant above, so a request cannot
    // tell these two providers apart.
    ContentProviderType.MercedesBenzJapan -> ApiEstimatedCostsRequest.ProviderName.DAIMLER_AG_TESTINGPURPOSES
}

/**
 * Each branch maps an ApiCurrency constant to the Currency constant of the same name, for example
 * USD to Currency.USD. The star import lets the left side use the bare names.
 */
internal fun ApiCurrency.convertTo() = when (this) {
    AED -> Currency.AED
    AFN -> Currency.AFN
    ALL -> Currency.ALL
    AMD -> Currency.AMD
    ANG -> Currency.ANG
    AOA -> Currency.AOA
    ARS -> Currency.ARS
    AUD -> Currency.AUD
    AWG -> Currency.AWG
    AZN -> Currency.AZN
    BAM -> Currency.BAM
    BBD -> Currency.BBD
    BDT -> Currency.BDT
    BGN -> Currency.BGN
    BHD -> Currency.BHD
    BIF -> Currency.BIF
    BMD -> Currency.BMD
    BND -> Currency.BND
    BOB -> Currency.BOB
    BRL -> Currency.BRL
    BSD -> Currency.BSD
    BTN -> Currency.BTN
    BWP -> Currency.BWP
    BYR -> Currency.BYR
    BZD -> Currency.BZD
    CAD -> Currency.CAD
    CDF -> Currency.CDF
    CHF -> Currency.CHF
    CLP -> Currency.CLP
    CNY -> Currency.CNY
    COP -> Currency.COP
    CRC -> Currency.CRC
    CUC -> Currency.CUC
    CUP -> Currency.CUP
    CVE -> Currency.CVE
    CZK -> Currency.CZK
    DJF -> Currency.DJF
    DKK -> Currency.DKK
    DOP -> Currency.DOP
    DZD -> Currency.DZD
    EGP -> Currency.EGP
    ERN -> Currency.ERN
    ETB -> Currency.ETB
    EUR -> Currency.EUR
    FJD -> Currency.FJD
    FKP -> Currency.FKP
    GBP -> Currency.GBP
    GEL -> Currency.GEL
    GGP -> Currency.GGP
    GHS -> Currency.GHS
    GIP -> Currency.GIP
    GMD -> Currency.GMD
    GNF -> Currency.GNF
    GTQ -> Currency.GTQ
    GYD -> Currency.GYD
    HKD -> Currency.HKD
    HNL -> Currency.HNL
    HRK -> Currency.HRK
    HTG -> Currency.HTG
    HUF -> Currency.HUF
    IDR -> Currency.IDR
    ILS -> Currency.ILS
    IMP -> Currency.IMP
    INR -> Currency.INR
    IQD -> Currency.IQD
    IRR -> Currency.IRR
    ISK -> Currency.ISK
    JEP -> Currency.JEP
    JMD -> Currency.JMD
    JOD -> Currency.JOD
    JPY -> Currency.JPY
    KES -> Currency.KES
    KGS -> Currency.KGS
    KHR -> Currency.KHR
    KMF -> Currency.KMF
    KPW -> Currency.KPW
    KRW -> Currency.KRW
    KWD -> Currency.KWD
    KYD -> Currency.KYD
    KZT -> Currency.KZT
    LAK -> Currency.LAK
    LBP -> Currency.LBP
    LKR -> Currency.LKR
    LRD -> Currency.LRD
    LSL -> Currency.LSL
    LYD -> Currency.LYD
    MAD -> Currency.MAD
    MDL -> Currency.MDL
    MGA -> Currency.MGA
    MKD -> Currency.MKD
    MMK -> Currency.MMK
    MNT -> Currency.MNT
    MOP -> Currency.MOP
    MRO -> Currency.MRO
    MUR -> Currency.MUR
    MVR -> Currency.MVR
    MWK -> Currency.MWK
    MXN -> Currency.MXN
    MYR -> Currency.MYR
    MZN -> Currency.MZN
    NAD -> Currency.NAD
    NGN -> Currency.NGN
    NIO -> Currency.NIO
    NOK -> Currency.NOK
    NPR -> Currency.NPR
    NZD -> Currency.NZD
    OMR -> Currency.OMR
    PAB -> Currency.PAB
    PEN -> Currency.PEN
    PGK -> Currency.PGK
    PHP -> Currency.PHP
    PKR -> Currency.PKR
    PLN -> Currency.PLN
    PYG -> Currency.PYG
    QAR -> Currency.QAR
    RON -> Currency.RON
    RSD -> Currency.RSD
    RUB -> Currency.RUB
    RWF -> Currency.RWF
    SAR -> Currency.SAR
    SBD -> Currency.SBD
    SCR -> Currency.SCR
    SDG -> Currency.SDG
    SEK -> Currency.SEK
    SGD -> Currency.SGD
    SHP -> Currency.SHP
    SLL -> Currency.SLL
    SOS -> Currency.SOS
    SPL -> Currency.SPL
    SRD -> Currency.SRD
    STD -> Currency.STD
    SVC -> Currency.SVC
    SYP -> Currency.SYP
    SZL -> Currency.SZL
    THB -> Currency.THB
    TJS -> Currency.TJS
    TMT -> Currency.TMT
    TND -> Currency.TND
    TOP -> Currency.TOP
    TRY -> Currency.TRY
    TTD -> Currency.TTD
    TVD -> Currency.TVD
    TWD -> Currency.TWD
    TZS -> Currency.TZS
    UAH -> Currency.UAH
    UGX -> Currency.UGX
    USD -> Currency.USD
    UYU -> Currency.UYU
    UZS -> Currency.UZS
    VEF -> Currency.VEF
    VND -> Currency.VND
    VUV -> Currency.VUV
    WST -> Currency.WST
    XAF -> Currency.XAF
    XCD -> Currency.XCD
    XDR -> Currency.XDR
    XOF -> Currency.XOF
    XPF -> Currency.XPF
    YER -> Currency.YER
    ZAR -> Currency.ZAR
    ZMW -> Currency.ZMW
    ZWD -> Currency.ZWD
}
