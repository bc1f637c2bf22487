package me.zhanghai.android.materialratingbar.a;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads theme attribute colors without keeping the TypedArray around.
 */
public final class b_2 {

    /**
     * Resolve a specific theme attribute color.
     *
     * @param resId Resource ID of the theme attribute
     * @return Color at the specified resource ID for the current theme
     */
    public static int a(int resId, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[] { resId });
        // Index 0 is the only attribute requested; 0 is returned when the theme leaves it unset.
        try {
            return typedArray.getColor(0, 0);
        }
        finally {
            // Recycled in finally so the array is released even if getColor throws.
            typedArray.recycle();
        }
    }
}
