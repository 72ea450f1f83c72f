// Stand-in for the B4A runtime's LayoutBuilder: loads a layout from res/layout*/<name>.xml as
// Android picks it for the orientation, binds its views to the activity's fields, routes their
// events to the subs and runs the layout's designer script. A view's name is its id; its event
// name is the eventName attribute, or else its name.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double autoscale = 1;
    private static int rootWidth, rootHeight;
    private static LayoutValues chosen;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper<View>();
            vw.setObject(view);
        }
    }

    /** B4A's auto scale: 1 within 5% of the chosen variant's size, else moved by rate toward it. */
    public static void setScaleRate(double rate) {
        double ratio = (rootWidth + rootHeight) / ((chosen.Width + chosen.Height) * (double) Common.Density);
        autoscale = Math.abs(ratio - 1) < 0.05 ? 1 : 1 + rate * (ratio - 1);
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        if (autoscale == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<View> w = v.vw;
            w.setLeft((int) (w.getLeft() * autoscale));
            w.setTop((int) (w.getTop() * autoscale));
            w.setWidth((int) (w.getWidth() * autoscale));
            w.setHeight((int) (w.getHeight() * autoscale));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * autoscale));
            }
        }
    }

    public static void loadLayout(String name, BA ba) throws Exception {
        String file = name.toLowerCase(BA.cul);
        ViewGroup root = ba.vg;
        Resources res = ba.activity.getResources();
        // Layouts are looked up here as Android layout resources by name, whereas B4A itself reads
        // the designer's .bal layout files from the assets folder.
        int id = res.getIdentifier(file, "layout", ba.activity.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        Map<Integer, String> eventNames = new HashMap<Integer, String>();
        XmlResourceParser parser = res.getLayout(id);
        for (int t = parser.getEventType(); t != XmlPullParser.END_DOCUMENT; t = parser.next()) {
            if (t != XmlPullParser.START_TAG)
                continue;
            int viewId = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
            String event = parser.getAttributeValue(null, "eventName");
            if (viewId != 0 && event != null)
                eventNames.put(viewId, event.toLowerCase(BA.cul));
        }
        parser.close();
        int first = root.getChildCount();
        LayoutInflater.from(ba.activity).inflate(id, root, true);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < root.getChildCount(); i++)
            bind(ba, root.getChildAt(i), views, eventNames);
        rootWidth = root.getLayoutParams().width > 0 ? root.getLayoutParams().width : root.getWidth();
        rootHeight = root.getLayoutParams().height > 0 ? root.getLayoutParams().height : root.getHeight();
        chosen = new LayoutValues();
        // The variant is fixed at 320x480 or 480x320 by orientation alone, unlike B4A, which picks
        // the layout's variant nearest to the screen.
        chosen.Width = rootHeight > rootWidth ? 320 : 480;
        chosen.Height = rootHeight > rootWidth ? 480 : 320;
        try {
            Class<?> script = Class.forName(ba.activity.getPackageName() + ".designerscripts.LS_" + file);
            for (String variant : new String[] {"LS_general", "LS_" + chosen.Width + "x" + chosen.Height + "_1"}) {
                Method m;
                try {
                    m = script.getMethod(variant, BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                            int.class, int.class, float.class);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                m.invoke(null, ba, root, chosen, new HashMap<Object, Object>(), views, rootWidth, rootHeight,
                        Common.Density);
            }
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    private static void bind(BA ba, View view, Map<String, ViewWrapperAndAnchor> views, Map<Integer, String> eventNames)
            throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = ba.activity.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
            views.put(name, new ViewWrapperAndAnchor(view));
            try {
                Field f = ba.activity.getClass().getField("_" + name);
                if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                    Object w = f.get(ba.activity);
                    if (w == null) {
                        w = f.getType().getDeclaredConstructor().newInstance();
                        f.set(ba.activity, w);
                    }
                    AbsObjectWrapper.ConvertToWrapper(w, view);
                }
            } catch (NoSuchFieldException e) {
                // a view that the code does not bind
            }
            String event = eventNames.containsKey(view.getId()) ? eventNames.get(view.getId()) : name;
            addEvents(ba, view, event);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                bind(ba, group.getChildAt(i), views, eventNames);
        }
    }

    private static void addEvents(final BA ba, final View view, final String event) {
        if (ba.subExists(event + "_click"))
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, event + "_click");
                }
            });
        if (ba.subExists(event + "_longclick"))
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, event + "_longclick");
                    return true;
                }
            });
        if (view instanceof ViewGroup && !(view instanceof ScrollView) && ba.subExists(event + "_touch"))
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
                    return true;
                }
            });
        if (view instanceof CompoundButton)
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    if (b instanceof RadioButton) {
                        // radio buttons are grouped by their parent
                        if (!checked)
                            return;
                        ViewGroup parent = (ViewGroup) b.getParent();
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            View other = parent.getChildAt(i);
                            if (other != b && other instanceof RadioButton)
                                ((RadioButton) other).setChecked(false);
                        }
                    }
                    ba.raiseEvent(b, event + "_checkedchange", checked);
                }
            });
        if (view instanceof EditText) {
            ((EditText) view).addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(view, event + "_textchanged", old, s.toString());
                }
            });
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    ba.raiseEvent(v, event + "_focuschanged", hasFocus);
                }
            });
        }
        if (view instanceof SeekBar)
            ((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
                    ba.raiseEvent(s, event + "_valuechanged", value, fromUser);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
        if (view instanceof ScrollView && ba.subExists(event + "_scrollchanged"))
            view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(v, event + "_scrollchanged", y);
                }
            });
    }
}
