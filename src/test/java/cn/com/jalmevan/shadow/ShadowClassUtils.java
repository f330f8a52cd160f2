/*
 * Lists the top-level classes of a package from every class path root that contains it, reading
 * both directories and jar files. It returns fully qualified names in a set, so a class found
 * under several roots appears once.
 */
package cn.com.jalmevan.shadow;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Does the host's part of ARouter's start: on a device ARouter lists the generated route classes
 * from the APK's dex files; here they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // Resource paths use slashes, so a.b.c becomes a/b/c. getResources returns one URL per
        // class path root that holds that path.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // listFiles returns null when the path cannot be listed as a directory, and that
                // root then adds nothing. Subdirectories are not entered, so only direct members
                // count.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        classNames.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                // Jar roots are scanned entry by entry, because a jar has no directory to list.
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only direct members. For path a/b, a/b/X.class is kept, but
                    // a/b/sub/Y.class is dropped because another slash follows the prefix.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        // Strips the .class suffix and turns slashes into dots, so a/b/X.class
                        // becomes a.b.X. URLs with any other protocol are passed over.
                        classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                    }
                }
            }
        }
        return classNames;
    }
}
