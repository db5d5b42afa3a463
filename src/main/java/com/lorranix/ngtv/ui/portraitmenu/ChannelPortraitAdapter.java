/*
 * Shows channel rows with number, name and logo and, when an EpgHolder is given, the programme
 * airing now with its time span and a progress bar. Each bound row with a current programme runs
 * its own 15-second RxJava interval. That interval advances the bar and, once the programme's
 * length is passed, looks up the following programme in the channel's EPG and shows it. Each
 * interval is kept both in the holder's timer field and in the shared timers container. Rebinding
 * or recycling a row cancels its own timer, and detaching the adapter cancels them all. Highlight
 * and click handling use selectedPosition as the other menu adapters do.
 */
package com.lorranix.ngtv.ui.portraitmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.data.models.channel.ChannelItem;
import com.lorranix.ngtv.data.models.epg.Program;
import com.lorranix.ngtv.domain.epg.EpgHolder;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChannelPortraitAdapter extends RecyclerView.Adapter<ChannelPortraitAdapter.ChannelPortraitViewHolder>{

    private EpgHolder epgHolder;

    private ChannelClicker clicker;

    private List channels = new ArrayList();

    /**
     * -1 means no channel row is highlighted.
     */
    private int selectedPosition = -1;

    /**
     * Holds the interval subscription of each row that currently runs one.
     */
    private final CompositeDisposable timers = new CompositeDisposable();


    public ChannelPortraitAdapter(ChannelClicker clicker, EpgHolder epgHolder){
        this.clicker = clicker;
        this.epgHolder = epgHolder;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(ChannelPortraitViewHolder holder, int position) {
        holder.bind((ChannelItem) channels.get(position), position);
        holder.itemLayout.setSelected(selectedPosition == position);
    }

    @Override
    public ChannelPortraitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x, parent, false);
        return new ChannelPortraitViewHolder(v);
    }

    @Override
    public void onViewRecycled(ChannelPortraitViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder may still have a running interval that keeps writing into its views;
        // stopping it here ends that.
        holder.stopTimer();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Disposes every row's running interval at once.
        timers.clear();
    }


    class ChannelPortraitViewHolder extends RecyclerView.ViewHolder {

        private ChannelItem channel;
        private TextView numberText;
        private ImageView logo;
        private TextView nameText;
        private ImageView infoButton;
        private ConstraintLayout itemLayout;
        private ProgressBar progressBar;
        private TextView timeText;
        private TextView programTitleText;
        /**
         * Subscription of this row's interval, or null when no timer runs; set in onSubscribe.
         */
        private Disposable timer;

        /**
         * Removing the subscription from the CompositeDisposable also disposes it, so this both
         * cancels the interval and drops it from the shared container.
         */
        private void stopTimer() {
            if (timer != null) {
                timers.remove(timer);
                timer = null;
            }
        }


        public ChannelPortraitViewHolder(View itemView){
            super(itemView);

            itemLayout = itemView.findViewById(R.id.R1);
            numberText = itemView.findViewById(R.id.U1);
            logo = itemView.findViewById(R.id.S1);
            nameText = itemView.findViewById(R.id.T1);
            programTitleText = itemView.findViewById(R.id.V1);
            timeText = itemView.findViewById(R.id.X1);
            progressBar = itemView.findViewById(R.id.W1);
            infoButton = itemView.findViewById(R.id.Q1);
        }


        public void bind(ChannelItem channel, int position){
            this.channel = channel;
            // A rebound holder must drop the interval started for its previous channel before a
            // new one can be started below.
            stopTimer();

            // Numbers are 1-based: the row at position 0 shows 1.
            numberText.setText(String.valueOf(position+1));
            nameText.setText(channel.getName());

            Picasso.get().load(channel.getLogo()).into(logo);

            // Отображение EPG
            if (epgHolder != null) {
                Program currentProgram = epgHolder.getCurrentProgram(channel);

                // With no current programme, the title, time and progress views are cleared in
                // this bind.
                if (currentProgram != null) {

                    // EPG start times are in seconds since the epoch, so the wall clock is
                    // converted to match. Example: a programme starting at 1000 with a 3600-second
                    // duration, viewed at 1600, gives a bar with max 3600 and progress 600.
                    long currentTime = new Date().getTime() / 1000;
                    int progressInSeconds = (int) (currentTime - currentProgram.getStartAt());
                    progressBar.setMax((int) currentProgram.getDuration());
                    progressBar.setProgress( progressInSeconds );

                    programTitleText.setText(currentProgram.getTitle());

                    // HH:mm gives 24-hour times, formatted from the millisecond start and stop
                    // values, so the row reads like 20:00 - 21:00.
                    Format simpleDataFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    String startString = simpleDataFormat.format(currentProgram.getStartAtMillis());
                    String stopString = simpleDataFormat.format(currentProgram.getStopAtMillis());
                    timeText.setText(startString + " - " + stopString);

                    // Таймер
                    Observable.interval(15, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                // The first tick comes 15 seconds after subscription; ticks are
                                // produced on the computation scheduler but observed on the main
                                // thread, so the view updates in onNext run on the UI thread.
                                // shownProgram records what this row displays so the lookup below
                                // knows which entry to step past.
                                private Program shownProgram = currentProgram;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // onSubscribe runs during subscribe, before any tick, so the
                                    // holder and the shared container hold the subscription as
                                    // soon as the timer exists.
                                    timer = d;
                                    timers.add(d);
                                }

                                @Override
                                public void onNext(Long tick) {

                                    // The bar advances by the tick period instead of rereading the
                                    // clock; the clock is read again only when the programme
                                    // switches.
                                    int currentProgress = progressBar.getProgress() + 15;

                                    progressBar.setProgress(currentProgress);

                                    // Переключение попограммы после окончания текущей
                                    if (currentProgress > progressBar.getMax()) {

                                        // Получить все передачи текущего канала
                                        Program nextProgram = null;

                                        ArrayList<Program> programs = null;

                                        programs = epgHolder.getEpg(channel).getProgramsList();

                                        // The default is whatever epgHolder currently reports as
                                        // airing. The loop overrides it with the entry after the
                                        // shown programme, matched by equal start and stop. The
                                        // loop does not stop early, so the last match wins, and a
                                        // match on the final entry leaves the default. Example: a
                                        // shown programme at index 2 of 5 yields index 3.
                                        nextProgram = epgHolder.getCurrentProgram(channel);

                                        for (int i = 0; i < programs.size(); i++) {
                                            // если текущая передача = текущей передаче канала
                                            // взять следующую передачу

                                            if (shownProgram.getStartAt() == programs.get(i).getStartAt() &&
                                                    shownProgram.getStopAt() == programs.get(i).getStopAt() &&
                                                    i + 1 < programs.size()) {
                                                nextProgram = programs.get(i + 1);

                                            }
                                        }


                                        // When no programme is found, the bar keeps growing past
                                        // its maximum and this lookup repeats on each tick.
                                        if (nextProgram != null) {
                                            shownProgram = nextProgram;

                                            // Progress for the new programme is recomputed from
                                            // the wall clock, not from the count of ticks.
                                            long currentTime = new Date().getTime() / 1000;
                                            int progressInSeconds = (int) (currentTime - nextProgram.getStartAt());
                                            progressBar.setMax((int) nextProgram.getDuration());
                                            progressBar.setProgress(progressInSeconds);

                                            programTitleText.setText(nextProgram.getTitle());

                                            Format nextFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                            String startString = nextFormat.format(nextProgram.getStartAtMillis());
                                            String stopString = nextFormat.format(nextProgram.getStopAtMillis());
                                            timeText.setText(startString + " - " + stopString);

                                        }
                                    }


                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    programTitleText.setText("");
                    timeText.setText("");
                    progressBar.setProgress(0);
                }
            }

            // The info button only reports the channel; it does not move the highlight.
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicker.onChannelInfoClick(channel);
                }
            });

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Reports the channel first, then refreshes the old highlighted row and the
                    // new one in that order so the highlight moves.
                    clicker.onChannelClick(channel);
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getLayoutPosition();

                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }

    //подгрузить данные
    public void addItems(Collection collection){
        // Appends to the existing channels and rebinds every row, which restarts each visible
        // row's timer through bind.
        this.channels.addAll(collection);
        notifyDataSetChanged();
    }

    //задает текущее состояние селекта
    public void selectPosition(int position){
        // Takes effect when the rows are next bound; no notify call is made here.
        selectedPosition = position;
    }

}
