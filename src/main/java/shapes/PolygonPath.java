/*
 * Builds a closed regular polygon inscribed in a circle; each call resets and replaces the one
 * reused path.
 */
package shapes;

import android.graphics.Path;

public class PolygonPath {

    private Path path = new Path();

    public void addPolygon(float cX, float cY, float radius, int sides){

        double aSlice = 2 * Math.PI / sides;

        path.reset();
        // The first vertex sits at angle 0, at (cX + radius, cY); sides = 4 places the vertices 90
        // degrees apart.
        path.moveTo(
                (float) (cX + radius * Math.cos(0)),
                (float) (cY + radius * Math.sin(0)));

        for(int i = 1; i < sides; i++){
            path.lineTo(
                    (float) (cX + radius * Math.cos(aSlice * i)),
                    (float) (cY + radius * Math.sin(aSlice * i))
            );
        }

        path.close();
    }

    public Path getPath(){
        return this.path;
    }
}
