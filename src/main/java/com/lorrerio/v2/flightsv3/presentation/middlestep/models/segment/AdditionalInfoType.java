/*
 * Supplies a single extra transfer note, baggage self-submission, as three Android resource ids
 * read through the TransferInfo getters, so it can be shown like a TransferType.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment;

import com.lorrerio.v2.flightsv3.presentation.R;

public enum AdditionalInfoType implements TransferInfo {
    /**
     * The icon is a drawable id; label and moreInfo are string ids, fixed per constant.
     */
    SelfSubmissionOfBagage(R.drawable.ic_fsr_luggage, R.string.fsr_middlestep_transfer_baggageselfsubmission, R.string.fsr_middlestep_transfer_baggageselfsubmission_moreinfo);

    private final int icon;
    private final int label;
    private final int moreInfo;

    AdditionalInfoType(int icon, int label, int moreInfo) {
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
