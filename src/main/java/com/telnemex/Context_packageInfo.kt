/*
 * Offers a package lookup that chooses the flags overload by API level, plus a Context property
 * for the app's first install time.
 */
package com.telnemex

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Returns [PackageManager.getPackageInfo] of this [PackageManager].
 */
fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0,
): PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
    // From API 33 on, flags go through PackageInfoFlags; the Int overload is deprecated there.
    getPackageInfo(
        packageName,
        PackageManager.PackageInfoFlags.of(flags.toLong()),
    )
} else {
    getPackageInfo(packageName, flags)
}

/**
 * Returns [PackageInfo.firstInstallTime] on all Android versions.
 */
val Context.firstInstallTime: Long
    get() {
        return try {
            packageManager.getPackageInfoCompat(packageName).firstInstallTime
        } catch (e: Exception) {
            // Any lookup failure returns 0 instead of throwing.
            0L
        }
    }
