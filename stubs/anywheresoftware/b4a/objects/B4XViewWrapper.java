// Stand-in for the B4A XUI library's B4XView (B4XViewWrapper) with its XUI, B4XFont and
// B4XBitmap classes: the members the project's code calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ViewWrapper<View> vw() {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject((View) getObject());
        return w;
    }

    private View view() {
        return (View) getObject();
    }

    public int getLeft() {
        return vw().getLeft();
    }

    public int getTop() {
        return vw().getTop();
    }

    public int getWidth() {
        return vw().getWidth();
    }

    public int getHeight() {
        return vw().getHeight();
    }

    public void setLeft(int left) {
        vw().setLeft(left);
    }

    public void setHeight(int height) {
        vw().setHeight(height);
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public String getText() {
        return ((TextView) view()).getText().toString();
    }

    public void setChecked(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT
                : Gravity.CENTER_HORIZONTAL;
        ((TextView) view()).setGravity(v | h);
    }

    public void SetColorAndBorder(int color, float borderWidth, int borderColor, float cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke((int) borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    public void SetBitmap(Bitmap bitmap) {
        view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    public void RemoveViewFromParent() {
        ViewGroup parent = (ViewGroup) view().getParent();
        if (parent != null)
            parent.removeView(view());
    }

    public static class XUI {
        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
            InputStream in = File.open(dir, fileName);
            try {
                B4XBitmapWrapper b = new B4XBitmapWrapper();
                b.setObject(BitmapFactory.decodeStream(in));
                return b;
            } finally {
                in.close();
            }
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
                boolean keepAspectRatio) throws Exception {
            Bitmap source = LoadBitmap(dir, fileName).getObject();
            if (keepAspectRatio) {
                float s = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
                width = Math.round(source.getWidth() * s);
                height = Math.round(source.getHeight() * s);
            }
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true));
            return b;
        }

        public B4XFont CreateDefaultBoldFont(float size) {
            B4XFont f = new B4XFont();
            f.typeface = Typeface.DEFAULT_BOLD;
            f.size = size;
            return f;
        }
    }

    public static class B4XFont {
        Typeface typeface = Typeface.DEFAULT;
        float size = 14;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
