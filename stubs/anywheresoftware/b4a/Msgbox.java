// Stand-in for the B4A runtime's Msgbox: the flag and the dismiss call that the activities use.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyNonCancelable) {
    }
}
