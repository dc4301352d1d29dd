/*
 * Maps the string keys under which game objects are saved to the Java classes that implement them,
 * and answers lookups in both directions. One shared instance holds the fixed table
 * `containerObjects`, which is filled once when the instance is built. `getKeyByClass` turns a
 * class back into its key by scanning the table. `findObjectsByContainerId` pairs each key with
 * the integer that `PreferencesManager` has stored under "<key>.container.id", and returns the
 * entries stored for one container. Code obtains the instance through `getInstance`, and the table
 * is never changed after construction.
 */
package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.managers.PreferencesManager;
import com.solvetro.spymissions.objects.mission1.inventory.DictaphoneWithCassette;
import com.solvetro.spymissions.objects.mission1.inventory.Hook;
import com.solvetro.spymissions.objects.mission1.inventory.Key;
import com.solvetro.spymissions.objects.mission1.inventory.Note;
import com.solvetro.spymissions.objects.mission1.inventory.SquashedCoin;
import com.solvetro.spymissions.objects.mission1.inventory.UVLamp;
import com.solvetro.spymissions.objects.mission1.scene1.Hammer;
import com.solvetro.spymissions.objects.mission1.scene1_2.Screw;
import com.solvetro.spymissions.objects.mission1.scene1_5.Cord;
import com.solvetro.spymissions.objects.mission1.scene2_1.Flash;
import com.solvetro.spymissions.objects.mission1.scene2_1.Paper;
import com.solvetro.spymissions.objects.mission1.scene2_1.PaperMorze;
import com.solvetro.spymissions.objects.mission1.scene2_2.Keyboard;
import com.solvetro.spymissions.objects.mission1.scene2_3.Printer;
import com.solvetro.spymissions.objects.mission1.scene3.Picture;
import com.solvetro.spymissions.objects.mission1.scene3.Pig;
import com.solvetro.spymissions.objects.mission1.scene3_1.Pool;
import com.solvetro.spymissions.objects.mission1.scene3_3.Dial;
import com.solvetro.spymissions.objects.mission1.scene3_4.Card;
import com.solvetro.spymissions.objects.mission1.scene3_4.Cassette;
import com.solvetro.spymissions.objects.mission1.scene3_5.Coin;
import com.solvetro.spymissions.objects.mission1.scene4.Screwdriver;
import com.solvetro.spymissions.objects.mission1.scene4_1.StandShelf;
import com.solvetro.spymissions.objects.mission1.scene4_2.Shelf;
import com.solvetro.spymissions.objects.mission1.scene5_2.Battery;
import com.solvetro.spymissions.objects.mission1.scene5_2.Clip;
import com.solvetro.spymissions.objects.mission1.scene6.Wall;
import com.solvetro.spymissions.objects.mission1.scene6_1.BrickWall;
import com.solvetro.spymissions.objects.mission1.scene6_1.Dictaphone;
import com.solvetro.spymissions.objects.mission1.scene7.CrumpledPaper;
import com.solvetro.spymissions.objects.mission1.scene7_1.Water;
import com.solvetro.spymissions.objects.mission1.scene7_7.Valve;
import com.solvetro.spymissions.objects.mission2.AK47;
import com.solvetro.spymissions.objects.mission2.ArmedC4;
import com.solvetro.spymissions.objects.mission2.ArmedJerrycan;
import com.solvetro.spymissions.objects.mission2.Bomb;
import com.solvetro.spymissions.objects.mission2.BoxKey;
import com.solvetro.spymissions.objects.mission2.C4;
import com.solvetro.spymissions.objects.mission2.CarKey;
import com.solvetro.spymissions.objects.mission2.ChemicalJerrycan;
import com.solvetro.spymissions.objects.mission2.Chloroform;
import com.solvetro.spymissions.objects.mission2.Cigarette;
import com.solvetro.spymissions.objects.mission2.Cigarettes;
import com.solvetro.spymissions.objects.mission2.Docs;
import com.solvetro.spymissions.objects.mission2.Dogtag;
import com.solvetro.spymissions.objects.mission2.Folder;
import com.solvetro.spymissions.objects.mission2.Jerrycan;
import com.solvetro.spymissions.objects.mission2.Lighter;
import com.solvetro.spymissions.objects.mission2.MedicalRecords;
import com.solvetro.spymissions.objects.mission2.Pliers;
import com.solvetro.spymissions.objects.mission2.Rag;
import com.solvetro.spymissions.objects.mission2.Timer;
import com.solvetro.spymissions.objects.mission2.WetRag;
import com.solvetro.spymissions.objects.mission2.Wire;
import com.solvetro.spymissions.objects.mission3.Ax;
import com.solvetro.spymissions.objects.mission3.Dart;
import com.solvetro.spymissions.objects.mission3.Drink;
import com.solvetro.spymissions.objects.mission3.Glass;
import com.solvetro.spymissions.objects.mission3.Meat;
import com.solvetro.spymissions.objects.mission3.Nippers;
import com.solvetro.spymissions.objects.mission3.Plank1;
import com.solvetro.spymissions.objects.mission3.Plank2;
import com.solvetro.spymissions.objects.mission3.Plank3;
import com.solvetro.spymissions.objects.mission3.PlankThree;
import com.solvetro.spymissions.objects.mission3.PlankTwo;
import com.solvetro.spymissions.objects.mission3.Rope;
import com.solvetro.spymissions.objects.mission3.RopeHook;
import com.solvetro.spymissions.objects.mission3.Tape;
import com.solvetro.spymissions.objects.mission4.Anchor;
import com.solvetro.spymissions.objects.mission4.Barrel;
import com.solvetro.spymissions.objects.mission4.Box;
import com.solvetro.spymissions.objects.mission4.Bucket;
import com.solvetro.spymissions.objects.mission4.Chain;
import com.solvetro.spymissions.objects.mission4.Cogwheel;
import com.solvetro.spymissions.objects.mission4.FullBucket;
import com.solvetro.spymissions.objects.mission4.Ladder;
import com.solvetro.spymissions.objects.mission4.Letter;
import com.solvetro.spymissions.objects.mission4.Matches;
import com.solvetro.spymissions.objects.mission4.Net;
import com.solvetro.spymissions.objects.mission4.PinchBar;
import com.solvetro.spymissions.objects.mission4.Pipe;
import com.solvetro.spymissions.objects.mission4.Wrench;
import com.solvetro.spymissions.objects.mission5.AngleRuler;
import com.solvetro.spymissions.objects.mission5.CasketKey;
import com.solvetro.spymissions.objects.mission5.Clock;
import com.solvetro.spymissions.objects.mission5.Compass;
import com.solvetro.spymissions.objects.mission5.Coordinates;
import com.solvetro.spymissions.objects.mission5.Detail;
import com.solvetro.spymissions.objects.mission5.DetailPartOne;
import com.solvetro.spymissions.objects.mission5.DetailPartTwo;
import com.solvetro.spymissions.objects.mission5.Diary;
import com.solvetro.spymissions.objects.mission5.Divider;
import com.solvetro.spymissions.objects.mission5.Extension;
import com.solvetro.spymissions.objects.mission5.Headphones;
import com.solvetro.spymissions.objects.mission5.Holder;
import com.solvetro.spymissions.objects.mission5.Map;
import com.solvetro.spymissions.objects.mission5.Microphone;
import com.solvetro.spymissions.objects.mission5.MicrophoneHolder;
import com.solvetro.spymissions.objects.mission5.Pencil;
import com.solvetro.spymissions.objects.mission5.RoundRuler;
import com.solvetro.spymissions.objects.mission6.Bottle;
import com.solvetro.spymissions.objects.mission6.BottleSquare;
import com.solvetro.spymissions.objects.mission6.BottleYellow;
import com.solvetro.spymissions.objects.mission6.Bullets;
import com.solvetro.spymissions.objects.mission6.FireExtinguish;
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
import com.solvetro.spymissions.objects.mission7.Balloons;
import com.solvetro.spymissions.objects.mission7.BoxDoor;
import com.solvetro.spymissions.objects.mission7.Flippers;
import com.solvetro.spymissions.objects.mission7.KeyPadlock;
import com.solvetro.spymissions.objects.mission7.KeyValise;
import com.solvetro.spymissions.objects.mission7.Mask;
import com.solvetro.spymissions.objects.mission7.Sheet;

import java.util.HashMap;
import java.util.Iterator;

public class ObjectsDAO {
    /**
     * Stays null until the first `getInstance` call. Because the constructor is private, the
     * object stored here is the only one that `getInstance` ever hands out.
     */
    private static ObjectsDAO instance;
    // object key -> object class
    HashMap<String, Class> containerObjects = new HashMap<String, Class>() {{
        // inventory
        put("inventory.hook", Hook.class);
        // Inventory keys carry the "inventory." prefix, so their saved container id is read from
        // preference keys like "inventory.key.container.id".
        put("inventory.key", Key.class);
        put("inventory.uvLamp", UVLamp.class);
        put("inventory.note", Note.class);
        put("inventory.squashedCoin", SquashedCoin.class);
        put("inventory.dictaphoneWithCassette", DictaphoneWithCassette.class) ;

        // mission1
        put("scene1.hammer", com.solvetro.spymissions.objects.mission1.scene1.Hammer.class);
        // Both screw keys map to the same `Screw` class. `findObjectsByContainerId` treats them as
        // two entries with two separate preference keys. `getKeyByClass(Screw.class)` can only
        // return one of them, and which one depends on `HashMap` iteration order.
        put("scene1_2.electricalPanel.screw1", Screw.class);
        put("scene1_2.electricalPanel.screw2", Screw.class);
        // This `Hammer` lives in package scene1_4, not scene1, so it is a different `Class` object
        // from the entry above. `getKeyByClass` tells the two apart even though the simple names
        // match.
        put("scene1_4.hammer", com.solvetro.spymissions.objects.mission1.scene1_4.Hammer.class);
        put("scene1_5.cord", Cord.class);
        put("scene2_1.flash", Flash.class);
        put("scene2_1.paper", Paper.class);
        put("scene2_1.paperMorze", PaperMorze.class);
        put("scene2_2.keyboard", Keyboard.class);
        // Written fully qualified because the imported `Flash` is the scene2_1 class. Each
        // same-named class in another package gets its own key this way.
        put("scene2_2.flash", com.solvetro.spymissions.objects.mission1.scene2_2.Flash.class);
        put("scene2_3.printer", Printer.class);
        put("scene2_3.paper", com.solvetro.spymissions.objects.mission1.scene2_3.Paper.class);
        put("scene2_3.paperMorze", com.solvetro.spymissions.objects.mission1.scene2_3.PaperMorze.class);
        put("scene3.picture", Picture.class);
        put("scene3.pig", Pig.class);
        put("scene3_1.pool", Pool.class);
        put("scene3_1.pig", com.solvetro.spymissions.objects.mission1.scene3_1.Pig.class);
        put("scene3_2.picture", com.solvetro.spymissions.objects.mission1.scene3_2.Picture.class);
        put("scene3_2.pig", com.solvetro.spymissions.objects.mission1.scene3_2.Pig.class);
        put("scene3_3.picture", com.solvetro.spymissions.objects.mission1.scene3_3.Picture.class);
        put("scene3_3.dial", com.solvetro.spymissions.objects.mission1.scene3_3.Dial.class);
        put("scene3_4.flash", com.solvetro.spymissions.objects.mission1.scene3_4.Flash.class);
        put("scene3_4.card", com.solvetro.spymissions.objects.mission1.scene3_4.Card.class);
        put("scene3_4.cassette", Cassette.class);
        put("scene3_5.pig", com.solvetro.spymissions.objects.mission1.scene3_5.Pig.class);
        put("scene3_5.coin", com.solvetro.spymissions.objects.mission1.scene3_5.Coin.class);
        put("scene4.screwdriver", com.solvetro.spymissions.objects.mission1.scene4.Screwdriver.class);
        put("scene4_1.screwdriver", com.solvetro.spymissions.objects.mission1.scene4_1.Screwdriver.class);
        put("scene4_1.shelf", StandShelf.class);
        put("scene4_2.shelf", Shelf.class);
        put("scene4_2.uvLamp", com.solvetro.spymissions.objects.mission1.scene4_2.UVLamp.class);
        // The key text need not match the package. This "scene5_3" key resolves to a class in
        // package scene5_2, and only the key string is used for the preference lookup.
        put("scene5_3.paper", com.solvetro.spymissions.objects.mission1.scene5_2.Paper.class);
        // Likewise, "scene5_4.battery" and "scene5_4.clip" point at the imported scene5_2 classes.
        put("scene5_4.battery", Battery.class);
        put("scene5_4.clip", Clip.class);
        // A `HashMap` keeps no insertion order, so the grouping by scene and mission only aids
        // reading. Lookups and iteration ignore where an entry is written.
        put("scene7.crumpledPaper", CrumpledPaper.class);
        put("scene6.wall", Wall.class);
        put("scene6_1.brickWall", BrickWall.class);
        put("scene6_1.dictaphone", Dictaphone.class);
        put("scene7_1.water", Water.class);
        put("scene7_1.key", com.solvetro.spymissions.objects.mission1.scene7_1.Key.class);
        put("scene7_6.key", com.solvetro.spymissions.objects.mission1.scene7_6.Key.class);
        put("scene7_7.valve", Valve.class);

        // mission2
        put("mission2Chloroform", Chloroform.class);
        put("mission2Rag", Rag.class);
        put("mission2Jerrycan", Jerrycan.class);
        put("mission2ArmedJerrycan", ArmedJerrycan.class);
        put("mission2ChemicalJerrycan", ChemicalJerrycan.class);
        put("mission2WetRag", WetRag.class);
        put("mission2BoxKey", BoxKey.class);
        put("mission2Dogtag", Dogtag.class);
        put("mission2AK47", com.solvetro.spymissions.objects.mission2.AK47.class);
        put("mission2MedicalRecords", MedicalRecords.class);
        put("mission2C4", C4.class);
        put("mission2ArmedC4", ArmedC4.class);
        put("mission2Wire", Wire.class);
        put("mission2Pliers", Pliers.class);
        put("mission2Folder", Folder.class);
        put("mission2Timer", Timer.class);
        put("mission2CarKey", CarKey.class);
        put("mission2Cigarettes", Cigarettes.class);
        put("mission2Cigarette", Cigarette.class);
        put("mission2Lighter", Lighter.class);
        put("mission2Docs", Docs.class);
        put("mission2Bomb", com.solvetro.spymissions.objects.mission2.Bomb.class);

        // mission3
        put("mission3Dart", Dart.class);
        // A mission3 class separate from the mission1 `Paper` classes, so it has its own key and
        // its own saved container id.
        put("mission3Paper", com.solvetro.spymissions.objects.mission3.Paper.class);
        put("mission3Tape", Tape.class);
        put("mission3Meat", Meat.class);
        put("mission3Drink", com.solvetro.spymissions.objects.mission3.Drink.class);
        put("mission3Nippers", Nippers.class);
        put("mission3Docs", com.solvetro.spymissions.objects.mission3.Docs.class);
        put("mission3Glass", com.solvetro.spymissions.objects.mission3.Glass.class);
        put("mission3Ax", com.solvetro.spymissions.objects.mission3.Ax.class);
        // This `Hook` is the mission3 class. The bare `Hook` in this file is the mission1
        // inventory class, so "inventory.hook" and "mission3Hook" resolve to different classes.
        put("mission3Hook", com.solvetro.spymissions.objects.mission3.Hook.class);
        put("mission3Rope", Rope.class);
        // `Plank1`–`Plank3` and `PlankTwo`/`PlankThree` are five distinct classes, each with its
        // own key, so each can be saved in a different container.
        put("mission3Plank1", com.solvetro.spymissions.objects.mission3.Plank1.class);
        put("mission3Plank2", com.solvetro.spymissions.objects.mission3.Plank2.class);
        put("mission3Plank3", com.solvetro.spymissions.objects.mission3.Plank3.class);
        put("mission3PlankTwo", com.solvetro.spymissions.objects.mission3.PlankTwo.class);
        put("mission3PlankThree", com.solvetro.spymissions.objects.mission3.PlankThree.class);
        put("mission3RopeHook", com.solvetro.spymissions.objects.mission3.RopeHook.class);
        put("mission3Key", com.solvetro.spymissions.objects.mission3.Key.class);

        //mission4
        put("mission4Anchor", Anchor.class);
        put("mission4Pipe", Pipe.class);
        put("mission4Barrel", Barrel.class);
        put("mission4Ladder", Ladder.class);
        put("mission4Chain", Chain.class);
        put("mission4Matches", Matches.class);
        put("mission4Wrench", Wrench.class);
        // The mission4 `Screw` is a different class from the scene1_2 one shared by the two
        // electrical-panel keys. Its reverse lookup is therefore unambiguous.
        put("mission4Screw", com.solvetro.spymissions.objects.mission4.Screw.class);
        put("mission4Cogwheel", Cogwheel.class);
        put("mission4Bucket", Bucket.class);
        put("mission4PinchBar", PinchBar.class);
        put("mission4Net", Net.class);
        put("mission4Box", com.solvetro.spymissions.objects.mission4.Box.class);
        put("mission4Letter", Letter.class);
        put("mission4FullBucket", FullBucket.class);

        //mission5
        put("mission5Key", com.solvetro.spymissions.objects.mission5.Key.class);
        put("mission5RoundRuler", RoundRuler.class);
        put("mission5AngleRuler", AngleRuler.class);
        put("mission5Diary", Diary.class);
        put("mission5Microphone", Microphone.class);
        put("mission5Headphones", Headphones.class);
        put("mission5Holder", Holder.class);
        put("mission5MicrophoneHolder", MicrophoneHolder.class);
        // This `Map` is the imported mission5 class. Within this file, that import makes the
        // simple name `Map` refer to it rather than to `java.util.Map`.
        put("mission5Map", Map.class);
        put("mission5DetailPartOne", DetailPartOne.class);
        put("mission5DetailPartTwo", DetailPartTwo.class);
        put("mission5Detail", Detail.class);
        put("mission5CasketKey", CasketKey.class);
        put("mission5Clock", Clock.class);
        put("mission5Compass", Compass.class);
        put("mission5Divider", Divider.class);
        put("mission5Pencil", Pencil.class);
        put("mission5Coordinates", Coordinates.class);
        put("mission5Extension", Extension.class);

        // mission6
        put("mission6Pipe", com.solvetro.spymissions.objects.mission6.Pipe.class);
        put("mission6BottleSquare", BottleSquare.class);
        put("mission6Bottle", Bottle.class);
        put("mission6Pot", Pot.class);
        put("mission6BottleYellow", BottleYellow.class);
        put("mission6Bullets", Bullets.class);
        put("mission6Valve", com.solvetro.spymissions.objects.mission6.Valve.class);
        put("mission6PotLiquid1", PotLiquid1.class);
        put("mission6PotLiquid2", PotLiquid2.class);
        put("mission6PotLiquid3", PotLiquid3.class);
        put("mission6FireExtinguish", FireExtinguish.class);
        put("mission6Gun", Gun.class);
        put("mission6GunWithHolder", GunWithHolder.class);
        put("mission6HolderFull", HolderFull.class);
        put("mission6HolderEmpty", HolderEmpty.class);
        put("mission6Key", com.solvetro.spymissions.objects.mission6.Key.class);
        put("mission6Screwdriver", com.solvetro.spymissions.objects.mission6.Screwdriver.class);
        put("mission6Magnet", Magnet.class);
        put("mission6Knife", Knife.class);
        put("mission6KnifeMagnet", KnifeMagnet.class);

        // mission7
        put("mission7FireExtinguish", com.solvetro.spymissions.objects.mission7.FireExtinguish.class);
        put("mission7Hammer", com.solvetro.spymissions.objects.mission7.Hammer.class);
        put("mission7Flippers", Flippers.class);
        put("mission7Balloons", Balloons.class);
        put("mission7KeyValise", KeyValise.class);
        put("mission7Sheet", Sheet.class);
        put("mission7BoxDoor", BoxDoor.class);
        put("mission7KeyPadlock", KeyPadlock.class);
        put("mission7Mask", Mask.class);
        put("mission7Chain", com.solvetro.spymissions.objects.mission7.Chain.class);

    }};

    /**
     * The constructor is private so that instances come only from `getInstance`. Constructing the
     * object also runs the field initializer that fills `containerObjects`.
     */
    private ObjectsDAO() {

    }

    /**
     * Builds the instance lazily on the first call and returns that same object on every later
     * call. The check and the assignment run without a lock.
     */
    public static ObjectsDAO getInstance() {
        if (instance == null) {
            instance = new ObjectsDAO();
        }
        return instance;
    }

    /**
     * Reverse lookup by a linear scan over all keys. The cost grows with the table size, since no
     * class-to-key map is kept.
     */
    public String getKeyByClass(@SuppressWarnings("rawtypes") Class cls){
        Iterator<String> it = containerObjects.keySet().iterator();
        String key;
        while (it.hasNext()) {
            key = it.next();
            // Compares `Class` objects by identity, so only the exact registered class matches. A
            // subclass of a registered class, or the same simple name from another package, is not
            // found.
            if (containerObjects.get(key) == cls) {
                return key;
            }
        }
        // Returned when no entry's class is identical to `cls`, including when `cls` is null.
        return null;
    }

    /**
     * Returns the key→class entries whose saved container id equals `sceneContainerId`. Every key
     * in the table is checked, and each one costs one preference read.
     */
    public HashMap<String, Class> findObjectsByContainerId(Integer sceneContainerId){
        // collect the objects whose saved container id matches the given one
        HashMap<String, Class> allScenesObjects = new HashMap<>();
        for (String objectKey : containerObjects.keySet()) {
            // For example, key "mission4Net" reads "mission4Net.container.id". If that yields 7
            // and `sceneContainerId` is 7, the entry is copied. Passing 0 also matches every key
            // for which `getInteger` returns its fallback of 0. A null argument matches nothing,
            // because `Integer.equals(null)` is false.
            if (PreferencesManager.getInteger(objectKey + ".container.id", 0).equals(sceneContainerId)) {
                allScenesObjects.put(objectKey, containerObjects.get(objectKey));
            }
        }
        // A new map is built on each call, so callers may change the result without touching
        // `containerObjects`.
        return allScenesObjects;
    }
}
