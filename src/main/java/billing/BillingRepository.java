package billing;
public final class BillingRepository {
  public static final String[] KNOWN_INAPP_SKUS = {}, KNOWN_SUBSCRIPTION_SKUS = {}, AUTO_CONSUME_SKUS = {};
  public BillingRepository(com.fensatro.visualization.helpers.billing.BillingDataSource d, BillingFlow f, kotlinx.coroutines.CoroutineScope s) {}
}
