package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * PowerUSB and PowerUsbA differ in casing; valueOf treats each spelling as distinct.
 */
public enum FlightAmenityVariants$PowerVariant implements FlightAmenityVariant {
        Adapter,
Power,PowerUSB,PowerUsbA,PowerUsbC,PowerUsbAUsbC,USB,UsbA,UsbC,UsbAUsbC
}
