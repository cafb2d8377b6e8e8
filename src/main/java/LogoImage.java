/*
 * Shows a full-screen splash: paint fills the canvas black and draws /logo.png centred on it.
 * resizeImage scales an image to the screen in two passes, first columns and then rows, stepping
 * through the source with a 16.16 fixed-point counter.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoImage extends Canvas {

	/**
	 * Read once, when the canvas is built; both paint and resizeImage use these sizes.
	 */
	private int screenWidth = getWidth();
	private int screenHeight = getHeight();

	@Override
	protected void paint(Graphics g) {
		Image image = null;
		try {
			image = Image.createImage("/logo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// The top edge is offset by half the image height to centre it vertically, e.g. a
		// 320-pixel screen and a 100-pixel image give a top of 110.
		g.drawImage(image, screenWidth / 2, (screenHeight / 2) - (image.getHeight() / 2), Graphics.HCENTER | Graphics.TOP);
	}
	
	private Image resizeImage(Image source) {
		int sw, sh;
		sw = source.getWidth();
		sh = source.getHeight();
		Image scaleW = Image.createImage(screenWidth, sh);
		Graphics gw = scaleW.getGraphics();

		// 16.16 fixed-point step between source pixels
		int d;
		// One factor, taken from the shorter screen side, is used for both axes so the aspect
		// ratio is kept. For example, sh=100 and screenHeight=200 give d=32768, half a source
		// pixel per output pixel.
		if (screenWidth > screenHeight)
			d = (sh << 16) / screenHeight;
		else
			d = (sw << 16) / screenWidth;
		// Starting at half a step samples each source pixel near its centre.
		int dd = d / 2;

		gw.setColor(0, 0, 0);
		gw.fillRect(0, 0, scaleW.getWidth(), scaleW.getHeight());
		for (int i = 0; i < screenWidth; i++) {
			// A one-pixel clip plus a shifted draw copies source column dd>>16 into column i.
			gw.setClip(i, 0, 1, sh);
			gw.drawImage(source, i - (dd >> 16), 0, Graphics.TOP | Graphics.LEFT);
			dd += d;
		}

		// 2 step resize
		Image scaleWH = Image.createImage(screenWidth, screenHeight);
		Graphics gwh = scaleWH.getGraphics();

		// The vertical pass reuses the same step, so the counter restarts here.
		dd = d / 2;

		gwh.setColor(0, 0, 0);
		gwh.fillRect(0, 0, scaleWH.getWidth(), scaleWH.getHeight());
		for (int i = 0; i < screenHeight; i++) {
			gwh.setClip(0, i, screenWidth, 1);
			gwh.drawImage(scaleW, 0, i - (dd >> 16), Graphics.TOP | Graphics.LEFT);
			dd += d;
		}

		return scaleWH;
	}
	
}
