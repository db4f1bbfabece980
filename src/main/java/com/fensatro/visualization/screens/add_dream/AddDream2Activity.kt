/*
 * Collects the picture for a new dream and keeps its location in AddDream2ViewModel, which
 * outlives recreation of the activity. A picture arrives in one of three ways: the Pick button
 * through the system picker, a shared stream, or shared text that is a web address. A web address
 * is downloaded in a coroutine, and the address stands as the source meanwhile. Save and Cancel
 * are handed to SaveClickListener together with this activity.
 */
package com.fensatro.visualization.screens.add_dream

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dream.ImageLoader
import app.dream.add.KeyboardDismissListener
import app.dream.add.saveBitmapToDisk
import app.dream.add.SaveClickListener
import com.fensatro.visualization.free.databinding.ActivityAddDream2Binding
import com.fensatro.visualization.screens.detail.DreamDetail2Activity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import visu.core.ErrorLogger
import visu.core.VisuFileUtils

/**
 * Adds a dream: a picture picked here or shared to the app (a picture, or the address of one on the
 * web, which is downloaded into the app folder), and its description.
 */
class AddDream2Activity : AppCompatActivity() {

    lateinit var binding: ActivityAddDream2Binding
    lateinit var viewModel: AddDream2ViewModel
    /**
     * Scope for the download coroutine. It is cancelled in onDestroy, so a download still running
     * then stops and savedPath stays null.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDream2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(AddDream2ViewModel::class.java)
        binding.activityAddDream2Et.setOnEditorActionListener(KeyboardDismissListener(this))
        binding.addDreamSave.setOnClickListener(SaveClickListener(this, SaveClickListener.SAVE))
        binding.addDreamCancel.setOnClickListener(SaveClickListener(this, SaveClickListener.CANCEL))
        binding.addDreamPick.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
        }
        // Only the first creation handles the shared intent. After recreation the view model
        // already holds the paths, and the picture is shown again from it below.
        if (savedInstanceState == null && intent.action == Intent.ACTION_SEND) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.trim()
            if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
                // The address serves as the source until the download callback fills savedPath.
                viewModel.sourcePath = text
                scope.launch {
                    try {
                        // coroutineScope rethrows a failure from any child coroutine started
                        // inside it, so the catch also sees errors from work that saveBitmapToDisk
                        // launches.
                        coroutineScope { saveBitmapToDisk({ viewModel.savedPath = it }, this@AddDream2Activity, text) }
                    } catch (e: Exception) {
                        // not downloaded (offline): the dream keeps the picture's address
                        ErrorLogger.instance.logError(e, null)
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { pictureChosen(it) }
            }
        }
        // Shows whichever source is known, the address or the copied file, including after a
        // rotation when the view model kept it.
        viewModel.sourcePath?.let { showPicture(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or a result without data, leaves the current picture unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null) {
            pictureChosen(uri)
        }
    }

    private fun pictureChosen(uri: Uri) {
        // The picked content is copied to a temporary file, and that file path becomes the source;
        // if the copy yields null, nothing is shown.
        viewModel.sourcePath = VisuFileUtils.instance.copyUriToTempFile(this, uri)
        // Any earlier downloaded copy belongs to the previous picture, so it is cleared.
        viewModel.savedPath = null
        viewModel.sourcePath?.let { showPicture(it) }
    }

    private fun showPicture(path: String) {
        ImageLoader.load(ImageLoader.INSTANCE, this, path, binding.addDreamImage, null, true, false, 8)
    }

    /** A picture shared to the app goes on to the detail even when it is a dream already. */
    fun shouldAlwaysProceed(): Boolean = intent.action == Intent.ACTION_SEND

    fun continueWithDream(path: String) {
        startActivity(Intent(this, DreamDetail2Activity::class.java).putExtra(DreamDetail2Activity.EXTRA_DREAM_PATH, path))
        // Finishing removes the add screen, so Back from the detail does not return to it.
        finish()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the picker's result apart from any other.
         */
        const val REQUEST_PICK = 1
    }
}
