/*
 * Maps a pair of inventory object classes to the class they combine into. Each recipe key is the
 * result and its value lists the two ingredient classes. mergeObjects searches the recipes for one
 * that holds both given classes. Some results are ingredients of later recipes, which forms chains
 * such as C4 plus Timer, then plus ChemicalJerrycan, then plus Wire.
 */
package com.solvetro.spymissions.managers;

import com.solvetro.spymissions.objects.mission1.inventory.DictaphoneWithCassette;
import com.solvetro.spymissions.objects.mission1.inventory.Hook;
import com.solvetro.spymissions.objects.mission1.inventory.SquashedCoin;
import com.solvetro.spymissions.objects.mission1.inventory.UVLamp;
import com.solvetro.spymissions.objects.mission1.scene1_4.Hammer;
import com.solvetro.spymissions.objects.mission1.scene1_5.Cord;
import com.solvetro.spymissions.objects.mission1.scene3_4.Cassette;
import com.solvetro.spymissions.objects.mission1.scene3_5.Coin;
import com.solvetro.spymissions.objects.mission1.scene5_2.Battery;
import com.solvetro.spymissions.objects.mission1.scene5_2.Clip;
import com.solvetro.spymissions.objects.mission1.scene6_1.Dictaphone;
import com.solvetro.spymissions.objects.mission2.ArmedC4;
import com.solvetro.spymissions.objects.mission2.ArmedJerrycan;
import com.solvetro.spymissions.objects.mission2.Bomb;
import com.solvetro.spymissions.objects.mission2.C4;
import com.solvetro.spymissions.objects.mission2.ChemicalJerrycan;
import com.solvetro.spymissions.objects.mission2.Chloroform;
import com.solvetro.spymissions.objects.mission2.Cigarette;
import com.solvetro.spymissions.objects.mission2.Cigarettes;
import com.solvetro.spymissions.objects.mission2.Lighter;
import com.solvetro.spymissions.objects.mission2.Rag;
import com.solvetro.spymissions.objects.mission2.Timer;
import com.solvetro.spymissions.objects.mission2.WetRag;
import com.solvetro.spymissions.objects.mission2.Wire;
import com.solvetro.spymissions.objects.mission3.Plank1;
import com.solvetro.spymissions.objects.mission3.Plank2;
import com.solvetro.spymissions.objects.mission3.Plank3;
import com.solvetro.spymissions.objects.mission3.PlankThree;
import com.solvetro.spymissions.objects.mission3.PlankTwo;
import com.solvetro.spymissions.objects.mission3.Rope;
import com.solvetro.spymissions.objects.mission3.RopeHook;
import com.solvetro.spymissions.objects.mission4.Bucket;
import com.solvetro.spymissions.objects.mission4.FullBucket;
import com.solvetro.spymissions.objects.mission4.Letter;
import com.solvetro.spymissions.objects.mission5.Detail;
import com.solvetro.spymissions.objects.mission5.DetailPartOne;
import com.solvetro.spymissions.objects.mission5.DetailPartTwo;
import com.solvetro.spymissions.objects.mission5.Holder;
import com.solvetro.spymissions.objects.mission5.Microphone;
import com.solvetro.spymissions.objects.mission5.MicrophoneHolder;
import com.solvetro.spymissions.objects.mission6.Bottle;
import com.solvetro.spymissions.objects.mission6.BottleSquare;
import com.solvetro.spymissions.objects.mission6.BottleYellow;
import com.solvetro.spymissions.objects.mission6.Bullets;
import com.solvetro.spymissions.objects.mission6.Gun;
import com.solvetro.spymissions.objects.mission6.GunWithHolder;
import com.solvetro.spymissions.objects.mission6.HolderEmpty;
import com.solvetro.spymissions.objects.mission6.HolderFull;
import com.solvetro.spymissions.objects.mission6.Knife;
import com.solvetro.spymissions.objects.mission6.KnifeMagnet;
import com.solvetro.spymissions.objects.mission6.Magnet;
import com.solvetro.spymissions.objects.mission6.Pot;
import com.solvetro.spymissions.objects.mission6.PotLiquid1;
import com.solvetro.spymissions.objects.mission6.PotLiquid2;
import com.solvetro.spymissions.objects.mission6.PotLiquid3;

import java.util.HashMap;

public class MergeManager {
	/**
	 * Created lazily by getInstance. The class holds no per-instance state, so every caller shares
	 * the static recipes.
	 */
	private static MergeManager instance;
	/**
	 * Key is the resulting class and value is its two ingredients. The map is built once when the
	 * class loads.
	 */
	private static HashMap<Class, Class[]> recipes = new HashMap<Class, Class[]>() {			
		{
			put(Hook.class, new Class[] {Cord.class, Clip.class});
			// Two different classes share the name UVLamp. The scene4_2 lamp plus a Battery yields
			// the inventory UVLamp.
			put(UVLamp.class, new Class[] {com.solvetro.spymissions.objects.mission1.scene4_2.UVLamp.class, Battery.class});
			put(SquashedCoin.class, new Class[] {Coin.class, Hammer.class});
			put(DictaphoneWithCassette.class, new Class[] {Cassette.class, Dictaphone.class});
            put(WetRag.class, new Class[] {Rag.class, Chloroform.class});
            put(ArmedC4.class, new Class[] {C4.class, Timer.class});
            // ArmedC4 is the result of the previous recipe, so building a Bomb takes three merges
            // in order: C4+Timer, then +ChemicalJerrycan, then +Wire.
            put(ArmedJerrycan.class, new Class[] {ArmedC4.class, ChemicalJerrycan.class});
            put(Bomb.class, new Class[] {ArmedJerrycan.class, Wire.class});
            put(Cigarette.class, new Class[] {Cigarettes.class, Lighter.class});
            // The fully qualified name selects the mission3 Hook, not the mission1 inventory Hook
            // imported above.
            put(RopeHook.class, new Class[]{Rope.class, com.solvetro.spymissions.objects.mission3.Hook.class});
            put(PlankTwo.class, new Class[]{Plank1.class, Plank2.class});
            // PlankThree needs the PlankTwo made from Plank1 and Plank2, so the planks must be
            // joined two at a time.
            put(PlankThree.class, new Class[]{PlankTwo.class, Plank3.class});
            put(FullBucket.class, new Class[]{Bucket.class, Letter.class});
            put(MicrophoneHolder.class, new Class[]{Holder.class, Microphone.class});
            put(Detail.class, new Class[]{DetailPartOne.class, DetailPartTwo.class});
            put(PotLiquid1.class, new Class[]{Pot.class, Bottle.class});
            put(PotLiquid2.class, new Class[]{PotLiquid1.class, BottleSquare.class});
            // The pot is filled in three steps: Pot+Bottle, then +BottleSquare, then
            // +BottleYellow. Each step consumes the previous PotLiquid class.
            put(PotLiquid3.class, new Class[]{PotLiquid2.class, BottleYellow.class});
            put(HolderFull.class, new Class[]{HolderEmpty.class, Bullets.class});
            // HolderFull (HolderEmpty+Bullets) must exist before the Gun can take it.
            put(GunWithHolder.class, new Class[]{HolderFull.class, Gun.class});
            put(KnifeMagnet.class, new Class[]{Knife.class, Magnet.class});
		}
	};

	private MergeManager() {};
	
	public static MergeManager getInstance() {
		if (instance == null) {
			instance = new MergeManager();
		}
		
		return instance;
	}
	
	/**
	 * Compares classes by identity. A subclass of an ingredient does not match it.
	 */
	private boolean contains(Class[] container, Class obj) {
		for (int i=0; i < container.length; i++) {
			if (container[i] == obj) return true;
		}

		return false;
	}
	
	/**
	 * Argument order does not matter, because both classes only need to appear somewhere in the
	 * recipe. For example, mergeObjects(Clip.class, Cord.class) and mergeObjects(Cord.class,
	 * Clip.class) both return Hook.class. Returns null when no recipe holds both classes.
	 */
	public Class mergeObjects(Class first, Class second) {
		// HashMap iteration order is unspecified. The result is still deterministic here because
		// no two recipes share the same pair of ingredients.
		for (Class recipeKey : recipes.keySet()) {
			Class[] ingredients = recipes.get(recipeKey);
			if (contains(ingredients, first) && contains(ingredients, second)) {
				return recipeKey;
			}
		}
		
		return null;
	}
}
