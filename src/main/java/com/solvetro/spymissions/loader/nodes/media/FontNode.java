/*
 * Creates a font from an asset file, places its glyphs in the enclosing atlas, loads it, and
 * registers it by name. The element has to sit directly inside an atlas element.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.util.color.Color;

public class FontNode implements INode {

	public static final String FONT_NAME = "name";
    public static final String FONT_FILE = "font";
    public static final String FONT_SIZE = "size";
    public static final String FONT_ANTIALIAS = "antialias";
    public static final String FONT_COLOR = "color";
    
	private INode parent;
	
	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {
		
		this.parent = parent;
		
		// If the parent is not an AtlasNode, the cast throws and Loader returns null.
		BuildableBitmapTextureAtlas atlas = (BuildableBitmapTextureAtlas) ((AtlasNode) parent).getAtlas();

		// Defaults apply when an attribute is absent: size 0, antialiasing on, and black as the
		// color. The color is read as a packed ARGB integer.
		Font font = FontFactory.createFromAsset(
			GameRegistry.getInstance().getActivity().getFontManager(), 
			atlas, 
			GameRegistry.getInstance().getActivity().getAssets(), 
			p.getAttributeValue(null, FONT_FILE), 
			p.getAttributeIntValue(null, FONT_SIZE, 0), 
			p.getAttributeBooleanValue(null, FONT_ANTIALIAS, true), 
			p.getAttributeIntValue(null, FONT_COLOR, Color.BLACK_ARGB_PACKED_INT));
		
		// The font is loaded when the tag opens, since closeTag does nothing.
		font.load();
		
		ResourcesManager.getInstance().putFont(p.getAttributeValue(null, FONT_NAME), font);
		
		return this;
	}

	@Override
	public void closeTag() { }

}
