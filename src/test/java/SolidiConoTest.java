/*
 * Runs the sketch for a few frames with mouseY pinned, snapshots the last frame's pixels into
 * shot, and checks colours at fixed points and the rotation angle; pixel and cone read only what
 * run stored.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import processing.core.PApplet;

public class SolidiConoTest {

	static final int FRAMES = 5;
	static final int WHITE = 0xFFFFFFFF;

	int[] shot;

	/** Starts the sketch as main does, holds mouseY at tilt and keeps what frame FRAMES drew. */
	SolidiCono run(final int tilt) throws InterruptedException {
		final CountDownLatch drawn = new CountDownLatch(1);
		SolidiCono sketch = new SolidiCono() {
			@Override
			public void draw() {
				// Set before super.draw so the frame uses the pinned height rather than the real
				// mouse.
				mouseY = tilt;
				super.draw();
				if (frameCount == FRAMES) {
					loadPixels();
					shot = pixels.clone();
					noLoop();
					drawn.countDown();
				}
			}
		};
		PApplet.runSketch(new String[] { "SolidiCono" }, sketch);
		assertTrue("no frame drawn", drawn.await(60, TimeUnit.SECONDS));
		return sketch;
	}

	int pixel(int x, int y) {
		// Row-major index for a 500-pixel-wide frame, for example (250, 60) gives 30250.
		return shot[y * 500 + x];
	}

	boolean cone(int x, int y) {
		int c = pixel(x, y);
		int r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, b = c & 0xFF;
		// Green must strictly exceed both other channels, so white, with equal channels, fails.
		return g > r && g > b;
	}

	@Test
	public void drawsTheConeApexDownAndTurnsItEveryFrame() throws Exception {
		SolidiCono sketch = run(0);
		assertTrue(cone(250, 60));
		assertTrue(cone(250, 380));
		assertEquals(WHITE, pixel(250, 440));
		assertEquals(WHITE, pixel(0, 0));
		// Expects one rotation step per drawn frame, starting from zero.
		assertEquals(FRAMES * sketch.deltaROTAZIONE, sketch.angoloRotazione, 1e-5f);
	}

	@Test
	public void mouseHalfwayDownTurnsTheConeUpsideDown() throws Exception {
		run(250);
		assertEquals(WHITE, pixel(250, 60));
		assertTrue(cone(250, 440));
	}
}
