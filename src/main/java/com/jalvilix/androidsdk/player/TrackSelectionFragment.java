package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The caption track chooser shown over the player: a list with "None" and one row per text track
 * of the current stream. Choosing a row applies it to the track selector and tells the listener;
 * Back dismisses the chooser.
 */
public class TrackSelectionFragment extends Fragment {

    /**
     * Set only through newInstance. When the selector is null the list shows only "None", and
     * choosing a row does nothing and tells no listener.
     */
    private DefaultTrackSelector trackSelector;
    private TrackSelectionListener listener;
    /** Text renderer index and group index of each row after "None". */
    private final List<int[]> rows = new ArrayList<>();

    public static TrackSelectionFragment newInstance(DefaultTrackSelector trackSelector, Context context,
                                                     TrackSelectionListener listener) {
        final TrackSelectionFragment fragment = new TrackSelectionFragment();
        fragment.trackSelector = trackSelector;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final List<String> labels = new ArrayList<>();
        labels.add("None");
        // Cleared so that a re-created view does not add rows twice. Row n of the list must stay
        // rows[n - 1].
        rows.clear();
        final MappingTrackSelector.MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        for (int r = 0; info != null && r < info.getRendererCount(); r++) {
            if (info.getRendererType(r) != C.TRACK_TYPE_TEXT) continue;
            final TrackGroupArray groups = info.getTrackGroups(r);
            for (int g = 0; g < groups.length; g++) {
                // A group is named by its first format: its label, else its language, else its
                // 1-based place in the renderer (the third group is "Track 3").
                final Format format = groups.get(g).getFormat(0);
                labels.add(format.label != null ? format.label : format.language != null ? format.language : "Track " + (g + 1));
                rows.add(new int[]{r, g});
            }
        }
        final ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        // Position 0 is "None"; position n maps to rows[n - 1].
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        list.setOnKeyListener((v, keyCode, event) -> {
            // Back is handled on release only. The press returns false and goes on to other
            // handlers.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                if (listener != null) listener.onDismissed();
                return true;
            }
            return false;
        });
        return list;
    }

    /** Row 0 switches captions off; any other row selects its track. */
    void choose(int position) {
        if (trackSelector == null) return;
        final MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) return;
        final DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        // Every text renderer is disabled and cleared first, so afterwards at most one caption
        // track is on, and "None" leaves them all off.
        for (int r = 0; r < info.getRendererCount(); r++) {
            if (info.getRendererType(r) == C.TRACK_TYPE_TEXT) {
                builder.clearSelectionOverrides(r).setRendererDisabled(r, true);
            }
        }
        if (position > 0) {
            final int[] row = rows.get(position - 1);
            // The loop above disabled this renderer, so it is enabled again and track 0 of the
            // chosen group is selected.
            builder.setRendererDisabled(row[0], false)
                    .setSelectionOverride(row[0], info.getTrackGroups(row[0]), new DefaultTrackSelector.SelectionOverride(row[1], 0));
        }
        // The parameters are applied before the listener is told, so it sees the new selection.
        trackSelector.setParameters(builder);
        if (listener == null) return;
        if (position > 0) listener.onTrackSelected();
        else listener.onNoneSelected();
    }
}
