// Stand-in for the B4A runtime's List: an ArrayList that must be initialized before use.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List implements BA.IterableList {
    private ArrayList<Object> list;

    private ArrayList<Object> items() {
        if (list == null)
            throw new RuntimeException("Object should first be initialized (List).");
        return list;
    }

    public void Initialize() {
        list = new ArrayList<Object>();
    }

    public boolean IsInitialized() {
        return list != null;
    }

    public void Add(Object item) {
        items().add(item);
    }

    public void AddAll(List other) {
        items().addAll(other.items());
    }

    public Object Get(int index) {
        return items().get(index);
    }

    public void Set(int index, Object item) {
        items().set(index, item);
    }

    public int getSize() {
        return items().size();
    }

    public void Clear() {
        items().clear();
    }

    public void RemoveAt(int index) {
        items().remove(index);
    }

    public int IndexOf(Object item) {
        return items().indexOf(item);
    }

    /** Sorts strings as text and anything else as numbers. */
    public void Sort(boolean ascending) {
        Comparator<Object> c = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                if (a instanceof String && b instanceof String)
                    return ((String) a).compareTo((String) b);
                return Double.compare(BA.ObjectToNumber(a), BA.ObjectToNumber(b));
            }
        };
        Collections.sort(items(), ascending ? c : Collections.reverseOrder(c));
    }
}
