// Stand-in for a styled check box library that no registry here serves: a plain working check box
// with the constructor that layout inflation uses.
package net.igenius.customcheckbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomCheckBox extends CheckBox {
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
