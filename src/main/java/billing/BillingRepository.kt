package billing

import app.billing.flow.PostBillingMessagesTask
import com.fensatro.visualization.helpers.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The app's purchases: the SKUs it sells, its billing data source, and messages about acquired SKUs. */
class BillingRepository(val dataSource: BillingDataSource, val billingFlow: BillingFlow, scope: CoroutineScope) {
    val messages = MutableSharedFlow<String>()

    init {
        scope.launch { PostBillingMessagesTask(this@BillingRepository).invoke() }
    }

    companion object {
        @JvmField
        val KNOWN_INAPP_SKUS = arrayOf(
            "pokupkadliagridborda",
            "bakapchikchtobnichegonepoteriatnikogdarestortozhe",
            "donatedliarazvitiasuperproduktachtobulutshalicadadia",
            "slideshow_feature_to_perelistivat_dreams_automatik",
            "sovsemprosdelalsaivsebesplatnoysinanuncios",
            "gratonongratojurnalblagodarnostidiario",
            "muzichkasovsemklasbudetigratmnogopospisku"
        )

        @JvmField
        val KNOWN_SUBSCRIPTION_SKUS = arrayOf("infinite_gas_monthly", "infinite_gas_yearly")

        // A donation can be made again, so it is consumed once bought
        @JvmField
        val AUTO_CONSUME_SKUS = arrayOf("donatedliarazvitiasuperproduktachtobulutshalicadadia")
    }
}
