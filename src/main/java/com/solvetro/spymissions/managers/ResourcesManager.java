/*
 * Holds named texture atlases, regions, fonts and audio registered by the XML Loader, and hands
 * them out by name. Fetching a region loads its texture on demand and records it as recently used.
 * unloadAtlases frees the texture of every registered region not in that record.
 * cleanupUsedTextures starts a new record, so the usual cycle is: clear the record, fetch what the
 * next screen needs, then unload the rest.
 */
package com.solvetro.spymissions.managers;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.loader.Loader;

import java.util.HashMap;
import java.util.LinkedList;

import org.andengine.audio.IAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

public class ResourcesManager {   
	/**
	 * Public and created lazily by getInstance. Every caller shares the same maps.
	 */
	public static ResourcesManager instance;    

	private HashMap<String, ITextureAtlas> atlases = new HashMap <String, ITextureAtlas>();
	private HashMap<String, ITextureRegion> regions = new HashMap<String, ITextureRegion>();
	private HashMap<String, IFont> fonts = new HashMap <String, IFont>();
	private HashMap<String, IAudioEntity> audios = new HashMap <String, IAudioEntity>();
	/**
	 * Textures touched since the last cleanup. It may hold duplicates, because each getRegion call
	 * adds again.
	 */
	private LinkedList<ITexture> justUsedTextures = new LinkedList<ITexture>();

	/*
	 *  ========================================================================
	 *  Structural Methods
	 *  ========================================================================
	 */		
	private ResourcesManager() {}
	   
	public static ResourcesManager getInstance() {
		   if( instance == null ) {
			   instance = new ResourcesManager();
		   }

		   return instance;
	}

	/*
	 *  ========================================================================
	 *  Business Methods
	 *  ========================================================================
	 */		

	/**
	 *  Load the resources described by the given xml
	 */
	public void loadResources(Integer xmlID) {
		// The Loader is expected to fill this manager through the put methods while it reads the
		// XML.
		Loader.getInstance().load(xmlID);
	}
	
	/**
	 * Remove unused texture from memory. (except uiInfoBackground)
	 */
	public void unloadAtlases() {		
	   // Goes through getRegion, so the region must already be registered, and its texture is
	   // loaded if needed before being marked as kept.
	   justUsedTextures.add(getRegion("uiInfoBackground").getTexture());
	   
	   for (ITextureRegion region : regions.values()) {
		   // Linear search per region, repeated for every registered region.
		   if (!justUsedTextures.contains(region.getTexture())) {
			   region.getTexture().unload();
		   }
	   }
	}
	
	public void pushToUsedTextures(ITexture texture) {
		justUsedTextures.add(texture);
	}
	
	public void cleanupUsedTextures() {
		// Replaces the list instead of clearing it, so any texture pushed earlier is no longer
		// protected from unloading.
		justUsedTextures = new LinkedList<ITexture>();
	}
	
	/*
	 *  ========================================================================
	 *  CollectionsMethods
	 *  ========================================================================
	 */		
	public ITextureRegion getRegion(String name) { return getRegion(name, true); }
	
	public ITextureRegion getRegion(String name, Boolean isLoadingNeeded) {
		if (GameConfig.DEBUG) {
			Debug.d("Getting region: " + name);
		}
		
		ITextureRegion region = regions.get(name);
		// An unregistered name gives a null region and throws NullPointerException. Passing false
		// skips loading but still marks the texture as used.
		if (isLoadingNeeded && !region.getTexture().isLoadedToHardware()) {
			region.getTexture().load();
		}
		justUsedTextures.add(region.getTexture());
		return region;
	}
	
	public IFont getFont(String name) { return fonts.get(name); }
	/**
	 * Music and Sound share one map, so asking for the wrong kind under a name throws
	 * ClassCastException.
	 */
	public Music getMusic(String name) { return (Music)audios.get(name); }
	public Sound getSound(String name) { return (Sound)audios.get(name); }
	
	public void putAtlas(String name, ITextureAtlas atlas) { atlases.put(name, atlas); }
	public void putRegion(String name, ITextureRegion region) { regions.put(name, region); }
	public void putFont(String name, IFont font)  { fonts.put(name, font); }
	public void putAudio(String name, IAudioEntity audio) { audios.put(name, audio); }
}
