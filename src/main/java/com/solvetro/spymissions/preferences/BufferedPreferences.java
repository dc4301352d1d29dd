/*
 * Keeps a named SharedPreferences file in memory: the constructor copies every stored entry into a
 * map, setters and getters touch only that map, and nothing reaches storage until save() rewrites
 * the file from the map.
 */
package com.solvetro.spymissions.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvetro.spymissions.R;
import com.solvetro.spymissions.loader.Loader;
import com.solvetro.spymissions.loader.nodes.preferences.PreferencesNode;

import java.util.HashMap;

public class BufferedPreferences implements IPreferences {
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	/**
	 * Holds the working copy of every value, including changes not yet saved.
	 */
	private HashMap<String, Object> preferencesBuffer;
	
	public BufferedPreferences(Context context, String preferencesName) {
		preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		preferencesBuffer = (HashMap<String, Object>) preferences.getAll();
	}
	
	private void updatePreferencesFromBuffer() {
		// The editor is cleared before it is refilled, so any stored key that is not written back
		// below is removed on commit.
		preferencesEditor.clear();
		Object value;
		
		for(String key : preferencesBuffer.keySet()) {
			value = preferencesBuffer.get(key);
			// Only Integer, Boolean and String values are written back. Entries of other types, or
			// keys set to null, are therefore deleted from storage by a save.
			if (value instanceof Integer) {
				preferencesEditor.putInt(key, (Integer) value);
			} 
			else if (value instanceof Boolean) {
				preferencesEditor.putBoolean(key, (Boolean) value);
			} 
			else if (value instanceof String) {
				preferencesEditor.putString(key, (String) value);
			}
		}
		preferencesEditor.commit();
	}

	@Override
	public void setInteger(String key, Integer value) {
		preferencesBuffer.put(key,value);
	}

	@Override
	public void setBoolean(String key, Boolean value) {
		preferencesBuffer.put(key,value);
	}

	@Override
	public void setString(String key, String value) {
		preferencesBuffer.put(key,value);
	}

	@Override
	public Integer getInteger(String key, Integer defaultValue) {
		// Returns the default only when the key is absent. A key stored with null yields null, and
		// a key holding another type throws ClassCastException.
		return preferencesBuffer.containsKey(key) ? (Integer) preferencesBuffer.get(key) : defaultValue;
	}

	@Override
	public Boolean getBoolean(String key, Boolean defaultValue) {
		return preferencesBuffer.containsKey(key) ? (Boolean) preferencesBuffer.get(key) : defaultValue;
	}

	@Override
	public String getString(String key, String defaultValue) {
		return preferencesBuffer.containsKey(key) ? (String) preferencesBuffer.get(key) : defaultValue;
	}
	
	private void load() { 
		PreferencesNode pref = (PreferencesNode) Loader.getInstance().load(R.xml.mission3);
	}

	/**
	 * Until this is called, all sets exist only in the buffer and are lost if the object is
	 * discarded.
	 */
	@Override
	public void save() {
		updatePreferencesFromBuffer();
	}
}
