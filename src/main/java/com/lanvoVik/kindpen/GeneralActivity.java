/*
 * Base activity with helpers that block and unblock all touch input on an activity's window.
 * Subclasses use them around network requests.
 */
package com.lanvoVik.kindpen;

import android.app.Activity;
import android.view.WindowManager;

public class GeneralActivity extends Activity {
    /**
     * Does nothing for a null activity. The clear call below must follow it, or touches stay
     * blocked on the window.
     */
    public void setNonTouchableFlags(Activity activity) {
        if (activity != null)
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void clearNonTouchableFlags(Activity mActivity) {
        if (mActivity != null)
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
