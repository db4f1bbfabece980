package com.fensatro.visualization.screens.add_dream

import androidx.lifecycle.ViewModel

/** The picture of the dream being added: where it came from, and its copy in the app folder once downloaded. */
class AddDream2ViewModel : ViewModel() {
    var sourcePath: String? = null
    var savedPath: String? = null
}
