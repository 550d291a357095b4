/*
 * Lists video quality choices as (title, bitrate) pairs in a RecyclerView and marks the row whose
 * bitrate equals the current quality with the selected color and a tick. Each bound row carries
 * its bitrate as a view tag; a click reads that tag back, updates the current quality and rebinds
 * every row. When fixed bitrate is on, clicks change nothing and the caller's listener is never
 * called.
 */
package co.dalmelor.ott.android.vectra.view.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.dalmelor.ott.android.vectra.R;

import java.util.ArrayList;
import java.util.List;

public class VideoQualityAdapter extends RecyclerView.Adapter<VideoQualityAdapter.ViewHolder> {
    private List<Pair<String, Integer>> items = new ArrayList<>();
    private final Context context;
    private final LayoutInflater layoutInflater;
    private int currentQuality;
    public int selectedColor;
    public int notSelectedColor;
    /**
     * Layout resource for each row; its root must be a TextView because ViewHolder casts the root
     * view to one.
     */
    public int itemView = R.layout.item_quality;
    private final View.OnClickListener onClickListenerInternal;
    private final View.OnClickListener onClickListener;

    /**
     * The color fields hold resource ids, not ARGB values; they are resolved through ContextCompat
     * at bind time, so callers may replace them before rows are bound.
     */
    public VideoQualityAdapter(Context context, List<Pair<String, Integer>> items, int currentQuality, View.OnClickListener onClickListener, boolean fixedBitrate) {
        this.context = context;
        this.currentQuality = currentQuality;
        this.onClickListenerInternal = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fixedBitrate)
                    return;
                // The caller's listener runs before the current quality is updated, so during that
                // callback the adapter still holds the previous selection.
                onClickListener.onClick(v);
                VideoQualityAdapter.this.currentQuality = (int) v.getTag();
                VideoQualityAdapter.this.notifyDataSetChanged();
            }
        };

        this.selectedColor = android.R.color.white;
        this.notSelectedColor = R.color.smp_video_quality_text_not_selected;
        this.onClickListener = onClickListener;

        layoutInflater = LayoutInflater.from(context);

        this.items = items;
    }

    @Override
    public VideoQualityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = layoutInflater.inflate(itemView, viewGroup, false);
        return new ViewHolder(view, onClickListenerInternal);
    }

    @Override
    public void onBindViewHolder(VideoQualityAdapter.ViewHolder viewHolder, int position) {
        final String title = items.get(position).first;
        int bitrate = items.get(position).second;
        final TextView qualityName = viewHolder.qualityName;

        // The click handler reads this tag and unboxes it to an int, so every row must be bound
        // before it can be clicked.
        viewHolder.itemView.setTag(bitrate);
        qualityName.setTag(bitrate);
        qualityName.setText(title);

        Drawable tick;
        if (currentQuality == bitrate) {
            qualityName.setTextColor(ContextCompat.getColor(context, selectedColor));
            tick = context.getDrawable(R.drawable.ic_tick);
        } else {
            qualityName.setTextColor(ContextCompat.getColor(context, notSelectedColor));
            tick = null;
        }
        // Only the left compound drawable is swapped. With currentQuality 3000, the 3000 row gets
        // white text and a tick; the other rows get the not-selected color and no tick, while
        // their top, right and bottom drawables are kept.
        Drawable[] currentDrawables = qualityName.getCompoundDrawables();
        qualityName.setCompoundDrawablesWithIntrinsicBounds(tick, currentDrawables[1], currentDrawables[2], currentDrawables[3]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView qualityName;

        public ViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            view.setOnClickListener(onClickListener);
            // The root view is both the click target and the label, so the tags set on itemView
            // and on qualityName land on the same view.
            qualityName = (TextView) view;
        }
    }
}
