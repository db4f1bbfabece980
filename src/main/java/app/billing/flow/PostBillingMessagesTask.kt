/*
 * Turns completed purchases into user-facing messages. invoke collects the repository's purchase
 * flow through BillingMessageCollector, which maps each known SKU in an emitted list to a message
 * on repository.messages. invoke suspends for as long as the flow stays active, so it needs a
 * coroutine of its own. Subscription SKUs also make the data source refresh its purchases before
 * the subscribed message is posted.
 */
package app.billing.flow

import billing.BillingRepository as VisuBillingRepository
import com.fensatro.visualization.free.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import visu.core.DebugLog

class PostBillingMessagesTask(
    val repository: VisuBillingRepository
) {
    suspend operator fun invoke() {
        try {
            repository.dataSource.purchaseFlow.asSharedFlow().collect(BillingMessageCollector(repository))
        } catch (e: Throwable) {
            // The collection only ends when the flow fails or is cancelled
            DebugLog.instance.debug("Collection complete")
        }
        DebugLog.instance.debug("Collection Coroutine Scope Exited")
    }

    class BillingMessageCollector(
        val repository: VisuBillingRepository
    ) : FlowCollector<List<String?>> {

        /**
         * Each entry in the list is handled on its own and in order, so a batch with several known
         * SKUs posts several messages. Null or unknown entries fall into the empty else branch and
         * post nothing.
         */
        override suspend fun emit(skus: List<String?>) {
            for (sku in skus) {
                when (sku) {
                    "pokupkadliagridborda" -> {
                        repository.messages.emit("SKU_GRID_BOARD acquired")
                    }
                    "bakapchikchtobnichegonepoteriatnikogdarestortozhe" -> {
                        repository.messages.emit("SKU_BACKUP_RESTORE acquired")
                    }
                    "donatedliarazvitiasuperproduktachtobulutshalicadadia" -> {
                        repository.messages.emit("SKU_DONATE acquired")
                    }
                    "slideshow_feature_to_perelistivat_dreams_automatik" -> {
                        repository.messages.emit("SKU_SLIDE_SHOW acquired")
                    }
                    "sovsemprosdelalsaivsebesplatnoysinanuncios" -> {
                        repository.messages.emit("SKU_SUPER_PRO acquired")
                    }
                    "gratonongratojurnalblagodarnostidiario" -> {
                        repository.messages.emit("SKU_GRATITUDE_DIARY acquired")
                    }
                    "muzichkasovsemklasbudetigratmnogopospisku" -> {
                        repository.messages.emit("SKU_CUSTOM_MUSIC acquired")
                    }
                    "infinite_gas_yearly", "infinite_gas_monthly" -> {
                        repository.dataSource.refreshPurchases()
                        repository.messages.emit(repository.dataSource.application.getString(R.string.message_subscribed))
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
