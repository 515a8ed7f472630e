package android.ivansoft.mobi.dialler.presentation.other

import android.content.Context
import android.widget.Toast

/**
 * Shows the user a short hint; call it on the main thread.
 */
class HintController(private val context: Context) {
    fun showHint(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
