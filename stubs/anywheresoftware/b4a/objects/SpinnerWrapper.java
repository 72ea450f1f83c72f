// Stand-in for the B4A runtime's SpinnerWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        public B4ASpinner(Context context) {
            super(context);
        }
    }

    /**
     * Always 0; B4A returns the spinner's size.
     */
    public float getTextSize() {
        return 0;
    }

    public void setTextSize(float size) {
    }
}
