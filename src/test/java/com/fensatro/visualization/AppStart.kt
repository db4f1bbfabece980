package com.fensatro.visualization

import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.bizlogic.model.DreamModel
import io.realm.Realm

/**
 * Test helper: the app's start-up work runs in the background; tests wait for it before they begin.
 * Each test also begins with no purchases in the billing stand-in.
 */
object AppStart {

    fun awaitStartup() {
        TestPurchases.reset()
        repeat(200) {
            if (seeded()) return
            Thread.sleep(25)
        }
        throw AssertionError("the start-up work did not finish")
    }

    private fun seeded(): Boolean {
        val realm = Realm.getDefaultInstance()
        val dreams = realm.where(DreamModel::class.java).equalTo("preinstalled", true).findAll()
        realm.close()
        return dreams.size == 5 && dreams.all { it.positionInList != null }
    }
}
