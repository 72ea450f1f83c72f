// Stand-in for the B4A runtime's B4AException type.
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
}
