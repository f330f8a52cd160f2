package cn.com.jalmevan.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * An uploaded picture: the local file and the address the server gave it.
 */
public class ImageResult {
    private final String localPath;
    private final String url;

    /**
     * Neither value is checked. Either may be null.
     */
    public ImageResult(String localPath, String url) {
        this.localPath = localPath;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The addresses of the pictures, in order.
     */
    public static List<String> toListString(List<ImageResult> results) {
        List<String> list = new ArrayList<>();
        // A null list gives an empty list, never null. A result with no url adds a null entry.
        if (results != null) {
            for (ImageResult result : results) {
                list.add(result.getUrl());
            }
        }
        return list;
    }
}
