/*
 * Shows one group of emoji from EmojiManager in an eight-column grid. onCreate reads a group index
 * from the arguments and copies that group into a list. onViewCreated then gives the list and the
 * click listener to an EmoticonsAdapter on the inflated RecyclerView. setListener has to be called
 * before the view is created, because the listener is handed over only once, when the adapter is
 * built.
 */
package com.torvevan.microfragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.R;

import java.util.ArrayList;

import unnamed.EmoticonsAdapter;
import unnamed.EmojiManager;
import unnamed.OnItemClickListener;

public class EmoticonsFragment extends Fragment {

    /**
     * Passed to the adapter in onViewCreated. Assigning a new listener afterwards does not reach
     * an adapter that already exists.
     */
    private OnItemClickListener listener;
    private ArrayList<EmojiManager.EmojiEntry> emoticons;

    public void setListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always a new, empty list, so with no arguments or an unknown mode the grid shows
        // nothing.
        emoticons = new ArrayList<>();
        final Bundle args = getArguments();
        if (args != null) {
            // A missing "smiles_mode" key yields -1, which matches no case. Indexes 0 to 4 select
            // the five groups in order.
            final int type = args.getInt("smiles_mode", -1);
            switch (type) {
                case 0:
                    emoticons.addAll(EmojiManager.getInstance().getFirstEmojiGroup());
                    break;
                case 1:
                    emoticons.addAll(EmojiManager.getInstance().getSecondEmojiGroup());
                    break;
                case 2:
                    emoticons.addAll(EmojiManager.getInstance().getThirdEmojiGroup());
                    break;
                case 3:
                    emoticons.addAll(EmojiManager.getInstance().getFourthEmojiGroup());
                    break;
                case 4:
                    emoticons.addAll(EmojiManager.getInstance().getFifthEmojiGroup());
                    break;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Eight columns, and the lookup gives every position one span, so each emoji fills one
        // cell and a full row holds eight.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 8);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        final EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(emoticons);
        emoticonsAdapter.setListener(listener);
        recyclerView.setAdapter(emoticonsAdapter);
    }
}
