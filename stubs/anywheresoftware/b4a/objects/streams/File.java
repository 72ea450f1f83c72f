// Stand-in for the B4A runtime's File: the app's files folder, its assets, and the string and
// map files, as the project's code calls them. Maps are written in the Java properties format.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    /** Opens a file of a folder, or an asset. */
    public static InputStream open(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) {
            try {
                open(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.stream = open(dir, fileName);
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
        return out;
    }

    /**
     * Only Close here, while B4A's InputStreamWrapper also has read methods such as ReadBytes.
     */
    public static class InputStreamWrapper {
        private InputStream stream;

        public void Close() throws IOException {
            stream.close();
        }
    }

    /**
     * Only Close here, while B4A's OutputStreamWrapper also has write methods such as WriteBytes.
     */
    public static class OutputStreamWrapper {
        private java.io.OutputStream stream;

        public void Close() throws IOException {
            stream.close();
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        InputStream in = open(dir, fileName);
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties p = new Properties();
        Reader r = new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8);
        try {
            p.load(r);
        } finally {
            r.close();
        }
        Map map = new Map();
        map.Initialize();
        for (String key : p.stringPropertyNames())
            map.Put(key, p.getProperty(key));
        return map;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (int i = 0; i < map.getSize(); i++) {
            Object key = map.Keys().Get(i);
            p.setProperty(String.valueOf(key), String.valueOf(map.Get(key)));
        }
        Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
        try {
            p.store(w, null);
        } finally {
            w.close();
        }
    }
}
