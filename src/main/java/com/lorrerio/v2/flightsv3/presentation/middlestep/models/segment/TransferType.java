/*
 * Lists the kinds of transfer, each holding one drawable id and two string ids. The TransferInfo
 * getters expose them, so callers can handle these and AdditionalInfoType values the same way.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment;

import com.lorrerio.v2.flightsv3.presentation.R;

public enum TransferType implements TransferInfo {
    /**
     * SelfGuaranteed, Self and Bus all use the car icon, so only their label and more-info strings
     * tell them apart.
     */
    SelfGuaranteed(R.drawable.ic_fsr_car, R.string.fsr_middlestep_transfer_selfguaranteed, R.string.fsr_middlestep_transfer_selfguaranteed_moreinfo),
    Self(R.drawable.ic_fsr_car, R.string.fsr_middlestep_transfer_self, R.string.fsr_middlestep_transfer_self_moreinfo),
    Bus(R.drawable.ic_fsr_car, R.string.fsr_middlestep_transfer_bus, R.string.fsr_middlestep_transfer_bus_moreinfo),
    Ferry(R.drawable.ic_fsr_ferry, R.string.fsr_middlestep_transfer_ferry, R.string.fsr_middlestep_transfer_ferry_moreinfo),
    Train(R.drawable.ic_fsr_train, R.string.fsr_middlestep_transfer_train, R.string.fsr_middlestep_transfer_train_moreinfo);

    /**
     * Each field holds an id from the generated R class, so it must be resolved through Android
     * resources to be shown.
     */
    private final int icon;
    private final int label;
    private final int moreInfo;

    TransferType(int icon, int label, int moreInfo) {
        this.icon = icon;
        this.label = label;
        this.moreInfo = moreInfo;
    }

    @Override
    public int getIcon() {
        return this.icon;
    }

    @Override
    public int getLabel() {
        return this.label;
    }

    @Override
    public int getMoreInfo() {
        return this.moreInfo;
    }
}
