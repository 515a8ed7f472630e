/*
 * Groups small platform helpers for Activity and Date, and only the formatter returns a value. The
 * lock-screen and vibration helpers pick platform calls by Build.VERSION.SDK_INT, and the
 * permission helper ends by opening the battery-optimization exemption screen.
 */
package android.ivansoft.mobi.dialler.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date

fun Date.getDateTimeFormatted(): String {
    // Uses the default locale and time zone; the result is day.month.year, 24-hour time with
    // seconds, then a numeric offset such as +0300.
    val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z")
    return simpleDateFormat.format(Date(time))
}

fun Activity.disableGuardScreen() {
   // From API 27 the activity methods replace the window flags; FLAG_DISMISS_KEYGUARD is only
   // added on older versions.
   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true)
      setTurnScreenOn(true)
   } else
      this.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
              WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
              WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
      )
}

fun Activity.checkPermissionApp() {

    val permissionState4 = ContextCompat.checkSelfPermission(this, Manifest.permission.PROCESS_OUTGOING_CALLS)
    val permissionState6 = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
    val permissionState7 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
    val permissionState8 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
    val permissionState9 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
    val permissionState10 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
    val permissionState11 = ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE)
    val permissionState12 = ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS)


    // A single missing permission causes all eight to be requested together under request code 1.
    if ((permissionState4 != PackageManager.PERMISSION_GRANTED)||(permissionState12 != PackageManager.PERMISSION_GRANTED)||
        (permissionState6 != PackageManager.PERMISSION_GRANTED) || (permissionState7 != PackageManager.PERMISSION_GRANTED) ||
        (permissionState8 != PackageManager.PERMISSION_GRANTED) || (permissionState9 != PackageManager.PERMISSION_GRANTED) ||
        (permissionState10 != PackageManager.PERMISSION_GRANTED) || (permissionState11 != PackageManager.PERMISSION_GRANTED)  ) {

        // The request array lists the same eight permissions as the checks, in a different order.
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.PROCESS_OUTGOING_CALLS)
        permissionList.add(Manifest.permission.ANSWER_PHONE_CALLS)
        permissionList.add(Manifest.permission.CALL_PHONE)
        permissionList.add(Manifest.permission.READ_CONTACTS)
        permissionList.add(Manifest.permission.WRITE_CALL_LOG)
        permissionList.add(Manifest.permission.READ_CALL_LOG)
        permissionList.add(Manifest.permission.READ_PHONE_STATE)
        permissionList.add(Manifest.permission.VIBRATE)

        // Запрос разрешений
        ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), 1)
    }

    // This runs whether or not permissions were requested, and requestPermissions does not wait
    // for the user, so the battery-optimization prompt is started right away on every call.
    val intent = Intent()
    val packageName = this.packageName
    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}

fun Activity.vibratePhone(view: View) {
    // The view's haptic feedback fires first, then the device vibrator runs separately.
    view.performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY)
    val vibrator: Vibrator
    // From API 31 the vibrator comes from VibratorManager; earlier it is the VIBRATOR_SERVICE
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibrator = vibratorManager.defaultVibrator
    } else {
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }


    // Vibrate for 20 milliseconds
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // This one-shot effect at default amplitude is used only on API 26 through 30; below 26
        // and from 31 on, the else branch calls the plain millisecond overload.
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                20,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        vibrator.vibrate(20)
    }
}
