// Stand-in for AndEngine's CameraScene: a scene tied to a camera. The camera never moves, so camera
// and scene coordinates are the same and touches need no conversion.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
    private Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }
}
