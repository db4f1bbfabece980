package util

import android.widget.Toast
import com.fensatro.visualization.helpers.VisuApp

/** Shows a short message to the person (a toast over the current screen). */
fun showMessage(message: String) {
    Toast.makeText(VisuApp.instance, message, Toast.LENGTH_SHORT).show()
}
