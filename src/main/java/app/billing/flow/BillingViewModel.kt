package app.billing.flow

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.BillingRepository
import com.fensatro.visualization.helpers.VisuApp

/**
 * A screen's billing state: the price text and the entitlement of a SKU, and its purchase.
 * A screen gets it with [of].
 */
class BillingViewModel(private val repository: BillingRepository) : ViewModel() {
    fun purchase(activity: Activity, sku: String) = repository.dataSource.launchBillingFlow(activity, sku)

    fun getSkuPrice(sku: String): LiveData<String> = repository.dataSource.getSkuPrice(sku)

    fun isPurchased(sku: String): LiveData<Boolean> = repository.dataSource.isPurchased(sku)

    companion object {
        /** The screen's view model over the app's billing repository. */
        @JvmStatic
        fun of(activity: ComponentActivity): BillingViewModel =
            ViewModelProvider(activity, Factory(VisuApp.instance.getAppContainer().billingRepository)).get(BillingViewModel::class.java)
    }

    class Factory(private val repository: BillingRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(BillingViewModel(repository))!!
    }
}
