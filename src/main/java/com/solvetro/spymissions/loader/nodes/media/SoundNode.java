/*
 * Loads a sound effect from an asset file through the engine's sound manager, sets looping from
 * the loop attribute, and registers it by name.
 */
package com.solvetro.spymissions.loader.nodes.media;

import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.loader.INode;
import com.solvetro.spymissions.managers.ResourcesManager;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SoundNode implements INode {

	private static String AUDIO_NAME = "name";
	private static String AUDIO_FILE = "file";
	private static String AUDIO_LOOP = "loop";
	
	private INode parent;
	
	@Override
	public INode getParentNode() {
		return parent;
	}

	@Override
	public INode openTag(XmlResourceParser p, INode parent) {
		
		this.parent = parent;
		
		try {

			Sound audio = SoundFactory.createSoundFromAsset(GameRegistry.getInstance().getEngine().getSoundManager(), GameRegistry.getInstance().getActivity(), p.getAttributeValue(null, AUDIO_FILE));
			// Looping is off when the attribute is absent.
			audio.setLooping(p.getAttributeBooleanValue(null, AUDIO_LOOP, false));
			// The sound is stored through the same putAudio call that MusicNode uses.
			ResourcesManager.getInstance().putAudio(p.getAttributeValue(null, AUDIO_NAME), audio);
		}catch(Exception e) { Debug.e(e); }
		
		return this;
	}

	@Override
	public void closeTag() { }

}
