/*
 * Supplies a list view with one row per string: a row is inflated from the main_adapter layout
 * only when no recycled view is given, its single TextView is cached in a ViewHolder stored as the
 * view's tag, and recycled rows read the holder back instead of searching the layout again.
 */
package com.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennovex.pro.R;

import java.util.List;

public class MainAdapter extends ArrayAdapter<String> {

	private final Context context;
	private List<String> media_name;

	public MainAdapter(Context context, List<String> media_name) {
		super(context, R.layout.main_adapter, media_name);
		this.context = context;
		this.media_name = media_name;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            // The context given to the constructor must be an Activity, because the inflater is
            // taken from it through a cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.main_adapter, null, true);

            viewHolder = new ViewHolder();
            viewHolder.textViewMP3Name = convertView.findViewById(R.id.textView1MP3Name);

            convertView.setTag(viewHolder);

        } else viewHolder = (ViewHolder) convertView.getTag();

	    String sName = media_name.get(position);
	    // A null entry leaves the text untouched, so a recycled row keeps the string it showed for
	    // its earlier position.
	    if(sName != null) viewHolder.textViewMP3Name.setText(sName);

        return convertView;
    }

    static class ViewHolder {
        public TextView textViewMP3Name;
    }
}
