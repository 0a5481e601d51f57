// Stand-in for the missing UI toolkit: image, on MIDP's Image.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class aq {
	final Image image$;

	private aq(Image image) {
		image$ = image;
	}

	public static aq a(InputStream in) throws IOException {
		return new aq(Image.createImage(in));
	}

	// a copy scaled to the given height, same aspect ratio
	public aq c(int height) {
		final int oldWidth = image$.getWidth();
		final int oldHeight = image$.getHeight();
		final int width = Math.max(1, oldWidth * height / oldHeight);
		final int[] source = new int[oldWidth * oldHeight];
		image$.getRGB(source, 0, oldWidth, 0, 0, oldWidth, oldHeight);
		final int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = source[(y * oldHeight / height) * oldWidth + x * oldWidth / width];
			}
		}
		return new aq(Image.createRGBImage(pixels, width, height, true));
	}
}
