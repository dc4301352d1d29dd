package com.solvetro.spymissions.objects;

import com.solvetro.spymissions.GameRegistry;

import java.lang.reflect.Constructor;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Builds the objects registered in ObjectsDAO through the constructor each class has:
 * (x, y, region) for BaseObject subclasses, (x, y, region, vbom) for the others, where region may
 * be declared as a tiled region.
 */
public class ObjectsFactory {
    private static ObjectsFactory instance;

    private ObjectsFactory() {

    }

    public static ObjectsFactory getInstance() {
        if (instance == null) {
            instance = new ObjectsFactory();
        }

        return instance;
    }

    /**
     * The constructor is picked by the region's runtime class, so a tiled region reaches a
     * constructor declared with ITiledTextureRegion. Reflection failures come back unchecked.
     */
    public Sprite createObjectInstance(Class cls, float x, float y, ITextureRegion region) {
        VertexBufferObjectManager vbom = GameRegistry.getInstance().getEngine().getVertexBufferObjectManager();
        try {
            for (Constructor<?> constructor : cls.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length < 3 || types[0] != float.class || types[1] != float.class
                        || !types[2].isAssignableFrom(region.getClass())) {
                    continue;
                }
                if (types.length == 3) {
                    return (Sprite) constructor.newInstance(x, y, region);
                }
                if (types.length == 4 && types[3] == VertexBufferObjectManager.class) {
                    return (Sprite) constructor.newInstance(x, y, region, vbom);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new RuntimeException("No constructor of " + cls.getName() + " takes " + region.getClass().getName());
    }
}
