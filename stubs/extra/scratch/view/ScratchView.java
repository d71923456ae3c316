package extra.scratch.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the scratch card library's view (written here from the app's calls): the scratch
 * drawable covers the whole view, a moving finger clears it along its path, and after each move
 * the listener gets the fraction scratched so far, counted on a coarse grid of touched cells.
 */
public class ScratchView extends View {
    public interface OnScratchListener {
        void onScratch(ScratchView scratchView, float scratchedFraction);
    }

    private static final int GRID = 10;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable cover;
    private Canvas coverCanvas;
    private Bitmap coverBitmap;
    private OnScratchListener listener;
    private float lastX, lastY;

    public ScratchView(Context context) {
        super(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        requestLayout();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = cover != null ? cover.getIntrinsicWidth() : 0;
        int height = cover != null ? cover.getIntrinsicHeight() : 0;
        setMeasuredDimension(resolveSize(Math.max(width, 0), widthSpec), resolveSize(Math.max(height, 0), heightSpec));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width == 0 || height == 0) {
            return;
        }
        coverBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(coverBitmap);
        if (cover != null) {
            cover.setBounds(0, 0, width, height);
            cover.draw(coverCanvas);
        }
        clearPaint.setStrokeWidth(height / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE || coverCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            coverCanvas.drawLine(lastX, lastY, x, y, clearPaint);
            markCells(lastX, lastY, x, y);
            invalidate();
            if (listener != null) {
                listener.onScratch(this, scratchedFraction());
            }
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Marks the cells whose centres lie under the brush along the segment. */
    private void markCells(float x0, float y0, float x1, float y1) {
        float cellWidth = (float) getWidth() / GRID, cellHeight = (float) getHeight() / GRID;
        float radius = clearPaint.getStrokeWidth() / 2;
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / Math.min(cellWidth, cellHeight)) + 1;
        for (int step = 0; step <= steps; step++) {
            float x = x0 + (x1 - x0) * step / steps, y = y0 + (y1 - y0) * step / steps;
            for (int col = cell(x - radius, cellWidth, true); col <= cell(x + radius, cellWidth, false); col++) {
                for (int row = cell(y - radius, cellHeight, true); row <= cell(y + radius, cellHeight, false); row++) {
                    scratched[row * GRID + col] = true;
                }
            }
        }
    }

    /** The first (or last) cell whose centre lies at or after (or before) the position. */
    private static int cell(float position, float size, boolean first) {
        double index = position / size - 0.5;
        return (int) Math.max(0, Math.min(GRID - 1, first ? Math.ceil(index) : Math.floor(index)));
    }

    private float scratchedFraction() {
        int count = 0;
        for (boolean cell : scratched) {
            if (cell) {
                count++;
            }
        }
        return (float) count / scratched.length;
    }
}
