// Stand-in for the B4A runtime's SoundPoolWrapper: loads and plays short sounds from the assets.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class SoundPoolWrapper {
    private SoundPool pool;

    public void Initialize(int maxStreams) {
        pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
    }

    public boolean IsInitialized() {
        return pool != null;
    }

    /** An asset is copied to the cache folder first and loaded from there, as a file. */
    public int Load(String dir, String fileName) throws Exception {
        java.io.File file = new java.io.File(dir, fileName);
        if (dir.equals(File.getDirAssets())) {
            file = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
            java.io.InputStream in = File.open(dir, fileName);
            try {
                java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } finally {
                in.close();
            }
        }
        return pool.load(file.getAbsolutePath(), 1);
    }

    public int Play(int loadId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return pool.play(loadId, leftVolume, rightVolume, priority, loop, rate);
    }
}
