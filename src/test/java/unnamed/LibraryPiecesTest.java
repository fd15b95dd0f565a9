/*
 * Robolectric tests for small self-contained pieces: the frozen-set builder, a message with
 * dynamic methods, a parcelable bundle wrapper, a binder stub, a RecyclerView child callback, icon
 * loading, a JSON result callback, an executor guard and several one-method callbacks. Each test
 * builds its piece from lambdas or framework objects and checks one behaviour, so a failure points
 * at one class.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Builds a set with the given starting capacity, checks that it equals a HashSet of the items
     * and lacks an absent value, then returns its iteration order.
     */
    private static List<String> build(int capacity, String... items) {
        ImmutableSetBuilder<String> builder = new ImmutableSetBuilder<>(capacity);
        builder.addAll(Arrays.asList(items));
        FrozenSet<String> set = builder.build();
        // Set equality ignores order, so order is checked by the caller on the returned list.
        assertEquals(new HashSet<>(Arrays.asList(items)), set);
        assertFalse(set.contains("x"));
        return new ArrayList<>(set);
    }

    @Test public void immutableSetBuilderKeepsFirstOfEachInOrder() {
        assertEquals(List.of(), build(0));
        assertEquals(List.of("a"), build(1, "a", "a"));
        // Duplicates keep their first position: b, a, b, c iterates as b, a, c.
        assertEquals(List.of("b", "a", "c"), build(4, "b", "a", "b", "c"));
        String[] many = new String[30];
        for (int i = 0; i < 30; i++) many[i] = "" + i % 20;
        // Thirty items holding twenty distinct values, starting from capacity 2, must still come
        // out as 0 to 19 in first-seen order.
        assertEquals(Arrays.asList(many).subList(0, 20), build(2, many));
    }

    @Test public void settingsProtoSetsNameAndAnswersDynamicMethods() {
        SettingsProto proto = new SettingsProto();
        SettingsProto.setName(proto, "name");
        assertEquals("name", proto.getName());
        // Setting the name sets the presence bit whose value is 2.
        assertEquals(2, proto.bitField0);
        assertThrows(NullPointerException.class, () -> SettingsProto.setName(proto, null));
        // Case 4 makes a fresh message, case 5 a builder and case 6 returns the shared default.
        // Case 7 gives a parser, and the same object comes back on the second call.
        Object made = proto.dynamicMethod(4, null, null);
        assertTrue(made instanceof SettingsProto && made != SettingsProto.DEFAULT_INSTANCE);
        assertTrue(proto.dynamicMethod(5, null, null) instanceof SettingsProto.Builder);
        assertSame(SettingsProto.DEFAULT_INSTANCE, proto.dynamicMethod(6, null, null));
        Object parser = proto.dynamicMethod(7, null, null);
        assertTrue(parser instanceof MessageParser);
        assertSame(parser, proto.dynamicMethod(7, null, null));
    }

    @Test public void bundleWrapperReadsBackFromParcel() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        // The wrapper is written, the parcel rewound and the wrapper read back. The final check
        // makes sure the reader consumed exactly what was written.
        new BundleWrapper("key", extras).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BundleWrapper back = BundleWrapper.CREATOR.createFromParcel(parcel);
        assertEquals("key", back.key);
        assertEquals("v", back.extras.getString("k"));
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test public void advertisingIdStubFindsLocalOrProxiesRemote() {
        // A null binder gives null, and a binder with the local interface attached returns itself.
        // Any other binder is wrapped in a proxy that keeps it.
        assertNull(AdvertisingIdStub.asInterface(null));
        AdvertisingIdStub local = new AdvertisingIdStub() {};
        local.attachInterface(local, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        assertSame(local, AdvertisingIdStub.asInterface(local));
        Binder remote = new Binder();
        AdvertisingIdService proxy = AdvertisingIdStub.asInterface(remote);
        assertTrue(proxy instanceof AdvertisingIdServiceProxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test public void childHelperCallbackMovesChildrenAndKeepsAccessibility() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            @Override public int getItemCount() { return 2; }
        });
        ChildHelperCallback callback = new ChildHelperCallback(list);
        View child = callback.getChildAt(0);
        RecyclerView.ViewHolder holder = callback.getChildViewHolder(child);
        callback.removeViewAt(0);
        assertEquals(1, callback.getChildCount());
        // Reattaching a view whose holder is not marked temporarily detached throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> callback.attachViewToParent(child, 0, child.getLayoutParams()));
        // With the mark set, the reattach succeeds and clears the mark.
        holder.mFlags |= RecyclerView.ViewHolder.FLAG_TMP_DETACHED;
        callback.attachViewToParent(child, 0, child.getLayoutParams());
        assertSame(child, callback.getChildAt(0));
        assertFalse(holder.isTmpDetached());
        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Hiding records the view's accessibility importance and hides its subtree, and leaving
        // the hidden state restores the recorded value.
        callback.onEnteredHiddenState(child);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, child.getImportantForAccessibility());
        callback.onLeftHiddenState(child);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, child.getImportantForAccessibility());
    }

    @Test public void iconInfoLoadsAppIcon() {
        Context context = RuntimeEnvironment.getApplication();
        // Asking for "icon" yields the app icon's resource id and a positive size, while a null
        // name yields null.
        IconInfo info = IconInfo.load(context, "icon");
        assertNotEquals(0, info.resourceId);
        assertEquals(context.getApplicationInfo().icon, info.resourceId);
        assertTrue(info.width > 0 && info.height > 0);
        assertNull(IconInfo.load(context, null));
    }

    @Test public void enumOrdinalMapMapsSevenStates() {
        // The map holds the same seven case numbers as SettingsProtoSwitch.methodMap.
        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, EnumOrdinalMap.ordinalMap);
    }

    /**
     * Runs one callback call with a fresh engine and future and asserts that the engine finished.
     * It returns the future's value, or the exception the future failed with.
     */
    private static Object result(ResponseParser.Reader reader, Consumer<JsonResultCallback> call) throws InterruptedException {
        EngineSession engine = new EngineSession(null);
        ResultFuture result = new ResultFuture();
        call.accept(new JsonResultCallback(new ResponseParser(reader), engine, result));
        assertTrue(engine.isFinished());
        try {
            // ExecutionException wraps a failure set on the future, and unwrapping it lets callers
            // check the original exception type.
            return result.future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test public void jsonResultCallbackCompletesFutureAndFinishesEngine() throws Exception {
        JSONObject json = new JSONObject("{\"a\":\"b\"}");
        // A reader's value completes the future, and a reader that throws JSONException fails the
        // future with that exception.
        assertEquals("b", result(j -> j.getString("a"), c -> c.onJsonResult(json)));
        assertTrue(result(j -> j.getString("missing"), c -> c.onJsonResult(json)) instanceof JSONException);
        // Raw results skip the reader and arrive as a RawResult, null text included.
        assertEquals("text", ((RawResult) result(null, c -> c.onRawResult("text"))).json);
        assertNull(((RawResult) result(null, c -> c.onRawResult(null))).json);
    }

    @Test public void engineReleaseCallbackReleasesReference() {
        int[] released = {0};
        // Releasing runs the session's release action exactly once.
        new EngineReleaseCallback(new EngineSession(() -> released[0]++)).onReleased(null);
        assertEquals(1, released[0]);
    }

    @Test public void providesFactoryGivesValueAndRefusesNull() {
        ModuleValue value = new ModuleValue();
        assertSame(value, new ProvidesFactory(new ValueModule(value)).get());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ProvidesFactory(new ValueModule(null)).get());
        // A null module value throws a NullPointerException with this fixed message.
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }

    @Test public void guardedExecutorReportsOnlyDelegateRejections() {
        List<Throwable> reported = new ArrayList<>();
        boolean[] ran = {false};
        RejectedExecutionException rejection = new RejectedExecutionException();
        // A delegate that rejects without running the task gets its rejection reported, and the
        // task does not run.
        new GuardedExecutor(r -> { throw rejection; }, reported::add).execute(() -> ran[0] = true);
        assertEquals(List.of(rejection), reported);
        assertFalse(ran[0]);
        // Here the task runs before the rejection, and the rejection is not reported, so the list
        // keeps one entry.
        new GuardedExecutor(r -> { r.run(); throw rejection; }, reported::add).execute(() -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals(1, reported.size());
    }

    @Test public void callbackBindingHandsDispatcherToTarget() {
        Dispatcher dispatcher = new Dispatcher() {};
        Dispatcher[] got = {null};
        // dispatch hands the bound dispatcher to whatever target it is given.
        new CallbackBinding(dispatcher).dispatch((DispatchTarget) d -> got[0] = d);
        assertSame(dispatcher, got[0]);
    }

    @Test public void deepLinkRunnableHandsPathToCurrentHandler() {
        List<String> handled = new ArrayList<>();
        Services.current = new Services(() -> handled::add);
        // The handler is looked up through Services.current at run time and gets "/path" as
        // "path", without the leading slash.
        new DeepLinkRunnable("/path").run();
        assertEquals(List.of("path"), handled);
    }

    @Test public void cachedInstanceIdCallbackHandsIdOrNull() {
        List<String> got = new ArrayList<>();
        // A client that answers passes on its id, and one that throws IllegalStateException passes
        // on null instead of letting the exception escape.
        new CachedInstanceIdCallback(new MeasurementClient(r -> r.receive("id")), got::add).run();
        new CachedInstanceIdCallback(new MeasurementClient(r -> { throw new IllegalStateException(); }), got::add).run();
        assertEquals(Arrays.asList("id", null), got);
    }

    @Test public void taskCallbackAdapterTellsSuccessAndFailure() {
        List<Object> events = new ArrayList<>();
        Task task = new Task() {};
        TaskOwner owner = new TaskOwner(new TaskOwner.Host(new DefaultTaskListener() {
            @Override public void onSucceeded(Task t) { events.add(t); }
            @Override public void onFailed(Task t, Throwable error) { events.addAll(List.of(t, error)); }
        }));
        Throwable error = new Exception();
        TaskCallbackAdapter adapter = new TaskCallbackAdapter(owner, task);
        // Success reports the task alone, and error reports the task and then the error.
        adapter.onSuccess("result");
        adapter.onError(error);
        assertEquals(List.of(task, task, error), events);
    }

    @Test public void stateListenerClosesForModesZeroAndOne() {
        OverlaySettings settings = new OverlaySettings();
        List<Integer> closed = new ArrayList<>();
        StateListener listener = new StateListener(() -> closed.add(settings.closeMode), settings);
        // Modes 0, 1 and 2 are tried, and only 0 and 1 lead to a close.
        for (settings.closeMode = 0; settings.closeMode < 3; settings.closeMode++) listener.onClosed();
        assertEquals(List.of(0, 1), closed);
    }

    @Test public void activityDestroyListenerClosesController() {
        int[] closed = {0};
        // A provider that yields null is skipped without error, and a present controller is closed
        // once.
        new ActivityDestroyListener(() -> null).onDestroy();
        new ActivityDestroyListener(() -> () -> closed[0]++).onDestroy();
        assertEquals(1, closed[0]);
    }
}
