/*
 * Replaces one of Typeface's static font fields, chosen by name, with a font loaded from the app's
 * assets. Views that read that field afterwards get the custom font.
 */
package com.zennelor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class TypefaceUtil {

    public static void overrideSystemTypeface(Context context, String fontFieldName, String fontPath)
    {
        try {
            // load new Typeface from assets
            Typeface newTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            // set Typeface we obtained to appropriate field in Typeface class
            Field staticField = Typeface.class.getDeclaredField(fontFieldName);
            // Lets the reflective write reach fields that are private.
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            Log.e(TypefaceUtil.class.getSimpleName(),
                  "Can not set custom font " + fontPath + " instead of " + fontFieldName);
        }
    }

}
