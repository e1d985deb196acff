/*
 * Reads the installed package's version code through the package manager's deprecated int field.
 */
package com.mediamain.android.util

import android.content.Context

object AppUtil {

    /** The app package's version code. */
    @Suppress("DEPRECATION")
    fun getApkFileVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
