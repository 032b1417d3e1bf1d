/*
 * Replacement, written for this app, for the sticker library's view: a FrameLayout that keeps its
 * stickers, draws them over its children, and lets the user pick, drag, zoom, flip and delete
 * them unless it is locked.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private final Matrix downMatrix = new Matrix();
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked, constrained, moved;
    private float downX, downY, midX, midY;
    private Sticker lastClicked;
    private long lastClickTime;

    /**
     * Unlike the library's view, which sets up default delete, zoom and flip icons when it is
     * built, this one starts with no icons, so none draw or respond until setIcons is called.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
    }

    /** Adds the sticker in the middle, shrunk to fit where it is larger than the view, and makes it current. */
    public StickerView addSticker(Sticker sticker) {
        // The library always scales an added sticker to half its fit to the view and waits for
        // layout; this stub scales only a sticker larger than the view, to a full fit, using the
        // view's size at the moment of the call.
        Matrix matrix = sticker.getMatrix();
        matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        if (sticker.getWidth() > getWidth() || sticker.getHeight() > getHeight()) {
            float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    /** Puts the sticker in the place of the current one, where the current one stood. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(currentSticker);
        if (index < 0) return false;
        if (sticker != currentSticker) sticker.getMatrix().set(currentSticker.getMatrix());
        stickers.set(index, sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return false;
        if (sticker == currentSticker) currentSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    void zoomCurrentSticker(MotionEvent event) {
        // The library's zoom icon also rotates the sticker by the drag angle; this stub only
        // scales, by the finger's distance from the centre now over its distance at touch-down.
        float scale = (float) (Math.hypot(event.getX() - midX, event.getY() - midY) / Math.hypot(downX - midX, downY - midY));
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postScale(scale, scale, midX, midY);
    }

    void zoomFinished() {
        if (listener != null) listener.onStickerZoomFinished(currentSticker);
    }

    /**
     * The library flips either horizontally or vertically by a given direction; this stub only
     * flips horizontally.
     */
    void flipCurrentSticker() {
        currentSticker.getMatrix().preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
        if (listener != null) listener.onStickerFlipped(currentSticker);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (currentSticker == null || locked) return;
        RectF bound = currentSticker.getMappedBound();
        canvas.drawRect(bound, borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.placeOn(bound);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = null;
                if (currentSticker != null) {
                    RectF bound = currentSticker.getMappedBound();
                    for (BitmapStickerIcon icon : icons) {
                        icon.placeOn(bound);
                        if (icon.iconEvent != null && icon.contains(x, y)) currentIcon = icon;
                    }
                }
                if (currentIcon == null) {
                    currentSticker = null;
                    for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                        if (stickers.get(i).contains(x, y)) currentSticker = stickers.get(i);
                    }
                    invalidate();
                    if (currentSticker == null) return false;
                }
                RectF bound = currentSticker.getMappedBound();
                downMatrix.set(currentSticker.getMatrix());
                downX = x;
                downY = y;
                midX = bound.centerX();
                midY = bound.centerY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(x - downX, y - downY);
                    if (constrained) constrain(currentSticker);
                }
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                        if (currentSticker == lastClicked && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            listener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClicked = currentSticker;
                        lastClickTime = event.getEventTime();
                    }
                }
                currentIcon = null;
                invalidate();
                return true;
            // Second-finger events land here and are ignored, so the library's two-finger zoom and
            // rotate do not happen.
            default:
                return true;
        }
    }

    /** Moves the sticker back inside the view where a drag took it past an edge. */
    private void constrain(Sticker sticker) {
        RectF bound = sticker.getMappedBound();
        float dx = bound.left < 0 ? -bound.left : bound.right > getWidth() ? getWidth() - bound.right : 0;
        float dy = bound.top < 0 ? -bound.top : bound.bottom > getHeight() ? getHeight() - bound.bottom : 0;
        sticker.getMatrix().postTranslate(dx, dy);
    }
}
