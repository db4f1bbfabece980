package com.android.billingclient.api

import com.fensatro.visualization.helpers.VisuApp
import com.fensatro.visualization.helpers.billing.BillingDataSource
import org.robolectric.RuntimeEnvironment

/**
 * Test code only: puts purchases into the Play Billing stand-in, then rebuilds the app's billing
 * container so that it reads them (the data source is a process-wide singleton).
 */
object TestPurchases {

    fun pay(vararg skus: String) {
        BillingClient.paidSkus.addAll(skus)
        restart()
    }

    fun reset() {
        BillingClient.paidSkus.clear()
        restart()
    }

    private fun restart() {
        BillingDataSource.instance = null
        val app = RuntimeEnvironment.getApplication() as VisuApp
        app.appContainer = app.AppContainer()
    }
}
