/*
 * Typed key-value settings store: values are set and read by string key, reads take a fallback
 * default, and save() persists the changes.
 */
package com.solvetro.spymissions.preferences;

public interface IPreferences {
	void setInteger(String key, Integer value);
	void setBoolean(String key, Boolean value);
	void setString(String key, String value);
	
	Integer getInteger(String key, Integer defaultValue);
	Boolean getBoolean(String key, Boolean defaultValue);
	String getString(String key, String defaultValue);
	
	void save();
}
