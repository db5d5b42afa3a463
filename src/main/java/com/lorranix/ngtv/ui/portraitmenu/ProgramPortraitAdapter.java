/*
 * Lists programmes as RecyclerView rows with a title, an HH:mm start-stop span and a detail button
 * that is shown only when the programme has a detail URL. One row at a time is highlighted through
 * selectedPosition, which is applied on every bind. Tapping a row moves the highlight. Tapping the
 * detail button reports the programme to the ProgramClicker and then moves the highlight.
 */
package com.lorranix.ngtv.ui.portraitmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.R;
import com.lorranix.ngtv.data.models.epg.Program;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class ProgramPortraitAdapter extends RecyclerView.Adapter<ProgramPortraitAdapter.ProgramPortraitViewHolder>{

    private List programs = new ArrayList();

    /**
     * -1 means no programme row is highlighted.
     */
    private int selectedPosition = -1;

    private ProgramClicker clicker;

    public ProgramPortraitAdapter(ProgramClicker clicker) {
        this.clicker = clicker;
    }

    @Override
    public ProgramPortraitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.k1, parent, false);
        return new ProgramPortraitViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProgramPortraitViewHolder holder, int position) {
        holder.bind((Program) programs.get(position), position);
        // Set on every bind so a recycled row never keeps another programme's highlight.
        holder.itemLayout.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    class ProgramPortraitViewHolder extends RecyclerView.ViewHolder {

        private Program program;

        private ConstraintLayout itemLayout;
        private TextView titleText;
        private TextView timeText;
        private ImageView detailButton;


        public ProgramPortraitViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.f8);
            timeText = itemView.findViewById(R.id.h8);
            titleText = itemView.findViewById(R.id.g8);
            detailButton = itemView.findViewById(R.id.e8);
        }


        public void bind(Program program, int position) {
            this.program = program;

            titleText.setText(program.getTitle());

            // Time
            long startAtTime = program.getStartAtMillis();
            // Start and stop are formatted from millisecond values in the device locale; for
            // example, a programme from 19:30 to 20:15 shows 19:30 - 20:15.
            Format simpleDataFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String startString = simpleDataFormat.format(startAtTime);

            long stopAtTime = program.getStopAtMillis();
            String stopString = simpleDataFormat.format(stopAtTime);

            timeText.setText(startString + " - " + stopString);

            // Detail cut button
            if (program.getDetailUrl() != null){
                detailButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so rows with
                // and without details take the same room.
                detailButton.setVisibility(View.INVISIBLE);
            }

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previously highlighted row is refreshed before selectedPosition changes
                    // so it redraws plain; getLayoutPosition gives the row's position at click
                    // time.
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getLayoutPosition();

                    notifyItemChanged(selectedPosition);

                }
            });

            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The programme captured at bind time is reported before the highlight moves.
                    clicker.onProgramClick(program);
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getLayoutPosition();

                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }


    //подгрузить данные в адаптер
    public void addItems(Collection collection){
        // Appends to the current list rather than replacing it, then rebinds all rows.
        programs.addAll(collection);
        notifyDataSetChanged();
    }

    //задает текущее состояние селекта
    public void selectPosition(int position){
        // No notify call is made here; the highlight shows once the rows are bound again.
        selectedPosition = position;
    }
}
