/*
 * Starts the activity named by the intent of the ContactRepository that Koin resolves on each
 * click, and falls back to an error toast when that fails.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.evritro.totsuura.R;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateClickListener implements View.OnClickListener {
    public final Activity activity;

    public ForceUpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        try {
            activity.startActivity(org.koin.java.KoinJavaComponent.<ContactRepository>get(ContactRepository.class).getIntent());
        } catch (Throwable error) {
            // Any Throwable from the Koin lookup or from startActivity ends here; the 1 is
            // Toast.LENGTH_LONG.
            Toast.makeText(activity, activity.getString(R.string.force_update_error), 1).show();
        }
    }
}
