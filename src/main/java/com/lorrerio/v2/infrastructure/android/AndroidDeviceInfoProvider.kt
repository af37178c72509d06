/*
 * Describes this device for the Android platform: getDeviceInfo fills a fixed platform tag, the
 * SDK level as text and the model, then asks getIpv4Address for an address, which may be null.
 */
package com.lorrerio.v2.infrastructure.android

import android.os.Build
import com.lorrerio.v2.infrastructure.DeviceInfoProvider
import com.lorrerio.v2.services.crashlogger.CrashLogger
import java.net.Inet4Address
import java.net.NetworkInterface

class AndroidDeviceInfoProvider(private val crashLogger: CrashLogger) :
    DeviceInfoProvider {

    // Returns the first non-loopback IPv4 address of any network interface.
    private fun getIpv4Address(): String? = try {
        NetworkInterface.getNetworkInterfaces().toList().forEach { networkInterface ->
            networkInterface.inetAddresses.toList().forEach { address ->
                if (!address.isLoopbackAddress && address is Inet4Address) {
                    // This is a non-local return out of both inline forEach loops, so the first
                    // matching address in enumeration order wins and later interfaces are skipped.
                    return address.hostAddress
                }
            }
        }
        null
    } catch (e: Exception) {
        // Any failure while reading interfaces is reported to the crash logger, and the device
        // info is still built, just with a null address.
        crashLogger.logException(e, true)
        null
    }

    override suspend fun getDeviceInfo(): DeviceInfoProvider.DeviceInfo =
        DeviceInfoProvider.DeviceInfo(
            platform = "ANDROID",
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            platformName = Build.MODEL,
            ipAddress = getIpv4Address(),
        )

}
