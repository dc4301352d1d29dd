/*
 * Adds an image asset to the enclosing atlas and registers the resulting texture region by name.
 * The image gets its place in the atlas only when the atlas element closes and builds.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class RegionNode implements INode {

	private static String REGION_NAME = "name";
	private static String REGION_TEXTURE = "texture";
	
	private INode parent;
	
	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {
		
		this.parent = parent;
		
		// The cast requires a region to sit directly inside an atlas element; any other parent
		// throws, and Loader returns null.
		BuildableBitmapTextureAtlas atlas = (BuildableBitmapTextureAtlas) ((AtlasNode) parent).getAtlas();

		// This call only adds the image as a source; the build in AtlasNode.closeTag sets its
		// position.
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, GameRegistry.getInstance().getActivity(), p.getAttributeValue(null, REGION_TEXTURE));
		
		ResourcesManager.getInstance().putRegion(p.getAttributeValue(null, REGION_NAME), region);
		
		return this;
	}

	@Override
	public void closeTag() { }

}
