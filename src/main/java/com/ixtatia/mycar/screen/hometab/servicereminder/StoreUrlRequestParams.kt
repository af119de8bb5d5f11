package com.ixtatia.mycar.screen.hometab.servicereminder

/**
 * Input params that require for the store url api
 * @param vin : Vehicle Identification Number
 * @param ciamToken : CIAM access token
 * @param referer : Home / Menu
 * @param productType : optional product type
 * @param expireType : optional expire type
 */

data class StoreUrlRequestParams (

    val vin :String?,
    val ciamToken : String,
    val referer : Referer ,
    val productType :String? = null,
    val expireType : String? = null
) {

    /**
     * The type string, not the constant name, is what gets sent as the referer param.
     */
    enum class Referer (val type : String){
        HOME ("home"),
        MENU ("menu")
    }


    /**
     * Optional params are only added when set
     * @return map params that use to fetch url api
     */

     fun toMap() : Map<String,String>{
        // A null vin is sent as the text "null", since toString on a null value gives "null".
        return HashMap<String,String>().also { params ->
            params["vin"] = vin.toString()
            params["ciamToken"] = ciamToken
            // Unset optional params are left out of the map, not sent empty.
            productType?.run { params["productType"] = this }
            expireType?.run { params["expireType"] = this }
            params["referer"] = referer.type
        }
    }
}
