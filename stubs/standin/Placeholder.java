// Shared by the ad SDK stand-ins in stubs/ (Tencent ads, Pangle ads); no real ad is fetched or drawn.
// An empty or null id fails; any other id loads after a short delay on the main looper. A shown ad
// is one solid block with readable text naming it; tapping it reports a click.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

public final class Placeholder {
    public static final int EMPTY_ID = 40001;
    public static final long LOAD_MILLIS = 300, VIDEO_MILLIS = 3000, SPLASH_MILLIS = 3000;
    public static final int BANNER = 0xFF1565C0, INTERSTITIAL = 0xFF6A1B9A, VIDEO = 0xFF2E7D32, SPLASH = 0xFFC62828;

    private Placeholder() {
    }

    public static void later(long millis, Runnable action) {
        new Handler(Looper.getMainLooper()).postDelayed(action, millis);
    }

    public static void load(String id, BiConsumer<Integer, String> fail, Runnable loaded) {
        if (id == null || id.isEmpty()) later(0, () -> fail.accept(EMPTY_ID, "ad id is empty"));
        else later(LOAD_MILLIS, loaded);
    }

    public static TextView view(Context context, String text, int color, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** A button with a word on it, for closing or disliking an ad. */
    public static Button button(Context context, String text, Runnable onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> onClick.run());
        return button;
    }

    /** The ad with a button in its top right corner. */
    public static FrameLayout framed(Context context, View ad, String word, Runnable onButton) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ad);
        frame.addView(button(context, word, onButton), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return frame;
    }

    /** Shows ad in a Dialog (full screen, or its own size, by default 260 x 200 dp) above a Close button. */
    public static Dialog show(Activity activity, View ad, boolean fullScreen, Runnable onClose) {
        Dialog dialog = new Dialog(activity, fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        float dp = activity.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams size = ad.getLayoutParams();
        int width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : size != null ? size.width : (int) (260 * dp);
        int height = fullScreen ? 0 : size != null ? size.height : (int) (200 * dp);
        layout.addView(ad, new LinearLayout.LayoutParams(width, height, fullScreen ? 1 : 0));
        layout.addView(button(activity, "Close", dialog::dismiss));
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    /** A full-screen video that completes VIDEO_MILLIS after it shows; closing it before then skips it. */
    public static Dialog video(Activity activity, String text, Runnable onClick, Runnable onComplete, Runnable onSkip, Runnable onClose) {
        final boolean[] completed = {false};
        final Dialog dialog = show(activity, view(activity, text, VIDEO, onClick), true, () -> {
            if (!completed[0]) onSkip.run();
            onClose.run();
        });
        later(VIDEO_MILLIS, () -> {
            if (dialog.isShowing()) {
                completed[0] = true;
                onComplete.run();
            }
        });
        return dialog;
    }
}
