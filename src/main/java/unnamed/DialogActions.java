package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.highlight.coverstory.MyApplication;
import app.highlight.coverstory.SplashActivity3;

/** What a confirming dialog does: forget the purchase state, close the app's screens, restart. */
public final class DialogActions {
    public static void reset() {
        // Clears the flag in memory only; the next splash query reads it again from the store.
        MyApplication.purchaseState.purchased = false;
    }

    public static void apply(Context context) {
        // Only an Activity can finish its affinity; any other context does nothing.
        if (context instanceof Activity) ((Activity) context).finishAffinity();
    }

    // Schedules the splash screen to open shortly, then kills the process
    public static void restart(Context context) {
        // The restart always enters through the splash, so the purchase state is read before the
        // editor opens.
        Intent mStartActivity = new Intent(context, SplashActivity3.class);
        // A fixed request code with FLAG_CANCEL_CURRENT replaces any earlier pending restart
        // intent instead of adding a second one.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,    mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Wall-clock alarm 100 ms from now. RTC does not wake a sleeping device, so the splash
        // screen opens once the device is awake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        // Ends the process right away. Only the alarm set above brings the app back, and it comes
        // back through SplashActivity3.
        System.exit(0);
    }
}
