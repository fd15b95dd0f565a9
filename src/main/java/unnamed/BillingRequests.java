package unnamed;

/** The requests that a connection to the store can make once it is ready. */
public interface BillingRequests {
}
