/* Stand-in for the unnamed phone UI toolkit (not the real one): an image from the jar. */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class az {
    final Image image;

    private az(Image image) {
        this.image = image;
    }

    public static az a(String path) throws IOException {
        return new az(Image.createImage(path));
    }

    public int b() {
        return image.getHeight();
    }
}
