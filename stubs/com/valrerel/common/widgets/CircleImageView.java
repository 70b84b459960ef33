// Stand-in for the maker's private common library class com.valrerel.common.widgets.CircleImageView (not available
// here), handing on to de.hdodenhof's CircleImageView.
package com.valrerel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
