// Stand-in for AndEngine's TextureManager. Nothing goes to a GPU, so each texture keeps its own
// loaded state; this only has to exist for the atlas constructors.
package org.andengine.opengl.texture;

public class TextureManager {
}
