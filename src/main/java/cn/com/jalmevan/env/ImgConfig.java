package cn.com.jalmevan.env;

/**
 * Image loading settings, fixed once at start.
 */
public class ImgConfig {
    /**
     * Bytes of decoded images kept in memory: an eighth of the heap.
     */
    public static int MEMORY_CACHE_SIZE = 4 * 1024 * 1024;

    public static void init() {
        // A 256 MB heap gives 32 MB; the 4 MB default holds only until init runs.
        MEMORY_CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 8);
    }
}
