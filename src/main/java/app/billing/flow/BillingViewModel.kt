package app.billing.flow

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.BillingRepository

/**
 * A screen's billing state: the price text and the entitlement of a SKU, and its purchase.
 * A screen gets it with ViewModelProvider(this, new BillingViewModel.Factory(appContainer.billingRepository)).
 */
class BillingViewModel(private val repository: BillingRepository) : ViewModel() {
    fun purchase(activity: Activity, sku: String) = repository.dataSource.launchBillingFlow(activity, sku)

    fun getSkuPrice(sku: String): LiveData<String> = repository.dataSource.getSkuPrice(sku)

    fun isPurchased(sku: String): LiveData<Boolean> = repository.dataSource.isPurchased(sku)

    class Factory(private val repository: BillingRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(BillingViewModel(repository))!!
    }
}
