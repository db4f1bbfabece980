package billing

// The app's billing state model, handed to BillingRepository; the repository reads nothing from it yet.
class BillingFlow
