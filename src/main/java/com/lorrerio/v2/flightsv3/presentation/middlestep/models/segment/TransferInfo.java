/*
 * Contract for items that expose an icon id, a label id and a more-info resource id.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment;

public interface TransferInfo {
    int getIcon();

    int getLabel();

    int getMoreInfo();
}
