package com.fensatro.visualization.helpers.billing;
public final class BillingDataSource {
  public static BillingDataSource instance;
  public static final Companion Companion = new Companion(); public static final class Companion {}
  public BillingDataSource(android.app.Application a, kotlinx.coroutines.CoroutineScope s, String[] x, String[] y, String[] z, kotlin.jvm.internal.DefaultConstructorMarker m) {}
}
