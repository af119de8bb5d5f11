package com.ixtatia.ris.enterprise.shared.features

/**
 * The category block comments only group entries and have no effect on the values. Services with
 * several IDs are numbered _1, _2 and so on, and the _1 value matches the entry in
 * MasterServiceIDs. The values are const val and inlined into callers, so dependents must be
 * rebuilt after a change.
 */
object ServiceIDs {
    /**Connectivity Services*/
    //Geofencing
    const val SERVICE_ID_GEOFENCE_1 = 11
    /**
     * Second geofencing ID. Only _1 (11) equals MASTER_SERVICE_ID_GEOFENCE.
     */
    const val SERVICE_ID_GEOFENCE_2 = 537
    //Remote Status
    const val SERVICE_ID_REMOTE_STATUS_1 = 21
    const val SERVICE_ID_REMOTE_STATUS_2 = 505
    //Park Vehicle Locator
    const val SERVICE_ID_PARK_VEHICLE_LOCATOR_1 = 10
    const val SERVICE_ID_PARK_VEHICLE_LOCATOR_2 = 508
    //Car Lock
    const val SERVICE_ID_CAR_LOCK_1 = 20
    const val SERVICE_ID_CAR_LOCK_2 = 669
    //Maintenance Service
    const val SERVICE_ID_MAINTENANCE_SERVICE_1 = 30
    /**
     * Maintenance has four IDs. _1 (30) matches the master, and 503, 546 and 696 are further IDs
     * for the same service.
     */
    const val SERVICE_ID_MAINTENANCE_SERVICE_2 = 503
    const val SERVICE_ID_MAINTENANCE_SERVICE_3 = 546
    const val SERVICE_ID_MAINTENANCE_SERVICE_4 = 696
    //News Flash
    const val SERVICE_ID_NEWS_FLASH = 840
    //Stolen Vehicle Help
    const val SERVICE_ID_STOLEN_VEHICLE_HELP = 793
    //Remote Software Update
    const val SERVICE_ID_REMOTE_SOFTWARE_UPDATE = 531

    /**Infotainment Services*/
    //Vehicle Tracker
    const val SERVICE_ID_VEHICLE_TRACKER = 507
    //Personalization NTG 5.5
    const val SERVICE_ID_PERSONALIZATION_NTG55 = 633
    //Vehicle Settings
    const val SERVICE_ID_VEHICLE_SETTINGS = 538
    //Speech Commands
    const val SERVICE_ID_SPEECH_COMMAND = 652
    //Personalization NTG 6
    const val SERVICE_ID_PERSONALIZATION_NTG6 = 634
    //Personalization NTG 7
    const val SERVICE_ID_PERSONALIZATION_NTG7 = 680
    //Online Music
    const val SERVICE_ID_ONLINE_MUSIC = 632

    /**Energy Services*/
    //Aux Heat
    const val SERVICE_ID_AUX_HEAT_1= 22
    /**
     * 751 also belongs to aux heat. MASTER_SERVICE_ID_AUX_HEAT uses the _1 value 22.
     */
    const val SERVICE_ID_AUX_HEAT_2 = 751
    //Hybrid Params
    const val SERVICE_ID_HYBRID = 543

    /**Comfort Services*/
    //Preconditioning
    const val SERVICE_ID_PRECOND_1 = 23
    const val SERVICE_ID_PRECOND_2 = 535
    const val SERVICE_ID_PRECOND_3 = 540
    const val SERVICE_ID_PRECOND_5 = 694
    /**
     * 731 is distinct from SERVICE_ID_PRECOND_AUXHEAT_48V (752), which is the value that matches
     * MASTER_SERVICE_ID_PRECOND_AUXHEAT_48V.
     */
    const val SERVICE_ID_PRECOND_48V = 731
    //Energizing Coach
    const val SERVICE_ID_ENERGIZING_COACH = 649
    //Eco Home
    const val SERVICE_ID_ECO_HOME = 631
    //Window and Sunroof
    const val SERVICE_ID_WINDOW_AND_SUNROOF = 574
    //Digital Key Handover
    const val SERVICE_ID_DIGITAL_KEY_HANDOVER = 656
    //Temperature
    const val SERVICE_ID_TEMPERATURE = 573

    /**Safety-Security Services*/
    //Car Alarm and Damage Detection
    const val SERVICE_ID_CAR_ALARM_AND_DAMAGE_DETECTION = 554
    //Window
    const val SERVICE_ID_WINDOW = 635
    //Engine
    const val SERVICE_ID_ENGINE = 587
    //Vehicle Finder
    const val SERVICE_ID_VEHICLE_FINDER = 576
    //Precond AuxHeat 48V
    const val SERVICE_ID_PRECOND_AUXHEAT_48V = 752
    //Valet Protect
    const val SERVICE_ID_VALET_PROTECT = 655
    //Speed Fence
    const val SERVICE_ID_SPEED_FENCE = 672
    //Occupant Presence Detection
    const val SERVICE_ID_OCCUPANT_PRESENCE_DETECTION = 798
    //Camera
    const val SERVICE_ID_CAMERA = 845

    /**Assistance Services*/
    //Speed Alert
    const val SERVICE_ID_SPEED_ALERT = 580
    //App Configurator
    const val SERVICE_ID_APP_CONFIGURATOR = 805

    /**Charging Services*/
    //Charging Settings Pre Entry Climate Control
    const val SERVICE_ID_CHARGING_SETTINGS_PRE_ENTRY_CLIMATE_CONTROL = 686
    //Digital Fueling
    const val SERVICE_ID_DIGITAL_FUELING_1 = 814
    /**
     * 815 is a second digital fueling ID. MASTER_SERVICE_ID_DIGITAL_FUELING equals the _1 value
     * 814.
     */
    const val SERVICE_ID_DIGITAL_FUELING_2 = 815
    //Charging
    const val SERVICE_ID_CHARGING = 716
    //Remote Key Deactivation
    const val SERVICE_ID_REMOTE_KEY_DEACTIVATION = 748
    //Unlimited Charging
    const val SERVICE_ID_UNLIMITED_CHARGING = 839
    //Bi-Di Charging
    const val SERVICE_ID_BI_DI_CHARGING = 892
    //Plug and Charge
    const val SERVICE_ID_PLUG_AND_CHARGE = 730
    //Charging Experience Pilot
    const val SERVICE_ID_CHARGING_EXPERIENCE_PILOT = 926


    //Parking
    const val SERVICE_ID_PARKING = 627


    //Proactive Services
    //Wash And Pay Category
    const val SERVICE_ID_WASH_AND_PAY_CATEGORY = 932
    //Android Car Key
    const val SERVICE_ID_ANDROID_CAR_KEY = 849


    /**Experimental Services*/
    //Parking Reservation
    const val SERVICE_ID_PARKING_RESERVATION = 512
    //Intelligent Assistant
    const val SERVICE_ID_INTELLIGENT_ASSISTANT = 705
    //EMSP Charging
    const val SERVICE_ID_EMSP_CHARGING = 683
    //KOM Vehicle Tracker
    const val SERVICE_ID_KOM_VEHICLE_TRACKER = 34
    //Parking Damage Detection
    const val SERVICE_ID_PARKING_DAMAGE_DETECTION = 723
    //Range Assist
    const val SERVICE_ID_RANGE_ASSIST = 667
    //Battery Optimisation
    const val SERVICE_ID_BATTERY_OPTIMISATION = 851
    //Starter Battery Health
    const val SERVICE_ID_STARTER_BATTERY_HEALTH = 502
    //Individual Consumption
    const val SERVICE_ID_INDIVIDUAL_CONSUMPTION = 732
    //Individual Recommendation
    const val SERVICE_ID_INDIVIDUAL_RECOMMENDATION = 853
    //Wallbox
    const val SERVICE_ID_WALLBOX = 781
    //IONITY Full
    const val SERVICE_ID_IONITY_FULL = 753
    //Oversize Navigation
    const val SERVICE_ID_OVER_SIZE_NAVIGATION = 852
    //External Services
    const val SERVICE_ID_INTERIOR_CAR_MONITORING = 882
    /**
     * Both monitoring IDs, 882 and 883, equal their counterparts in MasterServiceIDs.
     */
    const val SERVICE_ID_EXTERIOR_CAR_MONITORING = 883
    //Car Health Service
    const val SERVICE_ID_CAR_HEALTH_AND_SERVICE = 888
    /**
     * Routines sits under the car health heading but has its own value 821, matching
     * MASTER_SERVICE_ID_ROUTINES.
     */
    const val SERVICE_ID_ROUTINES = 821
}
