/*
 * Creates a buildable bitmap texture atlas when an atlas element opens and registers it by name.
 * Region and font elements nested inside add their images to the atlas through getAtlas, and the
 * atlas is packed when the element closes. Children therefore have to open before closeTag runs,
 * and Loader's tag order ensures this.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.util.debug.Debug;

public class AtlasNode implements INode {

	private static String ATLAS_NAME = "name";
	private static String ATLAS_WIDTH = "width";
	private static String ATLAS_HEIGHT = "height";
	
	private INode parent;
	/**
	 * Read by child handlers while they open; the instance is shared, so this always holds the
	 * most recently opened atlas.
	 */
	private ITextureAtlas atlas;
	
	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {

		this.parent = parent;
		
		// Width and height default to 1024 when the attributes are absent.
		atlas = new BuildableBitmapTextureAtlas(
				GameRegistry.getInstance().getActivity().getTextureManager(),
				p.getAttributeIntValue(null, ATLAS_WIDTH, 1024), 
				p.getAttributeIntValue(null, ATLAS_HEIGHT, 1024), 
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		ResourcesManager.getInstance().putAtlas(p.getAttributeValue(null, ATLAS_NAME), atlas);
		
		return this;

	}

	@Override
	public void closeTag() {
		
		try {
			((BuildableBitmapTextureAtlas) atlas).build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
	    } 
		catch (Exception e) { 
			// A build failure, such as sources that do not fit the atlas size, is logged and not
			// rethrown, so loading goes on with the atlas unbuilt.
			Debug.e(e);
		}
		
	}

	public ITextureAtlas getAtlas() {
		return atlas;
	}

}
