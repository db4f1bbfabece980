/*
 * Connects to Play Billing on creation and, once connected, loads the details and price of every
 * known SKU, then the current purchases. Each SKU's price and owned state live in LiveData that
 * screens observe, and new purchases arrive in onPurchasesUpdated. Purchases of auto-consume SKUs
 * are consumed and never counted as owned, while the SKUs of each new bought purchase, consumed or
 * not, are emitted on purchaseFlow.
 */
package com.fensatro.visualization.helpers.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingQueryKt
import app.billing.ConsumeListenerAdapter
import app.billing.ConsumeResult
import app.billing.PurchasesResult
import app.billing.SkuDetailsResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import visu.core.DebugLog

/**
 * The app's link to Play Billing: the price and the purchased state of each known SKU, the purchase flow,
 * and [purchaseFlow], which gives the SKUs of each new purchase. SKUs in autoConsumeSkus are consumed once bought.
 */
class BillingDataSource(
    val application: Application,
    private val scope: CoroutineScope,
    knownInappSkus: Array<String>,
    knownSubscriptionSkus: Array<String>,
    private val autoConsumeSkus: Array<String>,
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Groups the SKUs by query type, since details and purchases are queried one type at a time.
     */
    private val skusByType = mapOf(
        BillingClient.SkuType.INAPP to knownInappSkus.toList(),
        BillingClient.SkuType.SUBS to knownSubscriptionSkus.toList()
    )
    /**
     * One LiveData per known SKU, starting false; getValue throws NoSuchElementException for any
     * other SKU.
     */
    private val purchased = (knownInappSkus + knownSubscriptionSkus).associateWith { MutableLiveData(false) }
    /**
     * Has no value until that SKU's details arrive.
     */
    private val prices = (knownInappSkus + knownSubscriptionSkus).associateWith { MutableLiveData<String>() }
    /**
     * Filled during setup and read by launchBillingFlow, which may run on another thread.
     */
    private val skuDetails = ConcurrentHashMap<String, SkuDetails>()
    /**
     * With no buffer, emit waits for each current collector, and the value is dropped when there
     * are no collectors.
     */
    val purchaseFlow = MutableSharedFlow<List<String>>()
    /**
     * This instance receives both the purchase updates and, through startConnection, the setup
     * callbacks.
     */
    private val billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    init {
        billingClient.startConnection(this)
    }

    fun getSkuPrice(sku: String): LiveData<String> = prices.getValue(sku)

    fun isPurchased(sku: String): LiveData<Boolean> = purchased.getValue(sku)

    // Billing answers on the main thread; the work goes on there
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            DebugLog.instance.debug("Billing setup failed: " + billingResult.debugMessage)
            return
        }
        scope.launch(Dispatchers.Main.immediate) {
            for ((type, skus) in skusByType) {
                if (skus.isEmpty()) continue
                val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
                // Suspends until querySkuDetails resumes the coroutine with the result.
                val result = suspendCoroutineUninterceptedOrReturn<SkuDetailsResult> {
                    BillingQueryKt.querySkuDetails(billingClient, params, it)
                }
                result.skuDetailsList?.forEach {
                    skuDetails[it.sku] = it
                    prices[it.sku]?.postValue(it.price)
                }
            }
            // Runs after the price queries, so the owned states are loaded after the prices.
            refreshPurchases()
        }
    }

    suspend fun refreshPurchases() {
        for ((type, skus) in skusByType) {
            val result = suspendCoroutineUninterceptedOrReturn<PurchasesResult> {
                BillingQueryKt.queryPurchases(billingClient, type, it)
            }
            // A failed query leaves the owned states of that type as they were.
            if (result.billingResult.responseCode != BillingResponseCode.OK) continue
            val owned = processPurchases(result.purchasesList)
            // An auto-consume SKU is never in owned, so it is set false even right after it is
            // bought.
            for (sku in skus) purchased.getValue(sku).postValue(sku in owned)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow, or a missing purchase list, changes no state.
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            DebugLog.instance.debug("Purchase flow ended without a purchase: " + billingResult.debugMessage)
            return
        }
        scope.launch(Dispatchers.Main.immediate) {
            for (sku in processPurchases(purchases)) purchased[sku]?.postValue(true)
            // Only bought purchases are emitted, so pending ones are left out, but auto-consume
            // SKUs are included.
            purchaseFlow.emit(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.skus })
        }
    }

    // Consumes the bought auto-consume purchases and returns the SKUs that the other bought purchases own
    private suspend fun processPurchases(purchases: List<Purchase>): Set<String> {
        val owned = HashSet<String>()
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // If any SKU of a purchase is auto-consume, the whole purchase is consumed and none of
            // its SKUs count as owned.
            if (purchase.skus.any { it in autoConsumeSkus }) {
                val consumed = CompletableDeferred<ConsumeResult>()
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(params, ConsumeListenerAdapter(consumed))
                // Each consumption is awaited before the next purchase is handled, so consume
                // calls go one at a time.
                DebugLog.instance.debug(consumed.await().toString())
            } else {
                owned += purchase.skus
            }
        }
        return owned
    }

    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = skuDetails[sku]
        // Details exist only after setup succeeded and the query returned this SKU; until then a
        // purchase request only logs.
        if (details == null) {
            DebugLog.instance.debug("No SkuDetails for $sku")
            return
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen on the others; this class never sets
         * it.
         */
        @Volatile
        @JvmField
        var instance: BillingDataSource? = null
    }
}
