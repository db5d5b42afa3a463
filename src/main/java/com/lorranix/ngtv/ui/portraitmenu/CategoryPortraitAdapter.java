/*
 * Shows categories as RecyclerView rows with a name and an icon, and keeps one row highlighted
 * through selectedPosition, which is applied in onBindViewHolder. Each bind reattaches listeners
 * that capture the bound category. Tapping the row only moves the highlight. Tapping the select
 * button first reports the category to the CategoryClicker and then moves the highlight. Data only
 * grows, through addItems.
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
import com.lorranix.ngtv.data.models.categories.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CategoryPortraitAdapter extends RecyclerView.Adapter<CategoryPortraitAdapter.CategoryPortraitViewHolder>{

    private List categories = new ArrayList();

    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted, since no position
     * equals it in onBindViewHolder.
     */
    private int selectedPosition = -1;

    private CategoryClicker clicker;

    public CategoryPortraitAdapter(CategoryClicker clicker){
        this.clicker = clicker;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryPortraitViewHolder holder, int position) {
        holder.bind((Category) categories.get(position), position);
        // Every bind sets the selected state explicitly, so a recycled view never keeps the
        // highlight of the row it showed before.
        holder.itemLayout.setSelected(selectedPosition == position);
    }

    @Override
    public CategoryPortraitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v, parent, false);
        return new CategoryPortraitViewHolder(v);
    }

    class CategoryPortraitViewHolder extends RecyclerView.ViewHolder {

        private Category category;

        private ImageView selectButton;
        private ConstraintLayout itemLayout;
        private ImageView icon;
        private TextView titleText;

        public CategoryPortraitViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.G1);
            icon = itemView.findViewById(R.id.H1);
            titleText = itemView.findViewById(R.id.I1);
            selectButton = itemView.findViewById(R.id.F1);
        }


        public void bind(Category category, int position) {
            this.category = category;

            titleText.setText(category.getName());
            // With no URL the placeholder resource is set directly; otherwise Picasso shows the
            // placeholder until the image arrives.
            if (category.getDrawableUrlSd() != null) {
                Picasso.get().load(category.getDrawableUrlSd()).placeholder(R.drawable.u).into(icon);
            } else {
                icon.setImageResource(R.drawable.u);
            }
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is refreshed before selectedPosition changes so it redraws
                    // without the highlight, and then the new row redraws with it;
                    // getLayoutPosition is read at click time because the position passed to bind
                    // may be out of date by then.
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getLayoutPosition();

                    notifyItemChanged(selectedPosition);
                }
            });

            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // The category captured at bind time is reported before the highlight moves.
                    clicker.onCategoryClick(category);
                    notifyItemChanged(selectedPosition);

                    selectedPosition = getLayoutPosition();

                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }

    //подгрузить данные
    public void addItems(Collection collection){
        // Appends rather than replaces: with 3 rows and 2 new items the list holds 5, and every
        // row is rebound.
        categories.addAll(collection);
        notifyDataSetChanged();
    }

    //задает текущее состояние селекта
    public void selectPosition(int position){
        // No notify call is made here, so the new highlight appears only when the affected rows
        // are next bound, for example after addItems.
        selectedPosition = position;
    }

}
