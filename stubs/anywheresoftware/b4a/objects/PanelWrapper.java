// Stand-in for the B4A runtime's PanelWrapper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        // Uses AbsoluteLayout.LayoutParams, where B4A uses its own BALayout.LayoutParams.
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}
