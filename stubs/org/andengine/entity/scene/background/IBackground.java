// Stand-in for AndEngine's IBackground: what a Scene shows behind its children. Kept, not drawn.
package org.andengine.entity.scene.background;

public interface IBackground {
}
