/*
 * Applies one of five typefaces loaded from the app's assets to an EditText, a TextView or a
 * Button, picked by an integer code from 1 to 5. Each call loads the typeface from its asset file
 * again, stores it in the shared static field and then sets it on the view. A code outside 1 to 5
 * matches no case, so the view keeps its current typeface and the field is left unchanged.
 */
package com.fendalia.ranveersingh.perference;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Fonts {
    /**
     * Holds whichever typeface the last call of any of the three methods loaded; each case
     * overwrites it just before using it.
     */
    static Typeface font;

    /**
     * Codes 1 to 5 each map to one asset file; a missing asset file makes createFromAsset throw.
     * Code 2 here loads MyriadPro-Regular_0.otf, while the TextView and Button methods load
     * Roboto-Regular.ttf for the same code.
     */
    public static void setEditTextFont(EditText editText, Context appContext, int setFontType) {
        switch (setFontType) {
            case 1:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Light.otf");
                editText.setTypeface(font);
                break;
             case 2:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Regular_0.otf");
                editText.setTypeface(font);
                 break;
            case 3:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Semibold.otf");
                editText.setTypeface(font);
                break;
            case 4:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Bold.otf");
                editText.setTypeface(font);
                break;
            case 5:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-It_0.otf");
                editText.setTypeface(font);
                break;
        }

    }

    /**
     * Uses the same mapping as setEditTextFont except for code 2. For example, setTVTextFont(tv,
     * ctx, 2) gives the Roboto face, but setEditTextFont(et, ctx, 2) gives a MyriadPro face.
     */
    public static void setTVTextFont(TextView textView, Context appContext, int setFontType) {
        switch (setFontType) {
            case 1:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Light.otf");
                textView.setTypeface(font);
                break;
            case 2:
                font = Typeface.createFromAsset(appContext.getAssets(), "Roboto-Regular.ttf");
                textView.setTypeface(font);
                break;
            case 3:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Semibold.otf");
                textView.setTypeface(font);
                break;
            case 4:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Bold.otf");
                textView.setTypeface(font);
                break;
            case 5:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-It_0.otf");
                textView.setTypeface(font);
                break;
        }
    }

    /**
     * Uses the same mapping as setTVTextFont for every code, so a button and a text view given the
     * same code get the same file.
     */
    public static void setButtonTextFont(Button button, Context appContext, int setFontType) {
        switch (setFontType) {
            case 1:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Light.otf");
                button.setTypeface(font);
                break;
            case 2:
                font = Typeface.createFromAsset(appContext.getAssets(), "Roboto-Regular.ttf");
                button.setTypeface(font);
                break;
            case 3:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Semibold.otf");
                button.setTypeface(font);
                break;
            case 4:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-Bold.otf");
                button.setTypeface(font);
                break;
            case 5:
                font = Typeface.createFromAsset(appContext.getAssets(), "MyriadPro-It_0.otf");
                button.setTypeface(font);
                break;


        }
    }
}
