/*
 * Positions a set of named views, each looked up in the _props map, with one static method per
 * screen variant (320x480 and 480x320) and a general one. Each method first calls
 * LayoutBuilder.setScaleRate(0.3). The general method also passes the whole map to
 * LayoutBuilder.scaleAll. Every name looked up must be a key in _props: a missing key gives null,
 * and the .vw access that follows throws a NullPointerException.
 */
package b4a.gozreh.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_colors {

    public static void LS_320x480_1(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// Puts pnlgraphs_d directly above pnlgraphs_p. For example, if p's top is 400 and d is 100 high,
// d's top becomes 300. The next line then stacks pnlgraphs_f above d, so it must run after this
// one.
_props.get("pnlgraphs_d").vw.setTop((int) ((_props.get("pnlgraphs_p").vw.getTop()-_props.get("pnlgraphs_d").vw.getHeight())));
_props.get("pnlgraphs_f").vw.setTop((int) ((_props.get("pnlgraphs_d").vw.getTop()-_props.get("pnlgraphs_f").vw.getHeight())));
// The holder's height is half of f's height plus h's height. For example, with f at 100 and h at
// 80, the holder is 130.
_props.get("pnlholder").vw.setHeight((int) ((_props.get("pnlgraphs_f").vw.getHeight()/(double)2)+_props.get("pnlgraphs_h").vw.getHeight()));
// Leaves room for pnlbuttons plus a gap of 10 scaled units. For example, a holder 300 high with
// buttons 60 high at scale 1.5 gives 300 - 60 - 15 = 225. The next line needs this height, because
// it places the button panel right below the palette.
_props.get("pnlpalette").vw.setHeight((int) ((_props.get("pnlholder").vw.getHeight()-_props.get("pnlbuttons").vw.getHeight())-(_scale*10.0)));
_props.get("pnlbuttons").vw.setTop((int) ((_props.get("pnlpalette").vw.getTop()+_props.get("pnlpalette").vw.getHeight())));
// Centres the button on 55% of the panel width. getWidth()/2 is integer division, so odd widths
// round down. For example, with a panel 200 wide and a button 81 wide, left = 110 - 40 = 70.
_props.get("btnsavepalette").vw.setLeft((int) ((_props.get("pnlbuttons").vw.getWidth()*0.55)-(_props.get("btnsavepalette").vw.getWidth()/2)));
_props.get("btncancel").vw.setLeft((int) ((_props.get("pnlbuttons").vw.getWidth()*0.55)-(_props.get("btncancel").vw.getWidth()/2)));
// The two buttons share one horizontal centre and are split vertically, centred at 27.5% and 72.5%
// of the button panel's height.
_props.get("btnsavepalette").vw.setTop((int) ((_props.get("pnlbuttons").vw.getHeight()*0.275)-(_props.get("btnsavepalette").vw.getHeight()/2)));
_props.get("btncancel").vw.setTop((int) ((_props.get("pnlbuttons").vw.getHeight()*0.725)-(_props.get("btncancel").vw.getHeight()/2)));
// Uses pnlpalette's width and height but not its left or top. The centring is right only when
// msgselect's coordinates are measured inside pnlpalette.
_props.get("msgselect").vw.setLeft((int) ((_props.get("pnlpalette").vw.getWidth()/(double)2)-(_props.get("msgselect").vw.getWidth()/2)));
_props.get("msgselect").vw.setTop((int) ((_props.get("pnlpalette").vw.getHeight()/(double)2)-(_props.get("msgselect").vw.getHeight()/2)));

    }
    public static void LS_480x320_1(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
// In this wider variant the graph panels are lined up horizontally instead of stacked vertically.
_props.get("pnlgraphs_d").vw.setLeft((int) ((_props.get("pnlgraphs_p").vw.getLeft()+_props.get("pnlgraphs_p").vw.getWidth())));
// Ends f where h begins. The next line then ends d where f begins, so it reads the left value set
// here and must follow it.
_props.get("pnlgraphs_f").vw.setLeft((int) ((_props.get("pnlgraphs_h").vw.getLeft()-_props.get("pnlgraphs_f").vw.getWidth())));
_props.get("pnlgraphs_d").vw.setLeft((int) ((_props.get("pnlgraphs_f").vw.getLeft()-_props.get("pnlgraphs_d").vw.getWidth())));
// pnlholder's height is not set in this method, so the value it already has is used.
_props.get("pnlpalette").vw.setHeight((int) ((_props.get("pnlholder").vw.getHeight()-_props.get("pnlbuttons").vw.getHeight())-(_scale*10.0)));
_props.get("pnlbuttons").vw.setTop((int) ((_props.get("pnlpalette").vw.getTop()+_props.get("pnlpalette").vw.getHeight())));
_props.get("btnsavepalette").vw.setLeft((int) ((_props.get("pnlbuttons").vw.getWidth()*0.55)-(_props.get("btnsavepalette").vw.getWidth()/2)));
_props.get("btncancel").vw.setLeft((int) ((_props.get("pnlbuttons").vw.getWidth()*0.55)-(_props.get("btncancel").vw.getWidth()/2)));
_props.get("btnsavepalette").vw.setTop((int) ((_props.get("pnlbuttons").vw.getHeight()*0.275)-(_props.get("btnsavepalette").vw.getHeight()/2)));
_props.get("btncancel").vw.setTop((int) ((_props.get("pnlbuttons").vw.getHeight()*0.725)-(_props.get("btncancel").vw.getHeight()/2)));
_props.get("msgselect").vw.setLeft((int) ((_props.get("pnlpalette").vw.getWidth()/(double)2)-(_props.get("msgselect").vw.getWidth()/2)));
_props.get("msgselect").vw.setTop((int) ((_props.get("pnlpalette").vw.getHeight()/(double)2)-(_props.get("msgselect").vw.getHeight()/2)));

    }
    public static void LS_general(BA _ba, View _activity, LayoutValues _layoutvalues,
           Map _args,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _props,int _width, int _height, float _scale) throws Exception {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(_props);
// Called after scaleAll, so the widths read here are the scaled ones. The yes and no buttons are
// centred at 33% and 67% of msgselect's width, measured inside msgselect.
_props.get("btnrestoreyes").vw.setLeft((int) ((_props.get("msgselect").vw.getWidth()*0.33)-(_props.get("btnrestoreyes").vw.getWidth()/2)));
_props.get("btnrestoreno").vw.setLeft((int) ((_props.get("msgselect").vw.getWidth()*0.67)-(_props.get("btnrestoreno").vw.getWidth()/2)));

    }
}
