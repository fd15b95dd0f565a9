package unnamed;

import com.google.common.util.concurrent.SettableFuture;

public final class ResultFuture {
    public final SettableFuture<Object> future = SettableFuture.create();

    public void complete(Object value) {
        // set returns false once the future is done, so a second complete throws.
        verify(future.set(value));
    }

    /** Throws when a result came for a future that was already done. */
    public static void verify(boolean set) {
        if (!set) throw new IllegalStateException("Result already set");
    }
}
