/*
 * Fills a list adapter from a single background Parse query started in the constructor. Until that
 * query calls back, the list is empty. On success its results replace the records and the view is
 * told to refresh. Rows are recycled through convertView, so getView sets every field of a row
 * again on each call, its click listener included.
 */
package com.telvorix.speedcard.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQueryAdapter;
import com.telvorix.speedcard.R;
import com.telvorix.speedcard.data.Statistics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The high score list: runs the factory's query and shows one row a record, with its user's name,
 * score and level. Every row gets the listener of setRowClickListener.
 */
public class HighScoreListAdapter extends BaseAdapter {

	/**
	 * Made once with the default locale, so 12345 is shown as 12,345 where that locale groups
	 * digits with commas.
	 */
	private static final NumberFormat scoreFormat = NumberFormat.getInstance();

	private final Context context;
	private final List<Statistics> records = new ArrayList<Statistics>();
	private View.OnClickListener rowClickListener;

	public HighScoreListAdapter(Context context, ParseQueryAdapter.QueryFactory<Statistics> factory) {
		this.context = context;
		factory.create().findInBackground(new FindCallback<Statistics>() {
			@Override
			public void done(List<Statistics> objects, ParseException e) {
				// On an error the records stay as they were, which right after construction means
				// an empty list.
				if (e == null) {
					records.clear();
					records.addAll(objects);
					notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Only rows bound after this call get the new listener; rows already on screen keep the old
	 * one until getView binds them again.
	 */
	public void setRowClickListener(View.OnClickListener rowClickListener) {
		this.rowClickListener = rowClickListener;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Statistics getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a place in the list, not a record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View row = (convertView != null) ? convertView
				: LayoutInflater.from(context).inflate(R.layout.highscore_row, parent, false);
		final Statistics stats = getItem(position);
		// A record with no user, or whose user has no name, is shown as anonymous.
		final String name = (stats.getUser() != null) ? stats.getUser().getString("name") : null;
		((TextView) row.findViewById(R.id.rowName)).setText(
				(name != null) ? name : context.getString(R.string.anonymous));
		((TextView) row.findViewById(R.id.rowScore)).setText(scoreFormat.format(stats.getScore()));
		((TextView) row.findViewById(R.id.rowLevel)).setText(
				context.getString(R.string.level) + " " + Integer.toString(stats.getLevel()));
		// This is set on every bind, so a recycled row does not keep a listener from its earlier
		// use.
		row.setOnClickListener(rowClickListener);
		return row;
	}
}
