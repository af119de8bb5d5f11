package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.internal.vehicledata.VehicleDataHelper;

public class RangeInfo {

	private final static String TAG = RangeInfo.class.getSimpleName();

	/**
	 * Until parsing succeeds, every numeric field stays -1 and fuelType stays NOT_AVAILABLE.
	 */
	private FuelType fuelType = FuelType.NOT_AVAILABLE;
	private int gasRange = -1;
	private boolean gasReached50Percent = false;
	private int liquidConsumption = -1;
	private int liquidRange = -1;
	private boolean liquidReached50Percent = false;
	private int electricConsumption = -1;
	private int electricRange = -1;
	private boolean electricReached50Percent = false;
	protected int overallRange = -1;

	public enum FuelType {
		GAS(0),
		LIQUID(1),
		ELECTRIC(2),
		COMBINED(3),
		UNKNOWN(-1),
		NOT_AVAILABLE(-2);
		/**
		 * The code is discarded. Parsing maps fuel types by declaration order, so reordering the
		 * constants changes the mapping.
		 */
		FuelType(int code){}
	}

	public enum RangeUnit {
		KM,
		MI
	}

	public enum ConsumptionUnit {
		CAN,
		L_PER_100KM,
		US_MPG
	}

	public RangeInfo(String rawString) {

		if (rawString == null || rawString.length() == 0) {
			MbLog.e(TAG, "Can't create RangeInfo: raw data is not valid.");
			return;
		}

		// A comma means the nine-field record; anything else is a single overall range.
		if (rawString.contains(",")) {
			parseRawData(rawString);
		} else {
			parseOverallRange(rawString);
		}
	}

	private void parseOverallRange(String rawString) {
		int value = VehicleDataHelper.convertRAWtoCAN(rawString);
		// 0xFFFF (65535) marks the overall range as not available.
		overallRange = (value == 0xFFFF) ? -1 : value;
	}

	private void parseRawData(String rawString) {
		try {
			String[] dataArray = rawString.split(",");

			// Field order: fuel type, gas range, gas 50%, liquid consumption, liquid range, liquid
			// 50%, electric consumption, electric range, electric 50%. Any other count leaves the
			// defaults.
			if (dataArray.length == 9) {
				// Indexes by ordinal, so 0 is GAS and 5 is NOT_AVAILABLE. An index out of range
				// throws here, before any field is set, so all defaults remain.
				fuelType = FuelType.values()[VehicleDataHelper.convertRAWtoCAN(dataArray[0])];
				gasRange = VehicleDataHelper.convertRAWtoCAN(dataArray[1]);
				gasReached50Percent = (VehicleDataHelper.convertRAWtoCAN(dataArray[2]) > 0);
				liquidConsumption = VehicleDataHelper.convertRAWtoCAN(dataArray[3]);
				liquidRange = VehicleDataHelper.convertRAWtoCAN(dataArray[4]);
				liquidReached50Percent = (VehicleDataHelper.convertRAWtoCAN(dataArray[5]) > 0);

				electricConsumption = VehicleDataHelper.convertRAWtoCAN(dataArray[6]);
				electricRange = VehicleDataHelper.convertRAWtoCAN(dataArray[7]);
				electricReached50Percent = (VehicleDataHelper.convertRAWtoCAN(dataArray[8]) > 0);
			} else {
				MbLog.e(TAG, "Can't initialize RangeInfo: not enough data.");
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get consumption for the required fuel type and in the required unit
	 *
	 * @param fuelType the required type
	 * @param unit how to return the consumption data
	 * @return consumption for the required fuel type and in the required unit
	 */
	public int getConsumption(FuelType fuelType, ConsumptionUnit unit) {
		int consumptionValue;
		switch (fuelType) {
			case LIQUID:
				consumptionValue = liquidConsumption;
				break;

			case ELECTRIC:
				consumptionValue = electricConsumption;
				break;

			default:
				return -1;
		}

		// 2047 (0x7FF) marks consumption as not available.
		if (consumptionValue == 2047)
			return -1;

		switch (unit) {
			case L_PER_100KM:
				//Formula for conversion is pending
				MbLog.d(TAG, "Consumption conversion formula is missing for L/100KM.");
				return -1;

			case US_MPG:
				//Formula for conversion is pending
				MbLog.d(TAG, "Consumption conversion formula is missing for MPG.");
				return -1;

			default:
				// Only CAN returns a value; the other units return -1.
				return consumptionValue;
		}
	}

	public FuelType getFuelType() {
		return fuelType;
	}

	/**
	 * Get range for the required fuel type and in the required unit
	 * Ranges on the HU are stored in the KM unit
	 *
	 * @param fuelType the required type
	 * @param unit how to return the range data
	 * @return range for the required fuel type and in the required unit
	 */
	public float getRange(FuelType fuelType, RangeUnit unit) {
		float rangeValue;

		switch (fuelType) {
			case GAS:
				rangeValue = gasRange;
				break;

			case LIQUID:
				rangeValue = liquidRange;
				break;

			case ELECTRIC:
				rangeValue = electricRange;
				break;

			case COMBINED:
				// A positive overall range takes precedence over the summed parts.
				if(overallRange > 0) {
					rangeValue = overallRange;
					break;
				}

				// Parts equal to 0x07FF are skipped. For example, gas 2047, liquid 300 and
				// electric 40 give 340 km. Unparsed parts add -1 each, so all three unparsed give
				// -3, which returns -1.
				rangeValue = 0.0f;
				if(gasRange != 0x07FF)
					rangeValue += gasRange;
				if(liquidRange != 0x07FF)
					rangeValue += liquidRange;
				if(electricRange != 0x07FF)
					rangeValue += electricRange;
				break;

			default:
				return -1;
		}

		if (rangeValue < 0 || (fuelType != FuelType.COMBINED && rangeValue == 0x07FF))
			return -1;

		switch (unit) {
			case MI:
				return VehicleDataHelper.convertKMtoMI(rangeValue);

			default:
				return rangeValue;
		}
	}

	public boolean hasFuelTypeReached50Percent(FuelType fuelType) {
		switch (fuelType) {
			case GAS:
				return gasReached50Percent;

			case LIQUID:
				return liquidReached50Percent;

			case ELECTRIC:
				return electricReached50Percent;

			case COMBINED:
				// True only when all three fuel types report reaching 50%.
				return gasReached50Percent && liquidReached50Percent && electricReached50Percent;

			default:
				return false;
		}
	}

}
