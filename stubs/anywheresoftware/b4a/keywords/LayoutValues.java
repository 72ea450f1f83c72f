// Stand-in for the B4A runtime's LayoutValues: a screen's scale and size.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public float Scale = 1f;
    public int Width;
    public int Height;
}
