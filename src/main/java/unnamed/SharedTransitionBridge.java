/*
 * Contract for an object that follows a screen's lifecycle (pause, stop, resume, destroy) and
 * binds views, listeners and shared-element transitions. It also saves and restores view state in
 * a Bundle and receives events, requests and results.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface SharedTransitionBridge {
    void onPrepare();

    void onReady();

    void restoreState(Bundle savedViewState);

    void attachView(View view);

    void dispatchTouch(View oldRoot, MotionEvent event, View touchedView);

    /**
     * The element maps key views by name through WeakReference, so holding a map does not keep its
     * views from being collected.
     */
    void applyTransition(View transitionContainer,
                                View rootView,
                                Map<String, WeakReference<View>> sharedElementsList,
                                Map<String, WeakReference<View>> reservedElementsList,
                                boolean force);

    void bindViews(View rootView, Map<String, WeakReference<View>> reservedElementsList);

    void bindSharedElements(View view, Map<String, WeakReference<View>> sharedElementsList, Map<String, WeakReference<View>> reservedElementsList);

    void bindListeners(View view, Map<String, WeakReference<View>> reservedElementsList, Map<String, WeakReference<View>> sharedElementsList, View.OnTouchListener touchListener, View.OnClickListener clickListener);

    void bindTransition(View containerView, Map<String, WeakReference<View>> sharedElementsList, Map<String, WeakReference<View>> reservedElementsList, boolean forceBind);

    void handleEvent(BridgeEvent event);

    void handleRequest(BridgeRequest request);

    boolean isStateValid(Bundle savedViewState);

    void handleResult(BridgeResult result);

    void setScreenName(String screenName);

    void saveState(Bundle state);

    boolean isActive();

    void onPause();

    void onStop();

    void onResume();

    void destroy();
}
