/*
 * Handles the add-dream screen's buttons: SAVE stores the picture path and the typed text through
 * DreamProvider and then continues or closes the screen, while any other mode just finishes the
 * activity.
 */
package app.dream.add

import android.view.View
import android.widget.Toast
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.add_dream.AddDream2Activity
import util.showMessage

class SaveClickListener(private val activity: AddDream2Activity, private val mode : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == SAVE) {
            save()
        } else {
            activity.finish()
        }
    }

    private fun save() {
        // When neither the saved path nor the source path is set, the click does nothing.
        val path = pathToSave(activity)
        if (path != null) {
            // If shouldAlwaysProceed is true, a photo that was already added only triggers a toast
            // and the flow still continues with the dream; otherwise the screen shows a message
            // and finishes.
            if (activity.shouldAlwaysProceed()) {
                if (!DreamProvider.addDream(path, activity.binding.activityAddDream2Et.text.toString())) Toast.makeText(
                    VisuApp.instance,
                    VisuApp.instance.getString(R.string.ls_error_photo_already_added),
                    Toast.LENGTH_SHORT
                ).show()
                activity.continueWithDream(path)
            } else {
                if (!DreamProvider.addDream(path, activity.binding.activityAddDream2Et.text.toString())) {
                    val msg = VisuApp.instance.getString(R.string.ls_error_photo_already_added)
                    showMessage(msg)
                    activity.finish()
                } else {
                    activity.continueWithDream(path)
                }
            }
        }
    }

    /**
     * Prefers savedPath and falls back to sourcePath when savedPath is null or blank; if both are
     * null or blank, the result is null.
     */
    private fun pathToSave(activity: AddDream2Activity): String? {
        val viewModel = activity.viewModel
        var path = viewModel.savedPath
        if (path.isNullOrBlank()) {
            path = viewModel.sourcePath
        }
        return if (!path.isNullOrBlank()) {
            path
        } else {
            null
        }
    }

    companion object {
        /** Saves the dream. */
        const val SAVE = 0
        /** Leaves the screen without saving. */
        const val CANCEL = 1
    }
}
