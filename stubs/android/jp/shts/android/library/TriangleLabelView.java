/*
 * Stand-in for TriangleLabelView (jp.shts.android.library), which no registry serves here: a
 * plain label, without the triangle. Only the members the app calls.
 */
package jp.shts.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TriangleLabelView extends TextView {

    public enum Corner {
        TOP_LEFT, TOP_RIGHT
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorner(Corner corner) {
    }
}
