/*
 * Shows a vertical list of tappable text rows, one per FilterWord, in a plain Dialog built from
 * the given Activity. Each row's click listener reports its word to the listener set through
 * setOnDislikeItemClick, if any, and then dismisses the dialog, so one tap ends the choice.
 */
package com.galralix.ane.tt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Lists the reasons for disliking an ad. Tapping one hands it to OnDislikeItemClick and dismisses.
 */
public class DislikeDialog extends Dialog {
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Activity activity, List<FilterWord> words) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // word is final so each anonymous listener captures its own row's FilterWord; an empty
        // list yields a dialog with an empty layout.
        for (final FilterWord word : words) {
            TextView item = new TextView(activity);
            item.setText(word.getName());
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after construction still
                    // takes effect; with none set, a tap only dismisses.
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(word);
                    }
                    dismiss();
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
