// Stand-in for an obfuscated SDK class: d.a.t(deviceId, mac) records the daily device report, here in the log.
package com.mediamain.android.xd

import android.util.Log

class d {

    fun t(deviceId: String, mac: String) {
        Log.i("DeviceReport", "device $deviceId, mac $mac")
    }

    companion object {
        val a = d()
    }
}
