/*
 * Scans installed packages off the main thread and publishes the user-installed ones that declare
 * an icon and request permissions into the shared apps list, sorted by label. loadApps resets apps
 * and appCount, then builds an App for each kept package in a local list. It adds that sorted list
 * to apps in one step at the end, so apps reads as empty until the scan finishes. getUserAppsSize
 * separately sums the base APK sizes of non-system packages, and getPackageInfoWithPermissions
 * picks the permission query that matches the platform version.
 */
package app.media2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DeviceApplications {

    /**
     * Replaced by a new list on each loadApps run; code holding the old reference keeps the old
     * contents.
     */
    @JvmField var apps = ArrayList<App>()
    /**
     * Counts apps added during the current scan; it rises while apps is still empty and equals
     * apps.size once the scan adds its list.
     */
    @JvmField var appCount = 0

    data class App(
        @JvmField val label: String,
        val versionName: String,
        val packageName: String,
        @JvmField val info: ApplicationInfo,
        val icon: Drawable
    ) {
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode and copy.
         */
        @JvmField var selected = false
    }

    @JvmStatic
    fun getUserAppsSize(context: Context) : Long {
        var totalSize = 0L
        val packageManager: PackageManager = context.packageManager
        val packageInfoList: List<PackageInfo> =
            packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        for (packageInfo in packageInfoList) {
            // A clear FLAG_SYSTEM bit marks a user-installed package; only its sourceDir, the base
            // APK, is counted, and any exception adds 0.
            if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                totalSize += try {
                    File(packageInfo.applicationInfo.sourceDir).length()
                } catch (e: Exception){
                    0
                }
            }
        }

        return totalSize
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun loadApps(context: Context) {
        // coroutine scope created so we can load apps in a background thread
        CoroutineScope(IO).launch {

            // start with a new list so loading twice does not duplicate apps
            delay(100)
            apps = ArrayList()
            appCount = 0


            // query the installed packages; only non-system apps that request permissions are listed
            val packages = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
            val tempAppList = arrayListOf<App>()

            for (app in packages) {
                if (app.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    continue
                }
                var hasPermissions = false
                try {
                    val info = getPackageInfoWithPermissions(context.packageManager, app.packageName)
                    if (info.requestedPermissions != null) {
                        hasPermissions = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    hasPermissions = false
                }
                // icon is a resource id, and 0 means none is declared; a failure while loading the
                // label or icon skips only that package.
                if (app.applicationInfo.icon != 0 && hasPermissions) {
                    try {
                        val label = app.applicationInfo.loadLabel(context.packageManager).toString()
                        val versionName = app.versionName ?: ""
                        val packageName = app.packageName ?: ""
                        val icon = app.applicationInfo.loadIcon(context.packageManager)

                        tempAppList.add(App(label, versionName, packageName, app.applicationInfo, icon))
                        appCount++
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            if (tempAppList.size > 1) {
                val comparator = object : Comparator<App> {
                    override fun compare(lhs: App, rhs: App): Int {
                        // Plain String.compareTo is case-sensitive, so "Zoom" sorts before
                        // "camera" because 'Z' comes before 'c'.
                        return lhs.label.compareTo(rhs.label)
                    }
                }
                if (tempAppList.size > 1) {
                    Collections.sort(tempAppList, comparator)
                }
            }
            if (tempAppList.size > 0) {
                apps.addAll(tempAppList)

            }

        }
    }

    /**
     * On API 33 and up the PackageInfoFlags overload with a long flag is used, and older versions
     * fall back to the deprecated int overload; either throws NameNotFoundException for a missing
     * package, which loadApps treats as no permissions.
     */
    fun getPackageInfoWithPermissions(packageManager: PackageManager, packageName: String): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        }
    }
}
