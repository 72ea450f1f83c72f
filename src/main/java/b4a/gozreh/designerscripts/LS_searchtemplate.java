/*
 * Sets the scale rate to 0.3 and passes every view in _props to LayoutBuilder.scaleAll, placing no
 * view by name.
 */
package b4a.gozreh.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {

    public static void LS_general(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// No name is read, so no missing key can throw here.
LayoutBuilder.scaleAll(_props);

    }
}
