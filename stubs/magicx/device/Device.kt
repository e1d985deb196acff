// Stand-in for the magicx device library: only the member the app calls.
package magicx.device

import java.net.NetworkInterface

object Device {

    /** The MAC address of the first network interface that has one, or Android's placeholder. */
    fun getMac(): String = NetworkInterface.getNetworkInterfaces().toList()
        .firstNotNullOfOrNull { it.hardwareAddress?.takeIf { address -> address.size == 6 } }
        ?.joinToString(":") { "%02x".format(it) } ?: "02:00:00:00:00:00"
}
