package app.highlight.coverstory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way Android does and follows them as they hand on. */
final class Screens {
    static Intent nextStarted() {
        // Idles first, so activities started from posted work are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the last started intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // Needs an explicit component; an implicit intent has none, and getClassName then throws.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher and follows it to the screen it opens. */
    static ActivityCreateCover launch() throws ClassNotFoundException {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The splash screen is only set up here; the screen it starts is what gets followed.
        Robolectric.buildActivity(SplashActivity3.class, main).setup();
        return follow();
    }
}
