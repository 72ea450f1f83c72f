// Stand-in for the B4A runtime's Map: a LinkedHashMap that must be initialized before use.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    private LinkedHashMap<Object, Object> entries() {
        if (map == null)
            throw new RuntimeException("Object should first be initialized (Map).");
        return map;
    }

    public void Initialize() {
        map = new LinkedHashMap<Object, Object>();
    }

    public Object Put(Object key, Object value) {
        return entries().put(key, value);
    }

    public Object Get(Object key) {
        return entries().get(key);
    }

    public Object Remove(Object key) {
        return entries().remove(key);
    }

    public boolean ContainsKey(Object key) {
        return entries().containsKey(key);
    }

    public int getSize() {
        return entries().size();
    }

    public BA.IterableList Keys() {
        List keys = new List();
        keys.Initialize();
        for (Object k : entries().keySet())
            keys.Add(k);
        return keys;
    }
}
