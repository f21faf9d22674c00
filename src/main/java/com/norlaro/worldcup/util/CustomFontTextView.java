/*
 * A TextView that sets its typeface to the font loaded from the asset named by the string resource
 * Roboto_Bold plus .ttf. Both constructors run style after the superclass constructor, so this
 * typeface replaces any the base class set.
 */
package com.norlaro.worldcup.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norlaro.worldcup.R;

public class CustomFontTextView extends TextView {
    String customFont;

    public CustomFontTextView(Context context, AttributeSet attrs){
        super(context,attrs);
        style(context,attrs);
    }
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        style(context,attrs);
    }

    private void style(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.CustomFontTextView);
        array.getInteger(0,0);

        customFont=getResources().getString(R.string.Roboto_Bold);

        // A new Typeface is built for every view; createFromAsset throws if no asset exists at
        // that path.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),customFont+".ttf");
        setTypeface(typeface);
        array.recycle();
    }
}
