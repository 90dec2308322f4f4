/*
 * EditText subclass whose three constructors all end in init, so the typeface is set for views
 * made in code and for views inflated from layout XML alike.
 */
package CustomControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText in the Gotham Book typeface from the app's assets.
 */
public class EditViewGothamBook extends EditText {

    public EditViewGothamBook(Context context) {
        super(context);
        init();
    }

    public EditViewGothamBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditViewGothamBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The asset path is relative to the assets folder; each view loads the font file again.
     */
    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/GothamBook.ttf"));
    }
}
