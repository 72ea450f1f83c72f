// Stand-in for the B4A runtime's CompoundButtonWrapper; only its RadioButtonWrapper is used.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends ViewWrapper<RadioButton> {
    }
}
