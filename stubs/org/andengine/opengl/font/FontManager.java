// Stand-in for AndEngine's FontManager. Fonts keep their own loaded state and no glyphs are
// rendered, so this only has to exist for the font factory.
package org.andengine.opengl.font;

public class FontManager {
}
