package app.billing.flow

import java.io.File

/** Storage figures for the support mail: how many files a folder holds and their size. */
class StorageStats {

    fun refresh() {}

    /** "files=N bytes=M" for [folder] and everything below it; a missing folder counts nothing. */
    fun calculate(folder: File): Any {
        val files = folder.walkTopDown().filter { it.isFile }.toList()
        return "files=${files.size} bytes=${files.sumOf { it.length() }}"
    }
}
