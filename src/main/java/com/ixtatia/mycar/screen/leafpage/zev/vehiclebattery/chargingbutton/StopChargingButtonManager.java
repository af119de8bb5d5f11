package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton;

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.StopChargingButtonService;
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier;

/**
 * Decides the charging action button for one way of stopping charging (charge configure or charge
 * coupler stop) and sends that way's unlock cable command.
 */
public abstract class StopChargingButtonManager {
    protected final StopChargingButtonService stopChargingButtonService;

    protected StopChargingButtonManager(StopChargingButtonService stopChargingButtonService) {
        this.stopChargingButtonService = stopChargingButtonService;
    }

    public abstract ChargingButtonState evaluateChargingButtonState(VehicleStatus status, boolean areRelevantCommandsRunning);

    /** The command whose run the button waits for. */
    public abstract CommandRequestIdentifier getRelatedCommand();

    public abstract void sendUnlockCableCommand();

    public abstract boolean canManageChargingButtonForVehicle();
}
