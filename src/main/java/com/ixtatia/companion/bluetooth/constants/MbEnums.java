/*
 * Holds the protocol's value sets as nested enums; only Telematics carries behaviour, mapping the
 * code name a head unit announces to its generation and feature flags, while ScreenSize and
 * SupportedHu hold one constant each and the rest are bare names.
 */
package com.ixtatia.companion.bluetooth.constants;

/**
 * The values of the head unit protocol. Message attributes carry the constant names.
 */
public class MbEnums {

    /**
     * Head unit generations by the code name they announce when pairing.
     */
    public enum Telematics {
        /**
         * Columns in order: code name, fitness supported, primary role needed to activate fitness,
         * primary energizing coach role needed to send heart rate, POI with image, POI category;
         * NOT_SUPPORTED has every flag off.
         */
        NOT_SUPPORTED("NOT_SUPPORTED", false, false, false, false, false),
        NTG5("NTG5", false, false, false, false, false),
        NTG5_1("NTG5_1", false, false, false, false, false),
        NTG5_2E("NTG5_2E", false, false, false, false, false),
        /**
         * POIs with images start at NTG5_5E, POI categories only at NTG6.
         */
        NTG5_5E("NTG5_5E", false, false, false, true, false),
        NTG5_5H("NTG5_5H", false, false, false, true, false),
        /**
         * NTG6 units support fitness and need the primary role to activate it, but not the coach
         * role for heart rate.
         */
        NTG6M("NTG6M", true, true, false, true, true),
        NTG6H("NTG6H", true, true, false, true, true),
        NTG6E("NTG6E", true, true, false, true, true),
        /**
         * NTG7 units turn this round: fitness activation needs no primary role, but sending heart
         * rate needs the primary energizing coach role.
         */
        NTG7M("NTG7M", true, false, true, true, true),
        NTG7H("NTG7H", true, false, true, true, true),
        NTG7P("NTG7P", true, false, true, true, true),
        NTG7PP("NTG7PP", true, false, true, true, true),
        NTG7E("NTG7E", true, false, true, true, true);

        private final String codeName;
        private final boolean fitnessSupported;
        private final boolean primaryRoleForFitnessActivation;
        private final boolean primaryEnergizingCoachRoleForSendHeartRate;
        private final boolean poiWithImageSupported;
        private final boolean poiCategorySupported;

        Telematics(String codeName, boolean fitnessSupported, boolean primaryRoleForFitnessActivation,
                   boolean primaryEnergizingCoachRoleForSendHeartRate, boolean poiWithImageSupported,
                   boolean poiCategorySupported) {
            this.codeName = codeName;
            this.fitnessSupported = fitnessSupported;
            this.primaryRoleForFitnessActivation = primaryRoleForFitnessActivation;
            this.primaryEnergizingCoachRoleForSendHeartRate = primaryEnergizingCoachRoleForSendHeartRate;
            this.poiWithImageSupported = poiWithImageSupported;
            this.poiCategorySupported = poiCategorySupported;
        }

        /**
         * NOT_SUPPORTED for a code name that no generation has.
         */
        public static Telematics getByCodeName(String codeName) {
            // Scans all 14 constants in declaration order, ignoring case, so ntg6h finds NTG6H;
            // null or unknown text matches none and gives NOT_SUPPORTED.
            for (Telematics telematics : values()) {
                if (telematics.codeName.equalsIgnoreCase(codeName)) {
                    return telematics;
                }
            }
            return NOT_SUPPORTED;
        }

        public String getCodeName() {
            return codeName;
        }

        /**
         * Every generation answers UNKNOWN, whose diagonal is 0.
         */
        public ScreenSize getScreenSize() {
            return ScreenSize.UNKNOWN;
        }

        public boolean isFitnessSupported() {
            return fitnessSupported;
        }

        public boolean requiresPrimaryRoleForFitnessActivation() {
            return primaryRoleForFitnessActivation;
        }

        public boolean requiresPrimaryEnergizingCoachRoleForSendHeartRate() {
            return primaryEnergizingCoachRoleForSendHeartRate;
        }

        public boolean isPOIWithImageSupported() {
            return poiWithImageSupported;
        }

        public boolean supportsPoiCategory() {
            return poiCategorySupported;
        }
    }

    /**
     * Screen diagonal in inches; the head units announce none, so it is not known.
     */
    public enum ScreenSize {
        UNKNOWN(0f);

        private final float diagonalSize;

        ScreenSize(float diagonalSize) {
            this.diagonalSize = diagonalSize;
        }

        public float getDiagonalSize() {
            return diagonalSize;
        }
    }

    /**
     * Head units by the start of their Bluetooth name.
     */
    public enum SupportedHu {
        /**
         * The only supported head unit family; its name prefix is NTG.
         */
        NTG("NTG");

        private final String bluetoothName;

        SupportedHu(String bluetoothName) {
            this.bluetoothName = bluetoothName;
        }

        public String getBluetoothName() {
            return bluetoothName;
        }
    }

    /**
     * UNKNOWN has no counterpart in the public SupportedMarket enum, which maps only the other
     * three.
     */
    public enum SupportedMarket { COMPANION_USA, MMA_USA, GLOBAL, UNKNOWN }

    public enum AuthState {
        AUTH_NOT_AUTHENTICATED, AUTH_NEG_PARAMS, AUTH_VERIFY_KEY, AUTH_ENTER_PIN, AUTH_VERIFY_PIN, AUTH_DISPLAY_PIN,
        AUTH_SUCC_FINISHED, AUTH_INVALID_PIN, AUTH_INVALID_KEY, AUTH_VERIFY_FAILED, AUTH_TOO_MANY_CONNECTIONS,
        AUTH_APP_NOT_SUPPORTED, AUTH_DECLINED_BY_USER
    }

    public enum AuthPhaseType { NEGOTIATE_PARAMS, VERIFY_KEY, ENTER_PIN, VERIFY_PIN }

    public enum Transport { BLUETOOTH }

    public enum PhoneRole { PRIMARY, SECONDARY, UNKNOWN }

    public enum RequestType { GET_CURRENT_POSITION, GET_CURRENT_DESTINATION, GET_WAYPOINTS, SET_DESTINATION }

    /**
     * Same four constants in the same order as RequestType, so names and ordinals line up.
     */
    public enum POIRequestType { GET_CURRENT_POSITION, GET_CURRENT_DESTINATION, GET_WAYPOINTS, SET_DESTINATION }

    public enum POIAckResult { TRUE, FALSE }

    public enum ActionType { ACTIVATE }

    /**
     * EtaResponseParser turns the result attribute of an eta-response into one of these.
     */
    public enum EtaResultType { TRUE, FALSE }

    public enum EventIgnitionState { ON, OFF, ACC, LOCK }

    public enum UpdateState { ACTIVE, CANCELLED, RESTARTED }

    /**
     * CompanionManager searches each changed-data message for the text VIN_INFO to report the
     * connection status again.
     */
    public enum VehicleDataType {
        VIN_INFO, FUEL_TANK_INFO, TIRE_PRESSURE_INFO, ODOMETER_INFO, MAINTENANCE_INFO, RANGE_INFO, TEMP_SPEED_INFO,
        HYBRID_INFO, TRIP_COMP_INFO, HU_LANG_INFO, COUNTRY_INFO
    }
}
