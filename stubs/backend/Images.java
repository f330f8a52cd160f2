// Stand-in for the app's image host (the real one is not available): placeholder PNGs, their "@info" size and "@<h>y-<i>ic" slices.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Image bytes for {@code /images/<name>[@suffix]}: the picture itself, its size ({@code @info}) or a horizontal slice. */
final class Images {
    private static final Pattern SLICE = Pattern.compile("(\\d+)y-(\\d+)ic");

    private Images() {}

    /** A width x height PNG in the colour, with a darker band every 500 px so slices differ. */
    static byte[] draw(int width, int height, String colour) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.decode(colour);
        g.setColor(c);
        g.fillRect(0, 0, width, height);
        g.setColor(c.darker());
        for (int y = 0; y < height; y += 500) g.fillRect(0, y, width, Math.min(20, height - y));
        g.dispose();
        return png(img);
    }

    /** {"width", "height"} read from the image bytes. */
    static Map<String, Object> info(byte[] bytes) {
        BufferedImage img = read(bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("width", img.getWidth());
        m.put("height", img.getHeight());
        return m;
    }

    /** Slice "<h>y-<i>ic": rows [i*h, (i+1)*h) of the image; null when the suffix is not a slice or lies outside. */
    static byte[] slice(byte[] bytes, String suffix) {
        Matcher m = SLICE.matcher(suffix);
        if (!m.matches()) return null;
        int h = Integer.parseInt(m.group(1)), i = Integer.parseInt(m.group(2));
        BufferedImage img = read(bytes);
        int top = h * i;
        if (h <= 0 || top >= img.getHeight()) return null;
        return png(img.getSubimage(0, top, img.getWidth(), Math.min(h, img.getHeight() - top)));
    }

    static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) throw BackendServer.refused("图片格式无法识别");
            return img;
        } catch (IOException e) {
            throw BackendServer.refused("图片读取失败");
        }
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
