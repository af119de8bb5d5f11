// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import com.google.android.gms.common.Feature;

/**
 * The service features that the calls require: the key calls, the remote keyless entry calls, the
 * vehicle OEM messaging calls and the vehicle OEM support check; zzl lists all of them.
 */
public final class zzj {
	public static final Feature zzb = new Feature("digital_key", 1L);
	public static final Feature zzc = new Feature("digital_key_rke", 1L);
	public static final Feature zzg = new Feature("digital_key_vehicle_oem_messaging", 1L);
	public static final Feature zzi = new Feature("digital_key_vehicle_oem_supported", 1L);
	public static final Feature[] zzl = {zzb, zzc, zzg, zzi};

	private zzj() {}
}
