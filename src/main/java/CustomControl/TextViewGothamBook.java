/*
 * TextView subclass with three constructors that each call init after the superclass constructor,
 * so code-built and XML-inflated views get the same typeface.
 */
package CustomControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the Gotham Book typeface from the app's assets.
 */
public class TextViewGothamBook extends TextView {

    public TextViewGothamBook(Context context) {
        super(context);
        init();
    }

    public TextViewGothamBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewGothamBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after super, so it replaces any typeface the XML attributes set; the file is read anew
     * per view.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/GothamBook.ttf"));
    }
}
