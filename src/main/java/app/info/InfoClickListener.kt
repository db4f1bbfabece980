/*
 * Handles taps on the info screen's buttons. Each button gets its own listener, with an integer
 * action fixed when the listener is built. Most actions open a fixed web page or step back. Action
 * 2 assembles a support report from build properties, battery level, free space in the app folder
 * and a dump of the device log. It writes that report to a timestamped file in the external cache
 * directory and hands it to a mail chooser. The short device summary becomes the mail body, while
 * the full report, log included, travels only as the attachment.
 */
package app.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import android.view.View
import app.billing.flow.StorageStats
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
import com.fensatro.visualization.screens.info.InfoActivity
import visu.core.DebugLog
import visu.core.VisuFileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfoClickListener(private val activity: InfoActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // action picks what to do: 1 goes back, 2 builds the support mail, and every other value opens
        // an external page.
        when (action) {
            // Action 0 opens a fixed link through ACTION_VIEW, so whichever installed app handles
            // web addresses receives it.
            0 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://t.me/exampleapp"
                    )
                )
            )
            // Action 1 hands control to the activity's own back handling.
            1 -> activity.onBackPressed()
            2 -> {
                // Everything below reads from the application object; the activity is used only
                // for the final chooser launch.
                val application = VisuApp.instance
                val storageStats = StorageStats()
                // The chooser is launched through this reference, and a null result from it only
                // logs a debug message instead of sending.
                val weakReference = WeakReference(activity)

                // Falls back to 0 when the package info lookup throws, so the subject can still be
                // built.
                val versionCode = try {
                    VisuApp.instance.packageManager.getPackageInfo(VisuApp.instance.packageName, 0).versionCode
                } catch (e: Exception) {
                    DebugLog.instance.logError("VersionUtils.getVersionCode", e)
                    0
                }
                // Version name without the suffix after the first "-"
                val versionNumber = try {
                    val versionName =
                        VisuApp.instance.packageManager.getPackageInfo(VisuApp.instance.packageName, 0).versionName
                    // For a version name such as 3.2.1-free the split gives 3.2.1 and free, and
                    // element 0 is kept. A name with no dash comes back whole. A null name throws
                    // on the !! and lands in the catch, which yields an empty string.
                    Regex("-").split(versionName!!, 0).toTypedArray()[0]
                } catch (e: Exception) {
                    DebugLog.instance.logError("VersionUtils.getVersionNumber", e)
                    ""
                }
                // With code 41 and number 3.2.1 this reads "VISUAPP-Android support request [
                // vCode: 41 vNumber: 3.2.1 ]".
                val subject = ("VISUAPP-Android support request [ vCode: " + versionCode +
                        " vNumber: " + versionNumber + " ]")
                // The report grows section by section; its prefix up to the free space line is
                // captured separately before the log is appended.
                val report = StringBuilder()
                report.append("Device: ")
                val models = Build.MANUFACTURER
                storageStats.refresh()
                val modelName = Build.MODEL
                report.append(
                    "manufacturer: $models, Device Model Name: $modelName"
                )
                report.append("\n")
                report.append("DeviceInfo: ")
                val api = Build.VERSION.SDK_INT
                val os = Build.VERSION.RELEASE
                val brand = Build.BRAND
                val device = Build.DEVICE
                val id = Build.ID
                val hardware = Build.HARDWARE
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val product = Build.PRODUCT
                // One comma-separated line carrying the main Build fields, in a fixed order.
                report.append(
                    "Android SDK: " + api + ", Release: " + os + ", Brand: " + brand + ", Device: " + device + ", Id: " + id + ", Hardware: " + hardware + ", Manufacturer: " + manufacturer + ", Model: " + model + ", Product: " + product
                )
                report.append("\n")

                report.append("Firmware: ")
                // Each firmware entry starts on its own indented line under the heading.
                report.append(
                    ("\n           OS Version: " + System.getProperty("os.version")
                            + "\n           Kernel Version: " + Build.HOST
                            + "\n           Compile number: " + Build.DISPLAY + ("\n           "))
                )
                report.append("\n")
                report.append("Emulator?: ")
                storageStats.refresh()
                // Emulator detection from build properties
                report.append(
                    modelName.contains("google_sdk") || run {
                        storageStats.refresh()
                        modelName.contains("Emulator")
                    } || run {
                        storageStats.refresh()
                        modelName.contains("sdk_gphone")
                    } || run {
                        storageStats.refresh()
                        modelName.contains("Android SDK built for x86")
                    } || manufacturer.contains(
                        "Genymotion"
                    ) || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith(
                        "unknown"
                    ) || (brand.startsWith("generic") && device.startsWith("generic")) || "google_sdk" == product
                )
                report.append("\n")
                report.append("Android Version: ")
                report.append(os).append("\n")
                report.append("SDK Number: ").append(api).append("\n")
                report.append("Kernel Version: ")
                report.append(System.getProperty("os.version")).append("\n")
                report.append("Current connection: ")


                // BATTERY_PROPERTY_CAPACITY is read only from API 23 on; older devices get no
                // battery line at all.
                if (api >= Build.VERSION_CODES.M) {
                    val batteryManager = application.getSystemService(
                        Context.BATTERY_SERVICE
                    ) as BatteryManager
                    val batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    report.append("Battery Level:").append(batLevel).append("\n")

                }

                val folderPath = VisuFileUtils.getVisuappFolder().path
                // Free space is measured on the file system that holds the app folder.
                val statFs = StatFs(folderPath)

                // With 4096-byte blocks and 262144 available, this gives 1073741824 bytes. Integer
                // division by 1048576 turns that into 1024 MB, and any remainder is dropped.
                val bytesAvailable = statFs.blockSizeLong * statFs.availableBlocksLong
                val megAvailable = bytesAvailable / (1024 * 1024)
                report.append("Available MB : $megAvailable")

                // This snapshot becomes the mail body, so it holds device details only; everything
                // appended after it goes only into the attached file.
                val deviceInfo = report.toString()
                report.append("\n\n\n\n")
                report.append("Log:\n")
                val locale: Locale
                // From API 24 the configuration exposes a locale list and its first entry is used;
                // earlier releases only have the single locale field.
                if (api >= Build.VERSION_CODES.N) {
                    locale = application.resources.configuration.locales[0]
                } else {
                    //noinspection deprecation
                    locale = application.resources.configuration.locale
                }
                // The locale details and the two folder stats below go to DebugLog and are not
                // appended to the report directly.
                DebugLog.instance.debug(locale.country)
                DebugLog.instance.debug(locale.displayCountry)
                DebugLog.instance.debug(locale.displayLanguage)
                DebugLog.instance.debug(locale.displayName)
                DebugLog.instance.debug(Locale.getDefault().country)
                DebugLog.instance.debug(
                    "getPhotosDirectory visualisation.free/files/VISUAPP stats: " +
                            storageStats.calculate(
                                VisuFileUtils.getVisuappFolder()
                            )
                )
                DebugLog.instance.debug(
                    "visualisation.free/files/Pictures/VISUAPP stats: " +
                            storageStats.calculate(
                                File(
                                    application.getExternalFilesDir(null)!!
                                        .absolutePath + "/Pictures/VISUAPP"
                                )
                            )
                )
                try {
                    // The -d option makes logcat dump the current buffer and exit, so the read
                    // loop below reaches end of stream. The threadtime format prefixes each line
                    // with time, process and thread ids.
                    val process = Runtime.getRuntime().exec("logcat -d -v threadtime")
                    val bufferedReader = BufferedReader(
                        InputStreamReader(process.inputStream)
                    )
                    val log = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        log.append(line).append("\n")
                    }
                    report.append(log.toString())
                    bufferedReader.close()
                    process.destroy()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                var file: File? = null
                var fos: FileOutputStream? = null
                try {
                    // The pattern with Locale.US keeps month abbreviations in English whatever the
                    // device language. Its resolution is whole seconds, so two reports made in the
                    // same second share a file name.
                    file = File(
                        application.externalCacheDir, String.format(
                            "Log_%s.log",
                            SimpleDateFormat(
                                "ddMMMyyyy_HH-mm-ss",
                                Locale.US
                            ).format(Date())
                        )
                    )
                    fos = FileOutputStream(file)
                    // The whole report is written as UTF-8 in a single call; a failure here is
                    // only logged, and the mail is still prepared.
                    fos.write(report.toString().toByteArray(Charsets.UTF_8))
                } catch (ex: Exception) {
                    DebugLog.instance.logError("ShowFeedback.sendFeedbackMail: ", ex)
                } finally {
                    // Closing sits in finally so the stream is released even when opening
                    // succeeded but the write threw.
                    try {
                        fos?.close()
                    } catch (ex: Exception) {
                        DebugLog.instance.logError("ShowFeedback.sendFeedbackMail: ", ex)
                    }
                }

                // This Uri, not the file path, is what the receiving app gets through
                // EXTRA_STREAM.
                val uri = VisuFileUtils.getUriForFile(application, file)

                val intent = Intent(Intent.ACTION_SEND)

                intent.putExtra(Intent.EXTRA_TEXT, deviceInfo)
                intent.putExtra(Intent.EXTRA_STREAM, uri)

                // The message/rfc822 type steers the chooser toward apps that handle mail.
                intent.type = "message/rfc822"
                intent.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(
                        application.getString(R.string.ls_generic_email_android)
                    )
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)

                val chooser = Intent.createChooser(intent, "Send mail...")
                try {
                    val src = weakReference.get()
                    // A missing activity or a missing handler for the chooser only produces a
                    // debug message; nothing is shown to the user.
                    if (src != null) {
                        src.startActivity(chooser)
                    } else {
                        DebugLog.instance.debug("send feedback: null src activity")
                    }
                } catch (ex: ActivityNotFoundException) {
                    DebugLog.instance.debug("send feedback: ActivityNotFoundException $ex")
                }
            }
            // Actions 3 and 4 open further fixed pages, and any value not matched above, including
            // negatives, falls through to the last page.
            3 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.facebook.com/exampleapp/"
                    )
                )
            )
            4 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.instagram.com/exampleapp/"
                    )
                )
            )
            else -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://twitter.com/exampleapp"
                    )
                )
            )
        }
    }

}
