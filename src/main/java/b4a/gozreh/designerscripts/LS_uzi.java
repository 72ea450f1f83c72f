/*
 * Lays out the panels and score widgets of one layout: two variant methods, plus a general pass
 * that calls scaleAll and then centers panels and buttons. Each position comes from sizes other
 * views already hold in store, so any line that reads a view's left or width must run after that
 * view is set. Spacings are kept as strings from BA.NumberToString and parsed back with
 * Double.parseDouble at each use, then truncated by the int casts.
 */
package b4a.gozreh.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_uzi {

public static void LS_320x480_1 (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);

//Panel 7 widget
String emptySpace = BA.NumberToString(((store.get("panel7").vw.getWidth()-(store.get("lblwon").vw.getLeft()+store.get("lblwon").vw.getWidth()))/5.0));
// Makes four equal gaps around three buttons, taking btnplayer's width for all three. A panel7 600
// wide and buttons 120 wide give (600 - 360) / 4 = 60.
String buttonSpace = BA.NumberToString((store.get("panel7").vw.getWidth()-(store.get("btnplayer").vw.getWidth()*3.0))/4.0);

// The five score labels share the space right of lblwon equally. With panel7 600 wide and lblwon
// ending at 150, each gets (600 - 150) / 5 = 90.
store.get("lbltotal").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblnovice").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblyeoman").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblexpert").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblliveplayer").vw.setWidth((int)Double.parseDouble(emptySpace));
// Chains the labels from lblwon's right edge, each reading the left just set on its neighbour. In
// the example above this gives 150, 240, 330, 420 and 510.
store.get("lbltotal").vw.setLeft(store.get("lblwon").vw.getLeft()+store.get("lblwon").vw.getWidth());
store.get("lblnovice").vw.setLeft(store.get("lbltotal").vw.getLeft()+store.get("lbltotal").vw.getWidth());
store.get("lblyeoman").vw.setLeft(store.get("lblnovice").vw.getLeft()+store.get("lblnovice").vw.getWidth());
store.get("lblexpert").vw.setLeft(store.get("lblyeoman").vw.getLeft()+store.get("lblyeoman").vw.getWidth());
store.get("lblliveplayer").vw.setLeft(store.get("lblexpert").vw.getLeft()+store.get("lblexpert").vw.getWidth());

store.get("btnplayer").vw.setLeft((int)(Double.parseDouble(buttonSpace)));
// Each button starts one gap after the previous button's right edge, giving 60, then 60 + 120 + 60
// = 240, then 420.
store.get("btncancel7").vw.setLeft((int)(store.get("btnplayer").vw.getLeft()+store.get("btnplayer").vw.getWidth()+Double.parseDouble(buttonSpace)));
store.get("btnreset").vw.setLeft((int)(store.get("btncancel7").vw.getLeft()+store.get("btncancel7").vw.getWidth()+Double.parseDouble(buttonSpace)));
}
public static void LS_480x320_1 (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
//Panel relocation
store.get("panel3").vw.setTop((int)(layoutHeight*0.5-store.get("panel3").vw.getHeight()/2));
// Uses the same vertical centering as panel3. For example, 320 * 0.5 - 200 / 2 = 60.
store.get("panel4").vw.setTop((int)(layoutHeight*0.5-store.get("panel4").vw.getHeight()/2));
store.get("panel6").vw.setTop((int)(layoutHeight*0.5-store.get("panel6").vw.getHeight()/2));
store.get("panel7").vw.setTop((int)(layoutHeight*0.5-store.get("panel7").vw.getHeight()/2));

//Panel 7 scorepanel widget
String emptySpace = BA.NumberToString(((store.get("panel7").vw.getWidth()-(store.get("lblwon").vw.getLeft()+store.get("lblwon").vw.getWidth())-store.get("btnplayer").vw.getWidth())-(scale*30.0))/5.0);

// Here the space shared by the five labels also leaves out btnplayer's width and 30*scale. At
// scale 1, 600 - 150 - 100 - 30 gives 320 / 5 = 64.
store.get("lbltotal").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblnovice").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblyeoman").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblexpert").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lblliveplayer").vw.setWidth((int)Double.parseDouble(emptySpace));
store.get("lbltotal").vw.setLeft((int)(store.get("lblwon").vw.getLeft()+store.get("lblwon").vw.getWidth()));
store.get("lblnovice").vw.setLeft((int)(store.get("lbltotal").vw.getLeft()+store.get("lbltotal").vw.getWidth()));
store.get("lblyeoman").vw.setLeft((int)(store.get("lblnovice").vw.getLeft()+store.get("lblnovice").vw.getWidth()));
store.get("lblexpert").vw.setLeft((int)(store.get("lblyeoman").vw.getLeft()+store.get("lblyeoman").vw.getWidth()));
store.get("lblliveplayer").vw.setLeft((int)(store.get("lblexpert").vw.getLeft()+store.get("lblexpert").vw.getWidth()));
}
public static void LS_general (BA ba, View rootPanel, LayoutValues lv, Map extraTags,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> store, int layoutWidth,int layoutHeight,float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so every width read below is the scaled size.
LayoutBuilder.scaleAll(store);
//Panel 4
store.get("btngo").vw.setLeft((int)(store.get("panel4").vw.getWidth()*0.30-store.get("btngo").vw.getWidth()/2));
store.get("btncancel4").vw.setLeft((int)(store.get("panel4").vw.getWidth()*0.70-store.get("btncancel4").vw.getWidth()/2)); 

//Panel 6
store.get("btngo6").vw.setLeft((int)(store.get("panel6").vw.getWidth()*0.30-store.get("btngo6").vw.getWidth()/2));
store.get("btncancel6").vw.setLeft((int)(store.get("panel6").vw.getWidth()*0.70-store.get("btncancel6").vw.getWidth()/2)); 

//Panel relocation
store.get("panel1").vw.setLeft((int)(layoutWidth*0.5-store.get("panel1").vw.getWidth()/2));
// Like panel1, each remaining panel and dialog gets a left of layoutWidth / 2 minus half its own
// width.
store.get("panel2").vw.setLeft((int)(layoutWidth*0.5-store.get("panel2").vw.getWidth()/2));
store.get("panel3").vw.setLeft((int)(layoutWidth*0.5-store.get("panel3").vw.getWidth()/2));
store.get("panel4").vw.setLeft((int)(layoutWidth*0.5-store.get("panel4").vw.getWidth()/2));
store.get("panel5").vw.setLeft((int)(layoutWidth*0.5-store.get("panel5").vw.getWidth()/2));
store.get("panel6").vw.setLeft((int)(layoutWidth*0.5-store.get("panel6").vw.getWidth()/2));
store.get("panel7").vw.setLeft((int)(layoutWidth*0.5-store.get("panel7").vw.getWidth()/2));
store.get("panel8").vw.setLeft((int)(layoutWidth*0.5-store.get("panel8").vw.getWidth()/2));
store.get("msgpanel").vw.setLeft((int)(layoutWidth*0.5-store.get("msgpanel").vw.getWidth()/2));
store.get("msgselect").vw.setLeft((int)(layoutWidth*0.5-store.get("msgselect").vw.getWidth()/2));
store.get("pnlplayerremoveyesno").vw.setLeft((int)(layoutWidth*0.5-store.get("pnlplayerremoveyesno").vw.getWidth()/2));

//msg panel buttons
String buttonWidth = BA.NumberToString(store.get("btnmsgno").vw.getWidth());
// Computes the gap for three msgpanel buttons, taking btnmsgno's width for all of them. A msgpanel
// 500 wide and buttons 100 wide give (500 - 300) / 4 = 50.
String buttonSpace = BA.NumberToString((store.get("msgpanel").vw.getWidth()-(Double.parseDouble(buttonWidth)*3))/4.0);
store.get("btnmsgyes").vw.setLeft((int)Double.parseDouble(buttonSpace));
// These lefts come from counts of widths and gaps, not from the neighbours' positions. The example
// gives 50, then 100 + 2*50 = 200, then 2*100 + 3*50 = 350.
store.get("btnmsgno").vw.setLeft((int)(Double.parseDouble(buttonWidth)+Double.parseDouble(buttonSpace)*2));
store.get("btnmsgcancel").vw.setLeft((int)(Double.parseDouble(buttonWidth)*2+Double.parseDouble(buttonSpace)*3));

//Panel 5
store.get("btnremove").vw.setLeft((int)(store.get("panel5").vw.getWidth()*0.5-store.get("btnremove").vw.getWidth()/2));

//Select Orderis
store.get("btnplay1").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.3-store.get("btnplay1").vw.getWidth()/2));
store.get("btnplay2").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.7-store.get("btnplay2").vw.getWidth()/2));
//Confirm Reset
store.get("btnresetyes").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.3-store.get("btnresetyes").vw.getWidth()/2));
// The remove buttons, like the reset buttons, take their 30% and 70% centers from msgselect's
// width.
store.get("btnremoveyes").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.3-store.get("btnremoveyes").vw.getWidth()/2));
store.get("btnremoveno").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.7-store.get("btnremoveno").vw.getWidth()/2));
store.get("btnresetno").vw.setLeft((int)(store.get("msgselect").vw.getWidth()*0.7-store.get("btnresetno").vw.getWidth()/2));
//place in ffile select panel and put in center of that panel
store.get("txtfileselect").vw.setLeft((int)(store.get("panel4").vw.getWidth()*0.5-store.get("txtfileselect").vw.getWidth()/2));
store.get("lblfileselect").vw.setLeft((int)(store.get("panel4").vw.getWidth()*0.5-store.get("lblfileselect").vw.getWidth()/2));
}
}
