/*
 * Backs the profile list view with profile names, where at most one selected row shows its delete
 * label and separator. ProfileManager fills it and supplies the context used for inflation.
 * Deleting a row goes back to ProfileManager to remove the file before the row itself is removed.
 */
package com.zennelor.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennelor.mentalcommandsapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends BaseAdapter {
	final ProfileManager manager;
	protected List items;
	/**
	 * -1 means no row is selected, which hides the delete label on every row.
	 */
	protected int selectedPosition;
    private final int defaultPosition;

    public ProfileAdapter(ProfileManager manager)
	{
        this.manager = manager;
        this.defaultPosition = -1;
		selectedPosition = -1;
		items = new ArrayList();
	}
	
	public void clearItems(){
		items.clear();
	}
	/**
	 * The name is read before the row is removed, so the manager deletes the matching .emu file;
	 * the selection resets to none because later positions shift down.
	 */
	public void removeItem(int position){
		manager.deleteProfile((String)items.get(position));
		items.remove(position);
		selectedPosition = defaultPosition;

		notifyDataSetChanged();
	}
	
	public void insertItem(int position, String item){
		items.add(position, item);
		notifyDataSetChanged();
	}
	
	public void addItem(String item){
		items.add(item);
		notifyDataSetChanged();
	}
	
	/**
	 * A cancel clears the selection only when it targets the selected row; cancelling any other
	 * row changes nothing but still redraws.
	 */
	public void setSelected(boolean isCancel, int position)
	{
		if(!isCancel)
            selectedPosition = position;
		else if(selectedPosition == position)
            selectedPosition = -1;
		notifyDataSetChanged();
	}
	
	public String getItemName(int position)
	{
		return (String) items.get(position);
	}
	
	public void clearSelection() {
        selectedPosition = -1;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemName(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		// Recycled rows are fully rebound, including a new delete listener, so a reused view never
		// deletes the row it showed before.
		if(convertView == null)
			convertView = LayoutInflater.from(manager.context).inflate(R.layout.item_user, null);
		TextView tvItem = (TextView) convertView.findViewById(R.id.text);
		TextView tvDelete = (TextView) convertView.findViewById(R.id.delete);
		View viewSeperate = convertView.findViewById(R.id.viewSeperate);
		if(selectedPosition != -1 && selectedPosition == position)
		{
            tvDelete.setVisibility(View.VISIBLE);
            viewSeperate.setVisibility(View.VISIBLE);
        }
		else
		{
            tvDelete.setVisibility(View.GONE);
            viewSeperate.setVisibility(View.INVISIBLE);
        }

        tvDelete.setOnClickListener(new DeleteClickListener(ProfileAdapter.this,
                position));
		
		tvItem.setText(getItemName(position));
		return convertView;
	}


}
