/*
 * A TextView that loads its typeface from a font file in the app assets, chosen by an integer type
 * code. The code comes from the fontType XML attribute, defaults to BOLD, and can be changed later
 * with setTextType.
 */
package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.pklibrary.R;

public class FontTextView extends AppCompatTextView {

    /**
     * Type codes for setTextType and the fontType attribute; NULL_ and any other unmatched code
     * pick no font file.
     */
    public static final int NULL_ = -1;
    public static final int BOLD = 1;
    public static final int BOLD_ITALIC = 2;
    public static final int BLACK = 3;
    public static final int BLACK_ITALIC = 4;
    public static final int THIN = 5;
    public static final int LIGHT = 6;
    public static final int MEDIUM = 7;
    public static final int TIHEI = 8;
    public static final int MEDIUM_BOLD = 9;
    public static final int SHOUXIE = 10;

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
        // When the attribute is absent the view uses the BOLD font, not the platform default.
        int fontType = a.getInt(R.styleable.FontTextView_fontType, BOLD);
        // The attribute values are read before recycle, because the TypedArray must not be used
        // after it.
        a.recycle();
        setTextType(fontType);
    }

    public void setTextType(int type) {
        // Stays null for unmatched codes, so setTypeface(null) below falls back to the default
        // typeface.
        String fileFullName = null;
        switch (type) {
            case BOLD:
                fileFullName = "Roboto Bold.ttf";
                break;
            case BOLD_ITALIC:
                fileFullName = "Roboto-BoldItalic.ttf";
                break;
            case BLACK:
                fileFullName = "Roboto-Black.ttf";
                break;
            case BLACK_ITALIC:
                fileFullName = "Roboto-BlackItalic.ttf";
                break;
            case THIN:
                fileFullName = "Roboto Thin.ttf";
                break;
            case LIGHT:
                fileFullName = "Roboto-Light.ttf";
                break;
            case MEDIUM:
                fileFullName = "Roboto-Medium.ttf";
                break;
            case TIHEI:
                fileFullName = "YouSheBiaoTiHei-2.ttf";
                break;
            case MEDIUM_BOLD:
                fileFullName = "Alibaba-PuHuiTi-Medium.ttf";
                break;
            case SHOUXIE:
                fileFullName = "Muyao-Softbrush.ttf";
                break;
        }
        Typeface typeface = null;
        // Each call builds a new Typeface from assets, and createFromAsset throws if the named
        // file is not present in assets.
        if (!TextUtils.isEmpty(fileFullName)) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), fileFullName);
        }
        setTypeface(typeface);
        invalidate();
    }
}
