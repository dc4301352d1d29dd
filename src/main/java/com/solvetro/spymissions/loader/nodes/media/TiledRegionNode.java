/*
 * Adds an image asset to the enclosing atlas as a grid of equal tiles and registers the region by
 * name, in the same store as plain regions. The element has to sit directly inside an atlas
 * element.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TiledRegionNode implements INode {

	private static String TILED_REGION_NAME = "name";
	private static String TILED_REGION_TEXTURE = "texture";
	private static String REGION_COLS = "cols";
	private static String REGION_ROWS = "rows";
	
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

		// Columns and rows default to 1, which gives a single tile covering the whole image. For
		// example, cols 4 and rows 2 split the image into 8 tiles, each a quarter of its width and
		// half of its height.
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, GameRegistry.getInstance().getActivity(),
				p.getAttributeValue(null, TILED_REGION_TEXTURE), p.getAttributeIntValue(null, REGION_COLS, 1), 
		        p.getAttributeIntValue(null, REGION_ROWS, 1));
		
		ResourcesManager.getInstance().putRegion(p.getAttributeValue(null, TILED_REGION_NAME), region);
		
		return this;
	}

	@Override
	public void closeTag() { }

}
