// Stand-in for AndEngine's HUD: a camera scene kept above the game scene. The engine hands it each
// touch before the scene and updates it after the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
