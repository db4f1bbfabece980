/*
 * Checks DreamProvider against the default Realm once start-up has seeded the five preinstalled
 * dreams. The tests cover adding dreams, filtering by category, keeping one cover per category,
 * and removing dreams. @Before waits for that seeding, and paths reads dreams back through
 * getPhotosFromDb, where -1, as these asserts use it, lists every category. Tests that need a
 * category set write it straight to the row with setCategory.
 */
package com.fensatro.visualization.helpers.provider

import com.fensatro.visualization.AppStart
import com.fensatro.visualization.bizlogic.model.DreamModelCopy
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DreamProviderTest {

    @Before
    fun start() = AppStart.awaitStartup()

    /**
     * getPhotosFromDb returns a pair whose second part is the dream list, and only the paths are
     * kept so that lists compare in order.
     */
    private fun paths(category: Int) = DreamProvider.getPhotosFromDb(category, null).second.map { it.path }

    @Test
    fun addedDreamsGoAfterTheLastPositionAndAPathOnlyOnce() {
        assertTrue(DreamProvider.addDream("/a.jpg", "a"))
        assertTrue(DreamProvider.addDream("/b.jpg", "b"))
        // A path already stored and an empty path are both refused with false.
        assertFalse(DreamProvider.addDream("/a.jpg", "again"))
        assertFalse(DreamProvider.addDream("", "empty"))
        val all = DreamProvider.getPhotosFromDb(-1, null).second
        assertEquals(listOf("/a.jpg", "/b.jpg"), all.takeLast(2).map { it.path })
        // The five preinstalled dreams take indices 0 to 4, so index 5 is "/a.jpg", and its
        // position is one past the last preinstalled one: if index 4 holds position 4, "/a.jpg"
        // gets 5.
        assertEquals(all[4].positionInList!! + 1, all[5].positionInList)
        assertEquals("a", all[5].description)
    }

    @Test
    fun categoryFilterAndOneCoverPerCategory() {
        // preinstalled categories: car 0, nature 8, strawberry 5, girl 4, couple 2
        assertEquals(1, paths(8).size)
        // With -1, all five preinstalled dreams are listed, while category 8 holds only one of
        // them.
        assertEquals(5, paths(-1).size)
        DreamProvider.addDream("/c.jpg", "c")
        DreamProvider.addDream("/d.jpg", "d")
        val realm = Realm.getDefaultInstance()
        DreamProvider.findDream(realm, "/c.jpg")
        realm.close()
        // The cover flag is saved with a null category, and isDreamSetForCover reports it before
        // any category is set.
        DreamProvider.saveCategoryCover("/c.jpg", null, true)
        assertTrue(DreamProvider.isDreamSetForCover("/c.jpg"))
        // the category of the cover is set afterwards through the category screen's ids
        setCategory("/c.jpg", 3)
        setCategory("/d.jpg", 3)
        assertEquals(listOf("/c.jpg", "/d.jpg"), paths(3))
        // Making "/d.jpg" the cover of category 3 takes the flag off "/c.jpg", so a category keeps
        // one cover; saving false then clears the flag.
        DreamProvider.saveCategoryCover("/d.jpg", 3, true)
        assertTrue(DreamProvider.isDreamSetForCover("/d.jpg"))
        assertFalse(DreamProvider.isDreamSetForCover("/c.jpg"))
        DreamProvider.saveCategoryCover("/d.jpg", 3, false)
        assertFalse(DreamProvider.isDreamSetForCover("/d.jpg"))
    }

    private fun setCategory(path: String, category: Int) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // findDream returns a managed row here, so the category write must happen inside the
        // transaction.
        DreamProvider.findDream(realm, path)!!.category = category
        realm.commitTransaction()
        realm.close()
    }

    @Test
    fun removingAPreinstalledDreamHidesItAndAUserDreamIsDeletedWithItsFile() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "mine.jpg").apply { writeText("x") }
        DreamProvider.addDream(file.absolutePath, "mine")
        val dreams = DreamProvider.getPhotosFromDb(-1, null).second
        val realm = Realm.getDefaultInstance()
        // The first listed dream is preinstalled, so it is only flagged and its row stays; the
        // last is the user's, so its row and its file go. The list then shrinks from 6 to 4,
        // because the flagged dream is no longer listed.
        DreamProvider.removeDream(dreams.first(), realm)
        DreamProvider.removeDream(dreams.last(), realm)
        assertTrue(DreamProvider.findDream(realm, dreams.first().path!!)!!.preinstalledDreamDeleted)
        assertNull(DreamProvider.findDream(realm, file.absolutePath))
        realm.close()
        assertFalse(file.exists())
        assertEquals(4, DreamProvider.getPhotosFromDb(-1, null).second.size)
        // The provider's list holds DreamModelCopy objects rather than managed DreamModel rows.
        assertEquals(DreamModelCopy::class.java, dreams.first().javaClass)
    }
}
