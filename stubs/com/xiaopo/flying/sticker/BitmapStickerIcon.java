/*
 * Replacement, written for this app, for the sticker library's icon: a handle drawn on one corner
 * of the current sticker, which runs its event when touched.
 */
package com.xiaopo.flying.sticker;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {
    // Bit 0 set: right edge; bit 1 set: bottom edge.
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 3;

    private final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Centres the icon on its corner of the given bound. */
    void placeOn(RectF bound) {
        float x = (gravity & 1) == 0 ? bound.left : bound.right;
        float y = (gravity & 2) == 0 ? bound.top : bound.bottom;
        getMatrix().setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }
}
