package unnamed;

/** Hears the outcome of a request to the store. */
public interface RequestListener {
    void onSuccess(Object result);

    /**
     * Gets the store's response code together with the exception behind the failure.
     */
    void onError(int response, Exception e);
}
