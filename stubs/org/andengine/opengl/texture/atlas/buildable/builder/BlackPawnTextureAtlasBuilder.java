// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: checks that the sources fit the atlas by
// packing them, largest first, into free rectangles that each placement splits in two (the usual
// binary-tree packing). Where they land is not kept, since nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends ITextureAtlas>
        implements ITextureAtlasBuilder<S, A> {
    private final int borderSpacing;
    private final int sourceSpacing;
    private final int sourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        this.borderSpacing = pBorderSpacing;
        this.sourceSpacing = pSourceSpacing;
        this.sourcePadding = pSourcePadding;
    }

    public void build(A pAtlas, List<S> pSources) {
        ArrayList<S> sorted = new ArrayList<S>(pSources);
        sorted.sort((a, b) -> Math.max(b.getTextureWidth(), b.getTextureHeight())
                - Math.max(a.getTextureWidth(), a.getTextureHeight()));
        // Free rectangles as {width, height}; each source takes its padding on both sides and the
        // spacing after it, so the area gets one spacing more to let the last source fit.
        ArrayList<int[]> free = new ArrayList<int[]>();
        free.add(new int[] { pAtlas.getWidth() - 2 * borderSpacing + sourceSpacing,
                pAtlas.getHeight() - 2 * borderSpacing + sourceSpacing });
        for (S source : sorted) {
            int w = source.getTextureWidth() + 2 * sourcePadding + sourceSpacing;
            int h = source.getTextureHeight() + 2 * sourcePadding + sourceSpacing;
            int[] r = null;
            for (int[] f : free) {
                if (w <= f[0] && h <= f[1]) {
                    r = f;
                    break;
                }
            }
            if (r == null) {
                throw new IllegalStateException("No room for " + source + " in a "
                        + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
            }
            free.remove(r);
            // The rest of r splits into the strip beside the source and the strip below it; the
            // longer leftover side keeps the full length.
            if (r[0] - w > r[1] - h) {
                free.add(new int[] { r[0] - w, r[1] });
                free.add(new int[] { w, r[1] - h });
            } else {
                free.add(new int[] { r[0], r[1] - h });
                free.add(new int[] { r[0] - w, h });
            }
        }
    }
}
