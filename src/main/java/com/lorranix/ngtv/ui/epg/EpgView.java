/*
 * Shows a programme guide as three tabs over one RecyclerView: categories, the channels of a
 * category, and a channel's programmes. Each switch installs a fresh layout manager and adapter
 * filled from the ChannelMenuInteractor. It then scrolls to and highlights the interactor's
 * selected category, current channel or current programme. Clicking a category filters the
 * channels, clicking a channel lists its programmes, and clicking a programme starts playback
 * through both the EpgPresenter and the interactor. After that, the tab labels shift and
 * pendingReset reroutes the next tab click.
 */
package com.lorranix.ngtv.ui.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.data.models.categories.Category;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.Program;
import com.lorranix.ngtv.databinding.EpgViewBinding;
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuInteractor;
import com.lorranix.ngtv.ui.channelmenu.epg.EpgPresenter;
import com.lorranix.ngtv.ui.portraitmenu.CategoryClicker;
import com.lorranix.ngtv.ui.portraitmenu.CategoryPortraitAdapter;
import com.lorranix.ngtv.ui.portraitmenu.ChannelClicker;
import com.lorranix.ngtv.ui.portraitmenu.ChannelPortraitAdapter;
import com.lorranix.ngtv.ui.portraitmenu.ProgramClicker;
import com.lorranix.ngtv.ui.portraitmenu.ProgramPortraitAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class EpgView extends LinearLayout {

    private Context context;

    /**
     * Used only when a programme row is clicked, so setEpgPresenter must be called before that
     * happens.
     */
    private EpgPresenter presenter;

    private RecyclerView recyclerView;

    private TextView channelsTab, categoryTab, programsTab;

    // Set after a program was chosen and the tab labels were switched; the next tab click restores them.
    private boolean pendingReset;

    /**
     * Supplies categories, channels, the EPG holder and the current channel.
     * showFirstTabCategories and filterChannelsByCategory skip their work while it is null, but
     * setPrograms uses it unchecked, so setInteractor must come before the programmes tab is used.
     */
    private ChannelMenuInteractor interactor;

    /**
     * Inflates the layout into this view and wires one listener per tab. No list is shown until a
     * tab is clicked.
     */
    public EpgView(Context context) {
        super(context);
        this.context = context;
        EpgViewBinding binding = EpgViewBinding.inflate(LayoutInflater.from(context), this, true);
        recyclerView = binding.recyclerView;
        channelsTab = binding.channelsTab;
        categoryTab = binding.categoryTab;
        programsTab = binding.programsTab;
        // The first tab lists the categories, the second a category's channels, the third programs.
        channelsTab.setOnClickListener(new EpgCategoriesTabClickListener());
        categoryTab.setOnClickListener(new EpgChannelsTabClickListener());
        programsTab.setOnClickListener(new EpgProgramsTabClickListener());
    }

    public void setEpgPresenter(EpgPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls initialize() on the interactor at once, before any tab reads from it.
     */
    public void setInteractor(ChannelMenuInteractor interactor) {
        this.interactor = interactor;
        this.interactor.initialize();
    }

    private void setTabLabels() {
        channelsTab.setText(getResources().getText(R.string.B2));
        categoryTab.setText(getResources().getText(R.string.C2));
        programsTab.setText(getResources().getText(R.string.E2));
    }

    private void showFirstTabCategories() {
        channelsTab.setSelected(true);
        categoryTab.setSelected(false);
        programsTab.setSelected(false);

        if (interactor != null) {
            setAdapterCategory(interactor.getCategories());
        }

    }

    /**
     * Builds the programme list for channelItem, or for the interactor's current channel when
     * channelItem is null. When items is null, only the layout manager is replaced and the
     * previous adapter stays in the RecyclerView.
     */
    private void setProgramAdapter(ArrayList<Program> items, final ChannelItem channelItem) {
        final ProgramClicker clicker = new ProgramClicker() {
            @Override
            public void onProgramClick(Program program) {
                setPendingLabels();
                // The chosen channel's id is copied onto the programme before either playProgram
                // call, so both calls receive a programme that names its channel.
                ChannelItem clickedChannel = channelItem != null ? channelItem : interactor.getCurrentChannel();
                program.setChannelId(clickedChannel.getId());
                presenter.playProgram(program);
                // Subscribing starts the request; this view does not use the outcome.
                interactor.playProgram(program)
                        .subscribe(new SingleObserver<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Boolean played) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        };

        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ProgramPortraitAdapter programAdapter = new ProgramPortraitAdapter(clicker);
        if (items != null) {
            programAdapter.addItems(items);
            recyclerView.setAdapter(programAdapter);

            ChannelItem programChannel = channelItem;
            if (channelItem == null) {
                programChannel = interactor.getCurrentChannel();
            }
            int pr = interactor.getEpgHolder()
                    .getCurrentProgram(programChannel)
                    .getId();
            // The first row with a matching id wins; with no match, the position stays 0. For ids
            // [101, 102, 103] and a current id of 102, the list scrolls to and selects row 1; for
            // 104 it stays on row 0.
            int position = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i)
                        .getId() == pr) {
                    position = i;
                    break;
                }
            }

            recyclerView.smoothScrollToPosition(position);
            programAdapter.selectPosition(position);

        }

    }

    /**
     * Gives the first tab the second tab's usual label (C2), the second tab the third's (E2), and
     * the third tab D2. It then arms pendingReset so the listeners follow the shifted labels.
     */
    private void setPendingLabels() {
        channelsTab.setText(getResources().getString(R.string.C2));
        categoryTab.setText(getResources().getString(R.string.E2));
        programsTab.setText(getResources().getString(R.string.D2));
        pendingReset = true;
    }

    private void setAdapterCategory(ArrayList<Category> items) {
        final CategoryClicker clicker = new CategoryClicker() {
            @Override
            public void onCategoryClick(Category category) {
                filterChannelsByCategory(category.getId(), category.getName());
            }
        };

        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CategoryPortraitAdapter categoryPortraitAdapter = new CategoryPortraitAdapter(clicker);
        if (items != null) {
            categoryPortraitAdapter.addItems(items);
            recyclerView.setAdapter(categoryPortraitAdapter);

            int categoryID = interactor.getSelectedCategory()
                    .getId();
            int position = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i)
                        .getId() == categoryID) {
                    position = i;
                    break;
                }
            }

            recyclerView.smoothScrollToPosition(position);
            categoryPortraitAdapter.selectPosition(position);

        }

    }

    private void setAdapterChannels(ArrayList<ChannelItem> items) {
        final ChannelClicker clicker = new ChannelClicker() {
            @Override
            public void onChannelClick(ChannelItem channel) {
                setPrograms(channel);
            }

            @Override
            public void onChannelInfoClick(ChannelItem channel) {
                setPrograms(channel);
            }
        };

        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ChannelPortraitAdapter channelPortraitAdapter =
                new ChannelPortraitAdapter(clicker, interactor.getEpgHolder());
        if (items != null) {
            channelPortraitAdapter.addItems(items);
            recyclerView.setAdapter(channelPortraitAdapter);

            // The current channel's row is highlighted. If that channel is outside the filtered
            // list, row 0 is selected instead.
            int channelId = interactor.getCurrentChannel()
                    .getId();
            int position = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i)
                        .getId() == channelId) {
                    position = i;
                    break;
                }
            }
            recyclerView.smoothScrollToPosition(position);
            channelPortraitAdapter.selectPosition(position);

        }

    }

    /**
     * Entry point for the channel tab, also used when a category row is clicked. The label comes
     * from name, or from the default C2 label when name is null. The branches below may then
     * overwrite it. Unlike -5 and ordinary ids, -1 keeps blocked channels.
     */
    public void filterChannelsByCategory(int categoryID, String name) {
        channelsTab.setSelected(false);
        categoryTab.setSelected(true);
        programsTab.setSelected(false);

        if (name != null) {
            categoryTab.setText(name);
        } else {
            categoryTab.setText(getResources().getString(R.string.C2));
        }
        if (interactor != null) {
            // -1 lists all channels, -5 only HD channels that are not blocked
            if (categoryID == -1) {
                // For -1, the name argument is ignored and the label is taken from this resource.
                categoryTab.setText(getResources().getString(com.lorranix.omegatv.auth.ui.R.string.x));
                setAdapterChannels(interactor.getChannelItems());
            } else if (categoryID == -5) {
                ArrayList<ChannelItem> sourceArray = interactor.getChannelItems();
                ArrayList<ChannelItem> filteredArray = new ArrayList<>();
                for (int i = 0; i < sourceArray.size(); i++) {
                    if (sourceArray.get(i)
                            .isHD() && !sourceArray.get(i).isBlocked()) {
                        filteredArray.add(sourceArray.get(i));
                    }
                }
                setAdapterChannels(filteredArray);
            } else {
                // Ordinary ids keep channels whose category id equals categoryID and that are not
                // blocked. For example, categoryID 3 keeps an unblocked channel in category 3 and
                // drops a blocked one, or one in category 4.
                ArrayList<ChannelItem> sourceArray = interactor.getChannelItems();
                ArrayList<ChannelItem> filteredArray = new ArrayList<>();
                for (int i = 0; i < sourceArray.size(); i++) {
                    if ((sourceArray.get(i)
                            .getCategory()
                            .getId() == categoryID) && !sourceArray.get(i).isBlocked()) {
                        filteredArray.add(sourceArray.get(i));
                    }
                }
                setAdapterChannels(filteredArray);
            }

        }

    }

    /**
     * A null channelItem means the current channel. The null is still passed on, so
     * setProgramAdapter resolves the current channel again for highlighting and for programme
     * clicks.
     */
    private void setPrograms(ChannelItem channelItem) {
        channelsTab.setSelected(false);
        categoryTab.setSelected(false);
        programsTab.setSelected(true);

        if (channelItem == null) {
            setProgramAdapter(interactor.getEpgHolder()
                    .getEpg(
                            interactor.getCurrentChannel())
                    .getProgramsList(),
                    channelItem);
        } else {
            setProgramAdapter(interactor.getEpgHolder()
                    .getEpg(channelItem)
                    .getProgramsList(),
                    channelItem);
        }

    }

    /**
     * Listener of the first tab. While pendingReset is set, this tab carries the second tab's
     * usual label. It therefore restores the labels and forwards the click to the second tab,
     * which then lists all channels.
     */
    class EpgCategoriesTabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (pendingReset) {
                pendingReset = false;
                setTabLabels();
                // pendingReset is cleared first so the forwarded click takes the normal branch
                // instead of forwarding again.
                categoryTab.performClick();
            } else {
                showFirstTabCategories();
            }

        }
    }

    /**
     * Listener of the second tab. While pendingReset is set, it restores the labels and forwards
     * the click to the programmes tab, which lists the current channel's programmes. Otherwise it
     * lists all channels through id -1.
     */
    class EpgChannelsTabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (pendingReset) {
                pendingReset = false;
                setTabLabels();
                programsTab.performClick();
            } else {
                filterChannelsByCategory(-1, null);
            }

        }
    }

    /**
     * Does nothing while pendingReset is set. The labels stay shifted until the first or second
     * tab is clicked.
     */
    class EpgProgramsTabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (!pendingReset) {
                setPrograms(null);
            }

        }
    }
}
