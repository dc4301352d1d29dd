// Stand-in for AndEngine's MenuScene: a camera scene for menus. The game adds no menu items (its
// buttons are plain touch areas), so there is nothing to lay out or animate.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;

public class MenuScene extends CameraScene {
    public MenuScene(Camera pCamera) {
        super(pCamera);
    }

    public void buildAnimations() {
    }
}
