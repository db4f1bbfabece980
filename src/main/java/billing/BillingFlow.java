package billing;
public final class BillingFlow {}
