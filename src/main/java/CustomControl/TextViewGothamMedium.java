/*
 * TextView subclass with three constructors that each call init after the superclass constructor,
 * so views built in code or inflated from XML get the same typeface.
 */
package CustomControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the Gotham Medium typeface from the app's assets.
 */
public class TextViewGothamMedium extends TextView {

    public TextViewGothamMedium(Context context) {
        super(context);
        init();
    }

    public TextViewGothamMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewGothamMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after super, so it overrides any typeface from XML attributes; each view loads the
     * asset again.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/GothamMedium.ttf"));
    }
}
