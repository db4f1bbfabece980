/*
 * Keeps the Realm-stored DreamModel records and the files in the app folder in step, and handles
 * adding, ordering, categorizing, picking and removing dreams. Most public methods open the
 * default Realm, make each change inside a begin/commit transaction and close the Realm again;
 * methods that take a Realm parameter leave opening and closing to the caller. Single dreams are
 * looked up by path. Preinstalled dreams are hidden by setting preinstalledDreamDeleted instead of
 * being deleted, and the shown lists filter on that flag and sort by positionInList, which
 * addDream, saveDreamsPositions and the init methods write. getNextDream favours dreams with the
 * lowest visualizedTime, which updateVisualizedTime sets.
 */
package com.fensatro.visualization.helpers.provider

import android.util.Pair
import app.dream.PreinstalledDreams
import com.fensatro.visualization.bizlogic.model.DreamModel
import com.fensatro.visualization.bizlogic.model.DreamModelCopy
import com.fensatro.visualization.free.R
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.io.File
import java.util.ArrayList
import java.util.Random
import visu.core.DebugLog
import visu.core.ErrorLogger
import visu.core.VisuFileUtils

object DreamProvider {

    /**
     * Here we add the file into the database.
     */
    fun addDream(absolutePath: String?, description: String, link: String = ""): Boolean {
        // Both null and empty paths are rejected before any Realm is opened, so nothing is written
        // for them.
        if (absolutePath.isNullOrEmpty()) {
            return false
        }
        val realm = Realm.getDefaultInstance()
        DebugLog.instance.debug("DreamProvider.addDream(): $absolutePath")
        // max returns null when there are no rows or every positionInList is null, and the
        // position then falls back to 0. This query runs before the transaction starts.
        val maxPosition = realm.where(DreamModel::class.java).max("positionInList")
        val position = maxPosition?.toLong() ?: 0
        try {
            return try {
                realm.beginTransaction()
                val dreamModel = DreamModel()
                dreamModel.path = absolutePath
                dreamModel.description = description
                dreamModel.link = link
                dreamModel.visualizedTime = 0
                // The new dream goes after the current highest position. For example, if the
                // stored positions are 0 to 4, the max is 4 and the new dream gets 5. The first
                // dream in an empty table gets 1.
                dreamModel.positionInList = position + 1
                realm.copyToRealm(dreamModel)
                realm.commitTransaction()
                true
            } catch (primaryKeyError: RealmPrimaryKeyConstraintException) {
                ErrorLogger.instance.logError(primaryKeyError, null)
                realm.cancelTransaction()
                false
            }
        } finally {
            // The finally block closes the Realm on every path, including the return inside the
            // inner try.
            realm.close()
        }
    }

    private fun contains(array: Array<String>, value: String): Boolean {
        return array.any { it == value }
    }

    @Suppress("unused")
    private fun deleteAllFromDisk() {
        // listFiles returns null when the folder is missing or cannot be read, so the method logs
        // the problem and stops.
        val files = VisuFileUtils.getVisuappFolder().listFiles()
        if (files == null) {
            DebugLog.instance.error("ERROR deleteAllFromDisk files  = null")
            return
        }
        val names = arrayOf("one", "two", "three", "four", "five", "six", "seven", "eight", "nine")
        for (file in files) {
            val deleted = file.delete()
            DebugLog.instance.error("dream: ${file.name} deleted:$deleted")
            if (contains(names, file.name)) {
                DebugLog.instance.debug("keeping ${file.name}")
                continue
            }
        }
    }



    /**
     * Each path gets its own transaction, and every row with that path is deleted, not just the
     * first.
     */
    private fun deleteDreamsFromDb(pathsToDelete: ArrayList<String>) {
        val realm = Realm.getDefaultInstance()
        for (path in pathsToDelete) {
            realm.beginTransaction()
            val dreams = realm.where(DreamModel::class.java)
                .equalTo("path", path)
                .findAll()
            dreams.deleteAllFromRealm()
            realm.commitTransaction()
            DebugLog.instance.error("ImageProvider.getAndCleanMissingFilesFromDb missing file removed from db")
        }
        realm.close()
    }

    /**
     * Assigns positions to the dreams whose position in list is null.
     */
    private fun initNullDreamPositions(realm: Realm) {
        // Only rows whose positionInList is null are renumbered, from 0 upward in the order the
        // query returns them. Rows that already have positions keep them.
        val nullPositions = realm.where(DreamModel::class.java)
                .isNull("positionInList")
                .findAll()
        if (nullPositions.size > 0) {
            realm.beginTransaction()
            for (i in 0..nullPositions.size - 1) {
                nullPositions[i]?.positionInList = i.toLong()
            }
            realm.commitTransaction()
        }
    }

    /**
     * Each preinstalled entry is stored with its url as the path and preinstalled set to true, in
     * its own transaction. positionInList is not set here.
     */
    fun addPreinstalledDreams() {
        val realm = Realm.getDefaultInstance()
        for (preinstalledDream in PreinstalledDreams.DREAMS) {
            val dreamModel = DreamModel()
            dreamModel.path = preinstalledDream.url
            dreamModel.category = preinstalledDream.category
            dreamModel.thumbnailPath = preinstalledDream.thumbnailName
            dreamModel.preinstalled = true
            dreamModel.visualizedTime = 0
            realm.beginTransaction()
            realm.copyToRealm(dreamModel)
            realm.commitTransaction()
            DebugLog.instance.debug("added preinstalled dream to db i =$preinstalledDream")
        }
        realm.close()
    }

    /**
     * Remove files that are not stored in database.
     */
    fun cleanFilesThatAreNotInDb() {
        // The Realm is opened first, so the early return below has to close it as well.
        val realm = Realm.getDefaultInstance()
        val files = VisuFileUtils.getVisuappFolder().listFiles()
        if (files == null) {
            DebugLog.instance.error("ERROR cleanFilesThatAreNotInDb files  = null")
            realm.close()
            return
        }
        for (file in files) {
            // .nomedia files are skipped, so they stay in the folder even though no DreamModel
            // refers to them.
            if (file.path.endsWith(".nomedia")) {
                continue
            }
            DebugLog.instance.debug("cleanFilesThatAreNotInDb: processing file" + file.name)
            val dreams = realm.where(DreamModel::class.java)
                .equalTo("path", file.absolutePath).findAll()
            // A file whose absolute path matches no DreamModel path is removed from disk. This
            // includes files whose records were deleted earlier.
            if (dreams.isEmpty()) {
                DebugLog.instance.debug("cleanFilesThatAreNotInDb: not found in db. Deleting " + file.name)
                file.delete()
            }
        }
        realm.close()
    }

    fun cleanMissingFilesFromDb() {
        val realm = Realm.getDefaultInstance()
        // Only user-added dreams are checked, because preinstalled paths hold urls and not local
        // files.
        val userAddedDreams = findUserAddedDreams(realm)
        for (dreamModel in userAddedDreams) {
            val file = File(dreamModel.path)
            if (!file.exists()) {
                realm.beginTransaction()
                dreamModel.deleteFromRealm()
                realm.commitTransaction()
                DebugLog.instance.debug("cleanMissingFilesFromDb: corrupt deleted ${dreamModel.path}")
            }
        }
        realm.close()
    }

    fun findDream(realm: Realm, path: String): DreamModel? {
        return realm.where(DreamModel::class.java)
                .equalTo("path", path)
                .findFirst()
    }

    fun findUserAddedDreams(realm: Realm): RealmResults<DreamModel> {
        return realm.where(DreamModel::class.java)
                .equalTo("preinstalled", false)
                .findAll()
    }

    fun getNextDream(): DreamModelCopy? {
        val realm = Realm.getDefaultInstance()
        // Preinstalled dreams marked as deleted are left out, so they are never picked.
        val shownDreams = realm.where(DreamModel::class.java).equalTo("preinstalledDreamDeleted",false).findAll()
        val dbDreamsCount = shownDreams.size
        if (dbDreamsCount== 0) {
            realm.close()
            return null;
        }
        // Ascending visualizedTime puts the least-visualized dreams first.
        val results = shownDreams.sort("visualizedTime", Sort.ASCENDING)
        // The random index covers the lower half of the sorted list, both ends included. With 5
        // dreams, 5 / 2 = 2 gives index 0, 1 or 2, the three least-visualized dreams. With 1 dream
        // the index is always 0.
        val randomPosition = randInt(0, dbDreamsCount / 2)
        if (randomPosition >= dbDreamsCount) {
            DebugLog.instance.error("DreamProvider.getNextDream(): null for position $randomPosition")
            realm.close()
            return null
        }
        val dreamModel = results[randomPosition]!!
        // The copy is built before close(), because a managed Realm object cannot be read after
        // its Realm is closed.
        val dreamModelCopy = DreamModelCopy(dreamModel)
        realm.close()
        return dreamModelCopy
    }

    /**
     * @param filteringCategory  can be -1 to indicate all categories.
     */
    fun getPhotosFromDb(filteringCategory: Int): RealmResults<DreamModel> {
        // the results are live: the instance they come from stays open while they are read
        return getPhotosFromDb(filteringCategory, Realm.getDefaultInstance()).first
    }

    /**
     * Initialize positions with same order as the realmResults
     */
    fun initDreamPositionsFirstTime() {
        // Positions are assigned from 0 upward in the default findAll order. Any positions already
        // stored are overwritten.
        val realm = Realm.getDefaultInstance()
        val allDreams = realm.where(DreamModel::class.java).findAll()
        if (allDreams.size > 0) {
            realm.beginTransaction()
            for (i in 0..allDreams.size - 1) {
                allDreams[i]?.positionInList = i.toLong()
            }
            realm.commitTransaction()
        }
        realm.close()
    }

    fun isDreamSetForCover(path: String): Boolean {
        val realm = Realm.getDefaultInstance()
        // The result is true only if a dream with this path exists and is also marked as a grid
        // board cover.
        val setCover = realm.where(DreamModel::class.java)
                .equalTo("path", path)
                .equalTo("setForGridBoard", true).findFirst()
        realm.close()
        return setCover != null
    }

    fun migrateDreamThumbnailPath() {
        val realm = Realm.getDefaultInstance()
        // toList takes a snapshot of the results, so the list keeps every row found even after its
        // thumbnailPath is set.
        val dreamsWithNullThumbnail = realm.where(DreamModel::class.java)
                .equalTo("preinstalled", true)
                .equalTo("preinstalledDreamDeleted", false)
                .isNull("thumbnailPath").findAll().toList()
        for (i in 0 until dreamsWithNullThumbnail.size) {
            // The i-th dream found gets the thumbnail of the i-th PreinstalledDreams entry. The
            // loop stops when either list runs out.
            if (i >= PreinstalledDreams.DREAMS.size) {
                break
            }
            val dreamWithNullThumbnail = dreamsWithNullThumbnail[i]
            realm.beginTransaction()
            dreamWithNullThumbnail!!.thumbnailPath = PreinstalledDreams.DREAMS[i].thumbnailName
            realm.commitTransaction()
        }
        realm.close()
    }

    /**
     * Random.nextInt(bound) returns a value from 0 to bound minus 1, so the result lies between
     * min and max, both included. For example, randInt(0, 2) calls nextInt(3) and returns 0, 1 or
     * 2. If max is less than min, the bound is zero or negative and nextInt throws
     * IllegalArgumentException.
     */
    fun randInt(min: Int, max: Int): Int {
        return Random().nextInt(max - min + 1) + min
    }

    /**
     * The caller's Realm is only used to look up and flag the record, and is not closed here. The
     * method expects a stored record with the copy's path.
     */
    fun removeDream(dream: DreamModelCopy, realm: Realm) {
        val storedModel = realm.where(DreamModel::class.java)
            .equalTo("path", dream.path).findFirst()!!
        val path = dream.path
        // Preinstalled dreams are only flagged, so they stay out of getNextDream and
        // getPhotosFromDb. User-added dreams have all their rows deleted through a separate
        // default Realm.
        if (storedModel.preinstalled) {
            realm.beginTransaction()
            storedModel.preinstalledDreamDeleted = true
            realm.commitTransaction()
        } else {
            removeDream(path!!)
        }
        // The file at the path is deleted only when the path is non-empty and the file exists.
        val hasPath = path != null && path.length != 0
        if (hasPath) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    fun saveCategory(path: String, viewId: Int): DreamModelCopy {
        val realm = Realm.getDefaultInstance()
        // The transaction is opened before the lookup. When no dream matches, the transaction has
        // to be cancelled before the Realm is closed, and an empty DreamModelCopy is returned.
        realm.beginTransaction()
        val dreamModel = realm.where(DreamModel::class.java)
                .equalTo("path", path).findFirst()
        if (dreamModel == null) {
            realm.cancelTransaction()
            realm.close()
            return DreamModelCopy()
        }
        // View ids one to nine map to categories 0 to 8. Any other id leaves the category
        // unchanged, but the transaction is still committed.
        when (viewId) {
            R.id.one -> dreamModel.category = 0
            R.id.two -> dreamModel.category = 1
            R.id.three -> dreamModel.category = 2
            R.id.four -> dreamModel.category = 3
            R.id.five -> dreamModel.category = 4
            R.id.six -> dreamModel.category = 5
            R.id.seven -> dreamModel.category = 6
            R.id.eight -> dreamModel.category = 7
            R.id.nine -> dreamModel.category = 8
        }
        realm.commitTransaction()
        val dreamModelResult = DreamModelCopy(dreamModel)
        realm.close()
        return dreamModelResult
    }

    fun saveCategoryCover(path: String, category: Int?, setForGridBoard:Boolean): DreamModelCopy {
        val realm = Realm.getDefaultInstance()
        val dreamModel: DreamModel?
        if (setForGridBoard) {
            // Setting a cover first clears every other cover in the same category, so each
            // category keeps at most one marked dream. When category is null, this clearing step
            // is skipped.
            if (category != null) {
                //remove other covers in same category
                val covers = realm.where(DreamModel::class.java)
                    .equalTo("category",category)
                    .equalTo("setForGridBoard",true)
                    .findAll()
                for (cover in covers) {
                    realm.beginTransaction()
                    cover.setForGridBoard = false
                    realm.commitTransaction()
                }
            }
            DebugLog.instance.debug("CategorySelectorActivity.onLornetoContainerClick(): $category")
            DebugLog.instance.debug("CategorySelectorActivity.onLornetoContainerClick(): $path")
            dreamModel = realm.where(DreamModel::class.java)
                .equalTo("path", path).findFirst()

            realm.beginTransaction()
            dreamModel!!.setForGridBoard = true
            realm.commitTransaction()
        } else {
            // Clearing only finds the dream if it is currently marked. The !! below expects such a
            // record to exist.
            dreamModel = realm.where(DreamModel::class.java)
                .equalTo("path", path)
                .equalTo("setForGridBoard",true)
                .findFirst()

            realm.beginTransaction()
            dreamModel!!.setForGridBoard = false
            realm.commitTransaction()
        }
        // The copy is taken before close() so the caller can still read it afterwards.
        val dreamModelResult = DreamModelCopy(dreamModel)
        realm.close()
        return dreamModelResult
    }

    /**
     * The caller's Realm is used and stays open. If no dream matches the path, the transaction is
     * committed without any change.
     */
    fun saveDescription(realm: Realm, path: String, text: String) {
        realm.beginTransaction()
        val dreamModel = findDream(realm, path)
        dreamModel?.description = text
        realm.commitTransaction()
    }

    fun saveDreamsPositions(items: List<String>) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // All positions are written in one transaction. Each path gets its index in the list, so
        // ["a", "b"] gives a = 0 and b = 1. Paths with no stored dream are skipped, and their
        // index is not used.
        for (i in 0 until items.size) {
            val dreamModel = realm.where(DreamModel::class.java)
                .equalTo("path", items[i]).findFirst()
            if (dreamModel != null) {
                DebugLog.instance.debug("saveDreamsPositions: model($i)=${dreamModel.path} posInList=${dreamModel.positionInList}")
                dreamModel.positionInList = i.toLong()
                DebugLog.instance.debug("saveDreamsPositions: model($i)=${dreamModel.path} new posInList=${dreamModel.positionInList}")
            }
        }
        realm.commitTransaction()
        realm.close()
    }

    fun saveLink(realm: Realm, photoPath: String?, text: String) {
        realm.beginTransaction()
        // A null photoPath is looked up as an empty string. If nothing matches, the commit goes
        // ahead without any change.
        val dreamModel = findDream(realm, photoPath ?: "")
        dreamModel?.link = text
        realm.commitTransaction()
    }

    fun updateDescription(filteringCategory: Int, position: Int, description: String) {
        val realm = Realm.getDefaultInstance()
        val allDreams = getPhotosFromDb(filteringCategory)
        realm.beginTransaction()
        // The position indexes the filtered list sorted by positionInList from getPhotosFromDb.
        // The dream is then found again by its path inside this Realm's transaction.
        val modelPath = allDreams[position]!!.path!!
        val dreamModel = realm.where(DreamModel::class.java)
            .equalTo("path", modelPath).findFirst()
        dreamModel!!.description = description
        realm.commitTransaction()
        realm.close()
    }

    /**
     * The stored value is replaced, not added to. The caller owns the Realm, and the dream must
     * exist because of the !! below.
     */
    fun updateVisualizedTime(realm: Realm, path: String, visualizedTime: Int) {
        realm.beginTransaction()
        val dreamModel = realm.where(DreamModel::class.java)
            .equalTo("path", path).findFirst()
        dreamModel!!.visualizedTime = visualizedTime
        realm.commitTransaction()
    }

    fun getPhotosFromDb(
        filteringCategory: Int,
        queryRealm: Realm?
    ): Pair<RealmResults<DreamModel>, List<DreamModelCopy>> {
        // The Realm is closed at the end only if this method opened it. A Realm passed in by the
        // caller stays open.
        val opensOwnRealm = queryRealm == null
        val realm = queryRealm ?: Realm.getDefaultInstance()
        val query = realm!!.where(DreamModel::class.java)
            .equalTo("preinstalledDreamDeleted", false)
        // A negative category, such as -1, skips the category filter and returns dreams from all
        // categories.
        if (filteringCategory >= 0) {
            // equalTo changes the RealmQuery in place, so its return value does not need to be
            // assigned.
            query
                .equalTo("category", filteringCategory)
        }
        val shownPhotos = query
            .findAll()
            .sort("positionInList", Sort.ASCENDING)
        // The copies are made while the Realm is still open. The second element of the pair can
        // therefore be read after the close below.
        val dreamCopies = ArrayList<DreamModelCopy>()
        for (dreamModel in shownPhotos) {
            dreamCopies.add(DreamModelCopy(dreamModel))
        }
        if (opensOwnRealm) {
            realm.close()
        }
        return Pair(shownPhotos, dreamCopies)
    }

    /**
     * All rows with this path are deleted in one transaction on a default Realm that this method
     * opens and closes itself.
     */
    private fun removeDream(path: String) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val dreams = realm.where(DreamModel::class.java)
            .equalTo("path", path).findAll()
        dreams.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }


}
