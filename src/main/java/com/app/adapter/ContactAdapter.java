package com.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.app.model.ContactDTO;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ContactRowBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shows contacts with an initials badge and filters them by name. Rows always come from
 * mFilteredList, which starts as the same list instance as contactList.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> implements Filterable {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ContactDTO> contactList;
    private ContactRowBinding contactRowBinding;
    private String[] contactColors;
    private OnRecyclerClick onRecyclerClick;
    private ArrayList<ContactDTO> mFilteredList;
    private String from = "";

    /**
     * Each contactColors entry goes to Color.parseColor, so it must be a colour string that method
     * accepts. A strFrom of "setRingtone", in any case, turns the row button into a "Set" button.
     */
    public ContactAdapter(Context ctx, ArrayList<ContactDTO> list, String[] contactColors, String strFrom, OnRecyclerClick onRecyclerClick) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.contactList = list;
        this.mFilteredList = list;
        this.contactColors = contactColors;
        this.from = strFrom;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        contactRowBinding = DataBindingUtil.inflate(inflater, R.layout.contact_row, parent, false);
        return new MyViewHolder(contactRowBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions index mFilteredList, not contactList, so a bound row follows the current
        // filter.
        holder.binding.setContact(mFilteredList.get(position));
        holder.binding.executePendingBindings();

        Random r = new Random();
        // A new colour is drawn on every bind, so a row can change colour when it is scrolled back
        // in. An empty contactColors makes nextInt(0) throw.
        String randomColour = contactColors[r.nextInt(contactColors.length)];

        // Initials from the first one or two words of the name
        String[] words = holder.binding.getContact().getName().trim().split("\\s+");
        // Only the first two words count, so "Ann Marie Lee" gives "AM" and "Ann" gives "A". Leading
        // spaces are trimmed first; an empty name leaves words[0] empty and gives no initial.
        String firstName = words[0];
        if (words.length > 1) {
            String lastName = words[1];
            String firstCharacterOfFirstName = firstName.charAt(0) + "";
            String firstCharacterOfLastName = lastName.charAt(0) + "";
            Log.d("TTT", "onBindViewHolder: if " + firstCharacterOfFirstName + firstCharacterOfLastName);
            holder.binding.tvFlName.setText(firstCharacterOfFirstName + firstCharacterOfLastName);
        } else {
            String firstCharacterOfFirstName = firstName.isEmpty() ? "" : firstName.charAt(0) + "";
            Log.d("TTT", "onBindViewHolder: else " + firstCharacterOfFirstName);
            holder.binding.tvFlName.setText(firstCharacterOfFirstName);
        }
        holder.binding.tvFlName.getBackground().setColorFilter(Color.parseColor(randomColour), PorterDuff.Mode.SRC_IN); // Set an initial color filter

        // The filled background marks contacts with isPersonalRing set. Other modes leave the
        // button as the layout defines it.
        if (from.equalsIgnoreCase("setRingtone")) {
            holder.binding.imgInvite.setText("Set");
            if (holder.binding.getContact().isPersonalRing())
                holder.binding.imgInvite.setBackgroundResource(R.drawable.lv_fillwithborder);
            else
                holder.binding.imgInvite.setBackgroundResource(R.drawable.lv_border);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it moves when the filter changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the row at the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs off the UI thread, so the result is built here and mFilteredList is only
                // swapped in publishResults. An empty query restores the full list. Otherwise the
                // match is a case-insensitive substring of the name.
                ArrayList<ContactDTO> filtered;
                if (charString.isEmpty()) {
                    filtered = contactList;
                } else {
                    ArrayList<ContactDTO> list = new ArrayList<>();
                    for (ContactDTO contact : contactList) {
                        if (contact.getName().toLowerCase().contains(charString.toLowerCase())) {
                            Log.d("TTT", "performFiltering: " + contact.getName());
                            list.add(contact);
                        }
                    }
                    filtered = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values is always the ArrayList built in performFiltering, so this cast holds.
                mFilteredList = (ArrayList<ContactDTO>) filterResults.values;
                Log.d("TTT", "publishResults: " + mFilteredList.size());
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ContactRowBinding binding;

        public MyViewHolder(ContactRowBinding contactRowBinding) {
            super(contactRowBinding.getRoot());
            binding = contactRowBinding;

            this.binding.imgInvite.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked contact is read from the filtered list at the holder's current position.
            if (v.getId() == R.id.imgInvite) {
                onRecyclerClick.onObjectClick(getAdapterPosition(), v, 0,
                        mFilteredList.get(getAdapterPosition()));
            }
        }
    }
}
