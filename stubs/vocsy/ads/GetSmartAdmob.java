// Stand-in for the vocsy.ads ad library, which no registry serves: it loads no ads.
package vocsy.ads;

import android.app.Activity;

public class GetSmartAdmob {
    /** Told whether the ad ids were loaded. */
    public interface Callback {
        void onResult(boolean loaded);
    }

    private final Callback callback;

    public GetSmartAdmob(Activity activity, String[] adIds, Callback callback) {
        this.callback = callback;
    }

    /** Loads nothing: reports at once that no ads were loaded. */
    public void execute() {
        callback.onResult(false);
    }
}
