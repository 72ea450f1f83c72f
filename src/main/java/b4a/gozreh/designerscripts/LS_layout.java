/*
 * Lays out a set of named views from the _props map for a 320x480 variant, a 480x320 variant and a
 * general case. The sized methods first place the graph panels relative to one another. They then
 * centre the overlay panels (pnltrialsplash, pnlpassplay, pnlsplash and, in the wide variant,
 * pnlyesno) using pnlgraphs_f's width and height, and then spread each overlay's buttons across
 * its width. Because later lines read positions and sizes set by earlier ones, the statement order
 * must be kept. Any missing key makes the .vw access throw a NullPointerException.
 */
package b4a.gozreh.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout {

    public static void LS_320x480_1(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// Puts d directly above p, using p's current top.
_props.get("pnlgraphs_d").vw.setTop((int) ((_props.get("pnlgraphs_p").vw.getTop()-_props.get("pnlgraphs_d").vw.getHeight())));
_props.get("pnlgraphs_f").vw.setTop((int) ((_props.get("pnlgraphs_h").vw.getTop()+_props.get("pnlgraphs_h").vw.getHeight())));
// Reads d's top set two lines up, so this line must stay after it. For example, with d's top at
// 300 and f 120 high, f's top becomes 180.
_props.get("pnlgraphs_f").vw.setTop((int) ((_props.get("pnlgraphs_d").vw.getTop()-_props.get("pnlgraphs_f").vw.getHeight())));
// Centres the overlay using only f's width and height, which assumes its coordinates are measured
// inside that area. For example, with f 320 wide and the panel 200 wide, left = 160 - 100 = 60.
_props.get("pnltrialsplash").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnltrialsplash").vw.getWidth()/2)));
_props.get("pnltrialsplash").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnltrialsplash").vw.getHeight()/2)));
// Buy is centred at 70% of the panel width and trial play at 30%, so they sit on opposite sides of
// the middle.
_props.get("btnbuy").vw.setLeft((int) ((_props.get("pnltrialsplash").vw.getWidth()*0.7)-(_props.get("btnbuy").vw.getWidth()/2)));
_props.get("btntrialplay").vw.setLeft((int) ((_props.get("pnltrialsplash").vw.getWidth()*0.3)-(_props.get("btntrialplay").vw.getWidth()/2)));
// Only the buttons are placed here, at 33% and 67% of pnlyesno's width. pnlyesno itself keeps its
// existing position in this variant.
_props.get("btnmsgyes").vw.setLeft((int) ((_props.get("pnlyesno").vw.getWidth()*0.33)-(_props.get("btnmsgyes").vw.getWidth()/2)));
_props.get("btnmsgno").vw.setLeft((int) ((_props.get("pnlyesno").vw.getWidth()*0.67)-(_props.get("btnmsgno").vw.getWidth()/2)));
_props.get("pnlpassplay").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnlpassplay").vw.getWidth()/2)));
// Centred at one third of f's height rather than half. For example, with f 300 high and the panel
// 120 high, top = 100 - 60 = 40.
_props.get("pnlpassplay").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)3)-(_props.get("pnlpassplay").vw.getHeight()/2)));
_props.get("pnlsplash").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnlsplash").vw.getWidth()/2)));
_props.get("pnlsplash").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnlsplash").vw.getHeight()/2)));
// A factor of 0.5 centres button3 across pnlpassplay's width.
_props.get("button3").vw.setLeft((int) ((_props.get("pnlpassplay").vw.getWidth()*0.5)-(_props.get("button3").vw.getWidth()/2)));

    }
    public static void LS_480x320_1(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// Lines the graph panels up horizontally. Each later left value depends on one computed just
// before it.
_props.get("pnlgraphs_d").vw.setLeft((int) ((_props.get("pnlgraphs_p").vw.getLeft()+_props.get("pnlgraphs_p").vw.getWidth())));
_props.get("pnlgraphs_f").vw.setLeft((int) ((_props.get("pnlgraphs_h").vw.getLeft()-_props.get("pnlgraphs_f").vw.getWidth())));
_props.get("pnlgraphs_d").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getLeft()-_props.get("pnlgraphs_d").vw.getWidth())));
_props.get("pnltrialsplash").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnltrialsplash").vw.getWidth()/2)));
_props.get("pnltrialsplash").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnltrialsplash").vw.getHeight()/2)));
_props.get("btnbuy").vw.setLeft((int) ((_props.get("pnltrialsplash").vw.getWidth()*0.7)-(_props.get("btnbuy").vw.getWidth()/2)));
_props.get("btntrialplay").vw.setLeft((int) ((_props.get("pnltrialsplash").vw.getWidth()*0.3)-(_props.get("btntrialplay").vw.getWidth()/2)));
// Unlike the 320x480 variant, this one also centres pnlyesno itself inside f's area.
_props.get("pnlyesno").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnlyesno").vw.getWidth()/2)));
_props.get("pnlyesno").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnlyesno").vw.getHeight()/2)));
// The buttons sit at 30% and 70% here, not at 33% and 67% as in the 320x480 variant.
_props.get("btnmsgyes").vw.setLeft((int) ((_props.get("pnlyesno").vw.getWidth()*0.3)-(_props.get("btnmsgyes").vw.getWidth()/2)));
_props.get("btnmsgno").vw.setLeft((int) ((_props.get("pnlyesno").vw.getWidth()*0.7)-(_props.get("btnmsgno").vw.getWidth()/2)));
_props.get("pnlpassplay").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnlpassplay").vw.getWidth()/2)));
// Centred at half of f's height here, while the 320x480 variant uses one third.
_props.get("pnlpassplay").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnlpassplay").vw.getHeight()/2)));
_props.get("pnlsplash").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getWidth()/(double)2)-(_props.get("pnlsplash").vw.getWidth()/2)));
_props.get("pnlsplash").vw.setTop((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)-(_props.get("pnlsplash").vw.getHeight()/2)));
_props.get("button3").vw.setLeft((int) ((_props.get("pnlpassplay").vw.getWidth()*0.5)-(_props.get("button3").vw.getWidth()/2)));

    }
    public static void LS_general(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
// Sets the scale rate and passes every view in _props to LayoutBuilder.scaleAll, with no
// positioning by name.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_props);

    }
}
