/*
 * Defines an invisible polygon used only for hit testing. `draw` renders nothing, and touches are
 * never consumed. `contains` converts each vertex to scene coordinates and applies an even-odd
 * crossing test, reading the vertex array in groups of three floats (x, y and one skipped value).
 */
package com.solvetro.spymissions.objects;

import android.graphics.Point;

import com.solvetro.spymissions.GameRegistry;

import java.util.LinkedList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.DrawMode;
import org.andengine.entity.primitive.Mesh;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public abstract class Polygon extends Mesh {
    // =========================================================
    // METHODS
    // =========================================================
    public Polygon(float x, float y, float[] points) {
        // Fetches the vertex buffer manager from the engine held by `GameRegistry`, so that engine
        // must already be set when a polygon is built.
        super(x, y, points, points.length, DrawMode.LINE_STRIP, GameRegistry.getInstance().getEngine().getVertexBufferObjectManager());
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Returning false leaves every touch unhandled, so the event goes on to other touch areas.
        return false;
    }

    /**
     * Left empty so the mesh is never drawn, while `contains` still works on its vertex data.
     */
    @Override
    protected void draw(GLState pGLState, Camera pCamera) {

    }

    @Override
    public boolean contains(float x, float y) {
        // counts the edges crossed by the segment from the scene origin to the point
        float[] points = getVertexBufferObject().getBufferData();
        List<Point> pointsList = new LinkedList<>();
        for (int i = 0; i < points.length; i += 3) {
            // The vertices are local and the point is in the scene, so each vertex is taken to the
            // scene, then truncated to int before the test.
            float[] vertex = convertLocalToSceneCoordinates(points[i], points[i + 1]);
            pointsList.add(new Point((int) vertex[0], (int) vertex[1]));
        }
        int crossingCount = 0;
        for (int i = 0; i < pointsList.size(); i++) {
            Point p1 = pointsList.get(i);
            int indexPlusOne = i + 1;
            // Wraps the last vertex back to the first, so the closing edge is tested too.
            if (indexPlusOne >= pointsList.size()) {
                indexPlusOne = 0;
            }
            Point p2 = pointsList.get(indexPlusOne);

            float x0 = 0f;
            float y0 = 0f;

            // `dlt1` and `dlt2` tell which side of the edge the origin and the point lie on.
            // `dlt3` and `dlt4` tell which side of the origin→point line each edge end lies on.
            float dlt1 = (p2.x - p1.x) * (y0 - p1.y) - (p2.y - p1.y) * (x0 - p1.x);
            float dlt2 = (p2.x - p1.x) * (y - p1.y) - (p2.y - p1.y) * (x - p1.x);
            float dlt3 = (x - x0) * p1.y - (y - y0) * p1.x;
            float dlt4 = (x - x0) * p2.y - (y - y0) * p2.x;
            // Both products must be strictly negative, so the segment must truly cross the edge.
            // Touching a vertex or running along the edge is not counted.
            if (dlt1 * dlt2 < 0 && dlt3 * dlt4 < 0) {
                crossingCount++;
            }
        }
        // An odd count means inside. For the square (10,10)–(20,20) and the point (15,12), the
        // segment crosses only the bottom edge, at x=12.5: the count is 1, so the result is true.
        return crossingCount % 2 != 0;
    }
}
