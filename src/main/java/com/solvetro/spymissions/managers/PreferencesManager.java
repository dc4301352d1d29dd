/*
 * Keeps one SharedPreferences-backed settings set for the game and one for each mission. Each set
 * is seeded from an XML resource the first time it is empty. One set is selected as current, and
 * the static getters and setters all read and write it. Writes go to an in-memory map and a
 * pending editor, and reach storage when saved. Saving happens through saveSettings or through an
 * engine timer the constructor registers to save every set every 5 seconds.
 */
package com.solvetro.spymissions.managers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.solvetro.spymissions.GameConfig;
import com.solvetro.spymissions.GameRegistry;
import com.solvetro.spymissions.R;

import java.util.HashMap;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.debug.Debug;
import org.xmlpull.v1.XmlPullParser;

public class PreferencesManager {
	private static PreferencesManager instance;
	/**
	 * Each store name maps to the XML resource used to seed it. Every entry opens its store when
	 * the singleton is created, so GameRegistry's activity must already be available.
	 */
	private HashMap<String, Preferences> preferences = new HashMap<String, Preferences>() {{
			put(GameConfig.GAME_PREFERENCES, new Preferences(GameConfig.GAME_PREFERENCES, R.xml.game));
			put("mission1", new Preferences("mission1", R.xml.mission1));
            put("mission2", new Preferences("mission2", R.xml.mission2));
            put("mission3", new Preferences("mission3", R.xml.mission3));
            put("mission4", new Preferences("mission4", R.xml.mission4));
            put("mission5", new Preferences("mission5", R.xml.mission5));
            put("mission6", new Preferences("mission6", R.xml.mission6));
            put("mission7", new Preferences("mission7", R.xml.mission7));
		}
	};
	/**
	 * Name of the current set, used whenever a set is requested with a null name. Starts as
	 * mission1.
	 */
	private String defaultSettings = "mission1";
	
	/*
	 *  ========================================================================
	 *  Structural Methods
	 *  ========================================================================
	 */		
	private PreferencesManager() {
		// The repeating 5-second timer commits pending edits of all sets, so unsaved changes are
		// lost only within that window. It needs the engine to exist before getInstance is first
		// called.
		GameRegistry.getInstance().getEngine().registerUpdateHandler(new TimerHandler(5, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				for (Preferences p : preferences.values()) {
					p.save();
				}
			}			
		}));
		
		// Reset the stored scene4_2 background region name of mission1
		if (getPreferences("mission1").containsKey("scene4_2.regions.background")) {
			// Done only when the key already exists. A freshly seeded store keeps whatever the XML
			// provided.
			getPreferences("mission1").setString("scene4_2.regions.background", "scene4_2Background");
		}
	}
	
	public static PreferencesManager getInstance() {
		if (instance == null) {
			instance = new PreferencesManager();
		}
		
		return instance;
	}
	
	/*
	 *  ========================================================================
	 *  Business Methods
	 *  ========================================================================
	 */

	/**
	 * Save all settings
	 */
	public void saveSettings() {
		for (Preferences settings : preferences.values()) {
			settings.save();
		}
	}
	
	/**
	 * The name must be one of the keys above. Otherwise every later call without a name gets null
	 * and the static accessors throw.
	 */
	public void setPreferences(String preferencesName) {
		defaultSettings = preferencesName;
	}
	
	public Preferences getPreferences() {
		return getPreferences(null);
	}
	
	public Preferences getPreferences(String preferencesName) {
		// A null name picks the current set. An unknown name yields null.
		return preferencesName == null ? preferences.get(defaultSettings) : preferences.get(preferencesName);
	}
	
	/**
	 * Parses the digits after the "mission" prefix. For example, "mission3" gives 3, and a current
	 * set not starting with "mission" gives 1. A name with non-numeric text after the prefix
	 * throws NumberFormatException.
	 */
	public int getCurrentMissionNumber() {
		String missionPrefix = "mission";
		return defaultSettings.startsWith(missionPrefix) 
		     ? Integer.parseInt(defaultSettings.substring(missionPrefix.length())) 
		     : 1;
	}
	
	/*
	 *  ========================================================================
	 *  Static Methods
	 *  ========================================================================
	 */		
	public static Integer getInteger(String key, Integer def) { return getInstance().getPreferences().containsKey(key) ? getInstance().getPreferences().getInteger(key, def) : def; }
	/**
	 * These getters read the current set. The containsKey check is what makes def the result for
	 * an absent key, because the inner two-argument getters return the stored value only.
	 */
	public static Boolean getBoolean(String key, Boolean def) { return getInstance().getPreferences().containsKey(key) ? getInstance().getPreferences().getBoolean(key, def) : def; }
	public static String  getString(String key, String def)   { return getInstance().getPreferences().containsKey(key) ? getInstance().getPreferences().getString(key, def)  : def; }

	/**
	 * Writes go to the current set only. They persist on the next save or timer tick.
	 */
	public static void setInteger(String key, Integer val) 	 { getInstance().getPreferences().setInteger(key, val); }
	public static void setBoolean(String key, Boolean val) 	 { getInstance().getPreferences().setBoolean(key, val); }
	public static void setString (String key, String val) 	 { getInstance().getPreferences().setString(key, val);  }
	
	public static boolean isKeyExists(String key) { return getInstance().getPreferences().containsKey(key); }
	
	/**
	 * One named store. config mirrors the stored values for reads, and editor collects writes
	 * until save commits them.
	 */
	public class Preferences {
		private SharedPreferences.Editor editor;
		private SharedPreferences settings;
		private HashMap<String, Object> config;
		/**
		 * Resource id of the XML file used to seed this store when it is empty.
		 */
		private Integer xmlId;
		
		//initial settings from xml attributes values
		public static final String INITIAL_SETTINGS_XML_INTEGER_TAG = 			"integer";
		public static final String INITIAL_SETTINGS_XML_BOOLEAN_TAG = 			"boolean";
		public static final String INITIAL_SETTINGS_XML_STRING_TAG = 				"string";
		public static final String INITIAL_SETTINGS_XML_TAG_PROPERTY_NAME = 	"name";
		public static final String INITIAL_SETTINGS_XML_TAG_PROPERTY_VALUE = 	"value";
		
		public Preferences(String preferencesName, Integer id) {
			settings = GameRegistry.getInstance().getActivity().getSharedPreferences(preferencesName, Activity.MODE_PRIVATE);
			editor = settings.edit();
			xmlId = id;
			
			// Seeds from XML only when the store holds nothing. Existing saved values are never
			// overwritten by the XML.
			if (settings.getAll().isEmpty()) initializePreferences();
			// Reloaded after any seeding so config reflects what is now stored.
			config = (HashMap<String, Object>) settings.getAll();
		}
		
		public void save() {
			// commit writes synchronously on the calling thread. The timer calls it for every set.
			editor.commit();
		}
		
		/**
		 * A missing key gives null. A value stored under a different type throws
		 * ClassCastException.
		 */
		public Integer getInteger(String key) { return (Integer)config.get(key); }
		public Boolean	getBoolean(String key) { return (Boolean)config.get(key); }
		public String 	getString(String key) { return (String)config.get(key); }
		
		public Integer getInteger(String key, Integer val) { return (Integer)config.get(key); }
		public Boolean 	getBoolean(String key, Boolean val) { return (Boolean)config.get(key); }
		public String 	getString(String key, String val) { return (String)config.get(key); }
		
		/**
		 * Both the map and the editor are updated. Reads see the value at once, and save persists
		 * it. A null val fails when putInt unboxes it, after the map was already changed.
		 */
		public void setInteger(String key, Integer val) { 
			config.put(key, val);
			editor.putInt(key, val);
		}
		
		public void setBoolean(String key, Boolean val) { 
			config.put(key, val);
			editor.putBoolean(key, val);
		}
		
		public void setString (String key, String val) {
			config.put(key, val);
			editor.putString(key, val);
		}
		
		public boolean containsKey(String key) { return config.containsKey(key); }
		
		/**
		 * Initialize preferences from xml file
		 */
		public void initializePreferences() {
			// Walks the XML event stream and queues one editor entry per integer, boolean or
			// string tag, using its name and value attributes. All entries are committed together
			// at the end.
			XmlResourceParser xmlParser = GameRegistry.getInstance().getActivity().getResources().getXml(xmlId);

			try {
				while (xmlParser.getEventType() != XmlPullParser.END_DOCUMENT){
					switch (xmlParser.getEventType()){
						// Only start tags matter. Tags other than the three known names are
						// skipped.
						case XmlPullParser.START_TAG:
							if (xmlParser.getName().equals(INITIAL_SETTINGS_XML_INTEGER_TAG)) {
								editor.putInt(xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_NAME),
											  Integer.parseInt(xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_VALUE)));
							} else if (xmlParser.getName().equals(INITIAL_SETTINGS_XML_BOOLEAN_TAG)) {
								editor.putBoolean(xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_NAME),
										  		  Boolean.parseBoolean(xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_VALUE)));				
							} else if (xmlParser.getName().equals(INITIAL_SETTINGS_XML_STRING_TAG)) {
								editor.putString(xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_NAME),
										  		  (xmlParser.getAttributeValue (null, INITIAL_SETTINGS_XML_TAG_PROPERTY_VALUE)));				
							}
						break;
					}
					// Advancing here for every event type keeps the loop moving past text and end
					// tags.
					xmlParser.next();
				}
				
				editor.commit();
				// Refreshes config from the committed store. The constructor reloads it again
				// afterwards.
				config = (HashMap<String, Object>) settings.getAll();
			} catch (Exception e) {
				// Only the message is logged. The store stays unseeded and is retried on the next
				// start, because it is still empty.
				Debug.e(e.getMessage());
			}
			// Runs after both success and a caught exception, so the parser is released.
			xmlParser.close();
		}
	}	
}
