/*
 * Positions the views of one layout by name through store, reading each view's current size or
 * position and writing a new left, top or width. The two variant methods place the pnlgraphs
 * panels against one another and center the yes/no dialog and its two buttons. The general method
 * scales every view, then sizes lblprompt1 and centers the rotation prompt. Later lines read
 * values that earlier lines set, so statement order matters.
 */
package b4a.gozreh.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_toot {

public static void LS_320x480_1 (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
//Positioning
    //Center View
store.get("pnlgraphs_d").vw.setTop(store.get("pnlgraphs_p").vw.getTop() - store.get("pnlgraphs_d").vw.getHeight());
store.get("pnlgraphs_f").vw.setTop(store.get("pnlgraphs_h").vw.getTop() + store.get("pnlgraphs_h").vw.getHeight());
// Puts pnlgraphs_f's bottom edge on pnlgraphs_d's top, using the top just given to pnlgraphs_d, so
// the two assignments must stay in this order.
store.get("pnlgraphs_f").vw.setTop(store.get("pnlgraphs_d").vw.getTop() - store.get("pnlgraphs_f").vw.getHeight());

//Centered views
store.get("pnlyesno").vw.setLeft((int)((store.get("pnlgraphs_f").vw.getWidth()/2.0) - (store.get("pnlyesno").vw.getWidth()/2)));
// The vertical center is at a third of pnlgraphs_f's height. The half-height uses int division, so
// a height of 300 and a pnlyesno height of 101 give 100 - 50 = 50.
store.get("pnlyesno").vw.setTop((int)((store.get("pnlgraphs_f").vw.getHeight()/3.0) - (store.get("pnlyesno").vw.getHeight()/2)));        
// Centers the two buttons at 33% and 67% of pnlyesno's width. For a width of 200 and buttons 60
// wide, the lefts are 66 - 30 = 36 and 134 - 30 = 104.
store.get("btnmsgyes").vw.setLeft((int)((store.get("pnlyesno").vw.getWidth()*0.33) - (store.get("btnmsgyes").vw.getWidth()/2)));        
store.get("btnmsgno").vw.setLeft((int)((store.get("pnlyesno").vw.getWidth()*0.67) - (store.get("btnmsgno").vw.getWidth()/2)));
}
public static void LS_480x320_1 (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
//Positioning
    //Center View
store.get("pnlgraphs_d").vw.setLeft(store.get("pnlgraphs_p").vw.getLeft() + store.get("pnlgraphs_p").vw.getWidth());
store.get("pnlgraphs_f").vw.setLeft(store.get("pnlgraphs_h").vw.getLeft() - store.get("pnlgraphs_f").vw.getWidth());
store.get("pnlgraphs_d").vw.setLeft(store.get("pnlgraphs_f").vw.getLeft() - store.get("pnlgraphs_d").vw.getWidth());
//Centered views
store.get("pnlyesno").vw.setLeft((int)((store.get("pnlgraphs_f").vw.getWidth()/2.0) - (store.get("pnlyesno").vw.getWidth()/2)));
store.get("pnlyesno").vw.setTop((int)((store.get("pnlgraphs_f").vw.getHeight()/2.0) - (store.get("pnlyesno").vw.getHeight()/2))); 
store.get("btnmsgyes").vw.setLeft((int)((store.get("pnlyesno").vw.getWidth()*0.33) - (store.get("btnmsgyes").vw.getWidth()/2))); 
store.get("btnmsgno").vw.setLeft((int)((store.get("pnlyesno").vw.getWidth()*0.67) - (store.get("btnmsgno").vw.getWidth()/2))); 
// Centers lblhelpstart on the line one seventh of the way down pnlhelpmain2. The quotient passes
// through BA.NumberToString and back through Double.parseDouble before the int cast.
store.get("lblhelpstart").vw.setTop((int)(Double.parseDouble(BA.NumberToString(store.get("pnlhelpmain2").vw.getHeight()/7.0)) - (store.get("lblhelpstart").vw.getHeight()/2)));
store.get("lblprompt1").vw.setTop((int)((store.get("pnlgraphs_f").vw.getHeight()/2.0) - (store.get("lblprompt1").vw.getHeight()/2)));
// Puts lblprompt2p5's bottom 5*scale above label1's top. With label1's top at 200, scale 2 and a
// height of 40, this gives 200 - 10 - 40 = 150.
store.get("lblprompt2p5").vw.setTop((int)((store.get("label1").vw.getTop()) - (scale*5.0) - (store.get("lblprompt2p5").vw.getHeight())));
}
public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the lines below, so the widths and heights they read are the scaled sizes.
LayoutBuilder.scaleAll(store);
    // For example, a width of 400 at scale 1.5 gives 400 - 150 = 250.
    store.get("lblprompt1").vw.setWidth((int)((store.get("pnlgraphs_f").vw.getWidth())-((scale*100.0))));
store.get("pnlrotprompt").vw.setTop((int)(((store.get("pnlgraphs_f").vw.getHeight()/2.0) - (store.get("pnlrotprompt").vw.getHeight()/2)))); 
store.get("pnlrotprompt").vw.setLeft((int)(((store.get("pnlgraphs_f").vw.getWidth()/2.0) - (store.get("pnlrotprompt").vw.getWidth()/2))));
store.get("btnrotprompt").vw.setLeft((int)(((store.get("pnlrotprompt").vw.getWidth()/2.0) - (store.get("btnrotprompt").vw.getWidth()/2)))); 
}
}
