/*
 * Draws a cone that spins continuously, with its tilt set by the mouse's vertical position. The
 * cone is built as two triangle fans sharing one ring of points. setup fills the colour table and
 * the sine/cosine tables, and solido reads them every frame.
 */
import processing.core.PApplet;

public class SolidiCono extends PApplet {

	final int numFACCE = 36;
	final float RAGGIO = 150f;
	final float ALTEZZA = 150f;
	
	/**
	 * Each face spans 2π/36, which is 10 degrees.
	 */
	final float deltaANGOLO = TWO_PI/numFACCE;
	final float deltaROTAZIONE = 0.05f;
	final float GAP = PI/6f;
	
	float angoloRotazione;
	
	float WIDTH2;
	float HEIGHT2;
	
	float[] SENO;
    float[] COSENO;
    
    int[] COLORI;
    
    @Override
	public void settings() {
		size(500, 500, P3D);
	}

    @Override
	public void setup() {
		frameRate(30);
		noStroke();
		
		WIDTH2 = width/2;
		HEIGHT2 = height/2;
		
		COLORI = new int[numFACCE + 1];
		for(int i=0; i<numFACCE; i++){
			COLORI[i] = color(random(0,125),random(128,255),random(0,125));
		}
		// The closing vertex lands on angle 0 again, so it reuses the first colour to keep the
		// seam uniform.
		COLORI[numFACCE] = COLORI[0];
		
		SENO = new float[numFACCE + 1];
    	COSENO = new float[numFACCE + 1];
    	float angle = 0;
    	// This loops numFACCE+1 times, so the last entry is at 2π and coincides with index 0,
    	// which closes the ring.
    	for(int i=0; i<numFACCE + 1; i++){
    		SENO[i] = sin(angle) * RAGGIO;
            COSENO[i] = cos(angle) * RAGGIO;
            angle += deltaANGOLO;
    	}
	}

	@Override
	public void draw() {
		background(255);
		
		// At 30 fps, 0.05 rad per frame is 1.5 rad/s, or about 4.2 seconds per turn.
		angoloRotazione += deltaROTAZIONE;
		
		translate(WIDTH2, HEIGHT2);
		
		// mouseY 0 gives a tilt of -GAP and mouseY 500 gives 2π+GAP, which is a full turn plus
		// some overlap.
		rotateX(-map(mouseY, 0, width, -GAP, TWO_PI+GAP));
		rotateY(angoloRotazione);
		
		solido();
	}
	
	public void solido(){
		
		// --- disegna la superficie laterale del cono (vertice in ALTEZZA, bordo in -ALTEZZA)
		beginShape(TRIANGLE_FAN);
		vertex(0, ALTEZZA, 0);
		for( int i=0; i<numFACCE + 1; i++){
			// fill is set before each vertex, so each rim point gets its own colour.
			fill(COLORI[i]);
			vertex(COSENO[i], -ALTEZZA, SENO[i]);
		}
		endShape();
		// ----------------------------
	    
	    // --- disegna la base circolare del cono
		beginShape(TRIANGLE_FAN);
		vertex(0, -ALTEZZA, 0);
		for( int i=0; i<numFACCE + 1; i++){
			fill(COLORI[i]);
			vertex(COSENO[i], -ALTEZZA, SENO[i]);
		}
		endShape();
        // ----------------------------

	}
	
	public static void main(String[] args) {
        PApplet.main( new String[] { "--bgcolor=#F0F0F0", "SolidiCono" } );
    }

}
